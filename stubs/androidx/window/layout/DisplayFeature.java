// Stand-in for androidx.window's DisplayFeature, which no registry here serves.
package androidx.window.layout;

import android.graphics.Rect;

public interface DisplayFeature {
    Rect getBounds();
}
