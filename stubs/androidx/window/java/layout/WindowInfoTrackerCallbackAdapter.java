// Stand-in for androidx.window's callback adapter, which no registry here serves: it hands each
// window layout that the tracker reports to a Java callback on the given executor.
package androidx.window.java.layout;

import android.app.Activity;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import java.util.concurrent.Executor;

public class WindowInfoTrackerCallbackAdapter {
    private final WindowInfoTracker tracker;

    public WindowInfoTrackerCallbackAdapter(WindowInfoTracker tracker) {
        this.tracker = tracker;
    }

    public void addWindowLayoutInfoListener(Activity activity, Executor executor, Consumer<WindowLayoutInfo> consumer) {
        tracker.listen(activity, executor, consumer);
    }
}
