/*
 * Runs the drawing loop for the color-counting game on a background thread: while running, it
 * locks the surface canvas, moves every ball and paints the frame under the holder's monitor.
 * Level state lives in static fields of BallColorMain. resetLevel builds a fresh ball list, adds
 * each ball's color to colorCounts and marks which colors share the top count, and the color
 * buttons then test those marks. setSurfaceSize must come before resetLevel, because ball
 * placement uses the stored width and the height left above the button row.
 */
package com.bradezo.gamespack.ball_color;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import model.Ball;
import app.res.GameData;

import java.util.ArrayList;
import java.util.List;

import util.ScreenMetrics;

public class BallColorDrawThread extends Thread {
    /**
     * Volatile so that a stop request from another thread ends the loop in run on its next check.
     */
    private volatile boolean running = false;
    private Paint backgroundPaint;
    private final SurfaceHolder holder;
    private List<Ball> balls;
    private int surfaceWidth;
    private int ballAreaHeight;
    private long lastRefreshTime;

    public BallColorDrawThread(SurfaceHolder holder) {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xFFEEEEEC);
        this.holder = holder;
    }

    /**
     * Finds the largest tally, then flags every color equal to it, so a tie gives more than one
     * winning color; for example, counts {3, 5, 5} mark the last two.
     */
    private void markMaxColors() {
        int maxCount = 0;
        for (int i = 0; i < GameData.colorImageIds.size(); i++) {
            if (BallColorMain.colorCounts[i] > maxCount) {
                maxCount = BallColorMain.colorCounts[i];
            }
        }
        for (int i = 0; i < GameData.colorImageIds.size(); i++) {
            BallColorMain.isMaxColor[i] = BallColorMain.colorCounts[i] == maxCount;
        }
    }

    public void createBalls() {
        balls = new ArrayList<>();
        BallColorMain.restarting = false;
        // The ball count comes from the current level's row of levelTable. colorCounts is only
        // added to here, so it must already be zeroed, as startLevel does.
        for (int i = 0; i < BallColorMain.levelTable[BallColorMain.currentLevel][BallColorMain.ballCountIndex]; i++) {
            balls.add(new Ball(surfaceWidth, ballAreaHeight, BallColorMain.ballSize / 6));
            BallColorMain.colorCounts[balls.get(balls.size() - 1).colorIndex]++;
        }
    }

    public void resetLevel() {
        // Holding the holder's lock keeps the draw loop from iterating the list while it is being
        // replaced.
        synchronized (holder) {
            createBalls();
            markMaxColors();
            lastRefreshTime = System.currentTimeMillis();
            running = true;
        }
    }

    public void release() {
        backgroundPaint = null;
        while (!balls.isEmpty()) {
            balls.remove(0);
        }
        balls = null;
    }

    public void setRunning(boolean flag) {
        running = flag;
    }

    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        // Leaves room for the square color buttons along the bottom, whose side is buttonSize.
        ballAreaHeight = height - BallColorMain.buttonSize;
    }

    public void updateBalls() {
        for (int i = 0; i < balls.size(); i++) {
            balls.get(i).update(balls);
        }
    }

    public void drawFrame(Canvas canvas) {
        canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
        for (int i = 0; i < balls.size(); i++){
            // While a restart is pending, balls are removed instead of drawn, which empties the
            // screen until createBalls clears the flag.
            if (BallColorMain.restarting) {
                balls.remove(balls.get(i));
            } else {
                Ball ball = balls.get(i);
                // Each bitmap's top-left corner sits 16 pixels to the left of and above the ball's
                // position.
                canvas.drawBitmap(BallColorMain.ballBitmaps[ball.colorIndex], (int) ball.x - 16, (int) ball.y - 16, BallColorMain.ballPaint);
            }
        }
        if (BallColorMain.showWin) {
            Bitmap bitmap = GameData.winBitmap;

            // Centered on the full screen size rather than on the canvas.
            int left = (ScreenMetrics.getScreenMetrics().widthPixels - bitmap.getWidth()) / 2;
            int top = (ScreenMetrics.getScreenMetrics().heightPixels - bitmap.getHeight()) / 2;
            canvas.drawBitmap(bitmap, left, top, null);
        }
        if (BallColorMain.showLose) {
            Bitmap bitmap = GameData.loseBitmap;

            int left = (ScreenMetrics.getScreenMetrics().widthPixels - bitmap.getWidth()) / 2;
            int top = (ScreenMetrics.getScreenMetrics().heightPixels - bitmap.getHeight()) / 2;
            canvas.drawBitmap(bitmap, left, top, null);
        }
    }

    @Override
    public void run() {
        Canvas canvas;
        while (running) {
            long now = System.currentTimeMillis();
            canvas = null;
            try {
                // Exceptions from locking or drawing are swallowed, so one failed frame does not
                // end the loop.
                canvas = holder.lockCanvas();
                synchronized (holder) {
                    updateBalls();
                    drawFrame(canvas);
                }
            } catch (Exception ignored) {
            } finally {
                // Posts only a canvas that was actually obtained.
                if (canvas != null && holder != null) {
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            // now was read before the frame; once more than five seconds have passed since the
            // last refresh, the mark moves forward.
            if ((int) (now - lastRefreshTime) > 5000) {
                lastRefreshTime = System.currentTimeMillis();
            }
        }
    }
}
