// Stand-in for androidx.window's FoldingFeature, which no registry here serves: a hinge or fold
// of the device, as the device stand-in (WindowInfoTracker) reports it.
package androidx.window.layout;

import android.graphics.Rect;

public final class FoldingFeature implements DisplayFeature {
    public enum State { FLAT, HALF_OPENED }

    public enum Orientation { VERTICAL, HORIZONTAL }

    private final Rect bounds;
    private final State state;
    private final Orientation orientation;

    public FoldingFeature(Rect bounds, State state, Orientation orientation) {
        this.bounds = bounds;
        this.state = state;
        this.orientation = orientation;
    }

    @Override
    public Rect getBounds() {
        return new Rect(bounds);
    }

    public State getState() {
        return state;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
