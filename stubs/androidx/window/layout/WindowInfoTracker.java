// Stand-in for androidx.window's WindowInfoTracker, which no registry here serves, and for the
// device behind it. The device is a flat screen: its layout holds no folding feature until
// publish() reports another posture (as a test does for a foldable). Each live window that
// listens hears the current layout at once and every later one.
package androidx.window.layout;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class WindowInfoTracker {
    private static final WindowInfoTracker DEVICE = new WindowInfoTracker();

    private final List<Listener> listeners = new ArrayList<>();
    private WindowLayoutInfo layout = new WindowLayoutInfo(Collections.emptyList());

    private WindowInfoTracker() {
    }

    public static WindowInfoTracker getOrCreate(Context context) {
        return DEVICE;
    }

    public synchronized void publish(WindowLayoutInfo newLayout) {
        layout = newLayout;
        listeners.removeIf(listener -> listener.activity.isDestroyed());
        for (Listener listener : listeners) {
            listener.deliver(layout);
        }
    }

    public synchronized void listen(Activity activity, Executor executor, Consumer<WindowLayoutInfo> consumer) {
        Listener listener = new Listener(activity, executor, consumer);
        listeners.add(listener);
        listener.deliver(layout);
    }

    private static final class Listener {
        final Activity activity;
        final Executor executor;
        final Consumer<WindowLayoutInfo> consumer;

        Listener(Activity activity, Executor executor, Consumer<WindowLayoutInfo> consumer) {
            this.activity = activity;
            this.executor = executor;
            this.consumer = consumer;
        }

        void deliver(WindowLayoutInfo info) {
            executor.execute(() -> consumer.accept(info));
        }
    }
}
