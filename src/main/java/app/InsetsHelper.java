package app;

import android.app.Activity;

import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import java.util.function.Function;

public class InsetsHelper {
    /**
     * Hands the callback, on the UI thread, the activity's window layout now and at every change,
     * such as a fold being opened or closed.
     */
    public static void register(Activity activity, Function<WindowLayoutInfo, Void> callback) {
        new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(activity))
                .addWindowLayoutInfoListener(activity, activity.getMainExecutor(), callback::apply);
    }
}
