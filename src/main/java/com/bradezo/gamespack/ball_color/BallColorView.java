/*
 * Surface view that holds one static draw thread for the game and offers static controls the
 * activity uses to stop, reset and release it. The thread is created with the surface, started on
 * the first size change and joined when the surface is destroyed.
 */
package com.bradezo.gamespack.ball_color;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class BallColorView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Static so the activity can reach it without a view reference; it is replaced on each
     * surfaceCreated.
     */
    private static BallColorDrawThread drawThread;
    public BallColorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getHolder().addCallback(this);
        setFocusable(true);
    }

    public static void releaseThread() {
        if (drawThread != null) {
            drawThread.release();
            drawThread = null;
        }
    }

    public static void resetThread() {
        if (drawThread != null) {
            drawThread.resetLevel();
        }
    }

    public static void stopThread() {
        try {
            // Blocks the calling thread for one second before stopping the loop, then interrupts
            // the thread.
            Thread.sleep(1000);
            if (drawThread != null) {
                drawThread.setRunning(false);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (drawThread != null) {
            drawThread.interrupt();
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // Starts only a thread that has never run, so later size changes neither resize nor
            // restart it; the size must be set before resetLevel places the balls.
            if (drawThread != null && (drawThread.getState() == Thread.State.NEW)) {
                drawThread.setSurfaceSize(width, height);
                drawThread.resetLevel();
                drawThread.start();
            }
        } catch (IllegalThreadStateException | NullPointerException ignored) {

        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        drawThread = new BallColorDrawThread(holder);

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        try {
            if (drawThread != null)
                drawThread.setRunning(false);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            return;
        }
        // Retries join until the draw thread has ended, so drawing does not continue after the
        // surface is gone.
        while (retry && drawThread != null) {
            try {
                drawThread.join();
                retry = false;
            } catch (Exception ignored) {

            }
        }
    }
}
