package com.bradezo.gamespack.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bradezo.gamespack.Start;

import util.ScreenMetrics;

/**
 * The shape board: gridWidth x gridHeight equal cells over the picked background colour, each
 * holding a circle in the level's theme colour but one, shaded by shadeAmount, that the player
 * has to find. The board is drawn once into a bitmap and copied at every draw.
 */
public class ShapeView extends View {
    /**
     * The context of the board last made on this thread, for the sounds played off the board.
     */
    public static final ThreadLocal<Context> contextHolder = new ThreadLocal<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap board;
    private int oddCell;
    private float cellWidth;
    private float cellHeight;

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contextHolder.set(context);
    }

    /**
     * Picks a new odd cell and draws the board of the current level.
     */
    public void resetBoard() {
        oddCell = ShapeMain.random.nextInt(ShapeMain.gridWidth * ShapeMain.gridHeight);
        relayout();
    }

    /**
     * Draws the board again at the view's width and the usable height less the colour button, a
     * square one eighth of the width.
     */
    public void relayout() {
        int width = getWidth() > 0 ? getWidth() : ScreenMetrics.getScreenMetrics().widthPixels;
        int height = Start.screenHeight - width / 8;
        recycle();
        board = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cellWidth = (float) width / ShapeMain.gridWidth;
        cellHeight = (float) height / ShapeMain.gridHeight;
        float keep = 1 - ShapeMain.shadeAmount;
        int color = ShapeMain.currentTheme;
        int shaded = Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep));
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        Canvas canvas = new Canvas(board);
        for (int cell = 0; cell < ShapeMain.gridWidth * ShapeMain.gridHeight; cell++) {
            paint.setColor(cell == oddCell ? shaded : color);
            canvas.drawCircle((cell % ShapeMain.gridWidth + 0.5f) * cellWidth,
                    (cell / ShapeMain.gridWidth + 0.5f) * cellHeight, radius, paint);
        }
        invalidate();
    }

    public void recycle() {
        if (board != null) {
            board.recycle();
            board = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(ShapeMain.pickedColor);
        if (board != null) {
            canvas.drawBitmap(board, 0, 0, null);
        }
    }

    /**
     * A tap on the odd cell asks ShapeMain's ticker for the next level, or on the last level,
     * where none follows, for the win sound.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && ShapeMain.boardReady) {
            int column = (int) (event.getX() / cellWidth);
            int row = (int) (event.getY() / cellHeight);
            if (column < ShapeMain.gridWidth && row * ShapeMain.gridWidth + column == oddCell) {
                if (ShapeMain.currentLevel == ShapeMain.levelSizes.length - 1) {
                    ShapeMain.playWinSoundPending = true;
                } else {
                    ShapeMain.playSoundPending = true;
                }
            }
        }
        return true;
    }
}
