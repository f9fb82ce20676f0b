/*
 * Keeps Start.screenHeight equal to the display height minus the top and bottom system-bar insets,
 * so the memory board fits the usable area. Once the anchor view is attached, an insets listener
 * is installed on it that recomputes the height whenever insets are dispatched.
 */
package com.bradezo.gamespack.memory;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import com.bradezo.gamespack.Start;

import util.ScreenMetrics;

class AttachStateListener implements View.OnAttachStateChangeListener {
    final MemoryMain activity;
    final View anchor;

    AttachStateListener(MemoryMain activity, View target) {
        this.activity = activity;
        this.anchor = target;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(anchor, (v, insets) -> {
            Insets systemBars =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Start.screenHeight =
                    ScreenMetrics.getDisplayMetrics(activity.getWindowManager()).heightPixels - systemBars.top - systemBars.bottom;
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
