/*
 * Draws the memory board from MemoryMain's static fields and turns taps into card flips. A tap on
 * a face-down card turns it up. The second turn counts a try, compares the two faces and schedules
 * a java.util.Timer task for one second later that messages FlipHandler, whose resolvePair either
 * removes a matched pair or turns an unmatched one back. The selection lives in static fields
 * shared with FlipHandler, and resolvePair runs either from that message under the lock or
 * directly from a third tap.
 */
package com.bradezo.gamespack.memory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class MemoryView extends View
{
    /**
     * Selected cells are stored as (row << 8) + col, or -1 when nothing is selected. Example: row
     * 2, col 5 is 517, and 517 >> 8 = 2 while 517 & 0xff = 5.
     */
    private static int firstIndex = -1;
    private static int secondIndex = -1;
    /**
     * The lock is held both while the flip message is sent and while it is handled.
     */
    private final static Object lock = new Object();
    private static final ThreadLocal contextHolder = new ThreadLocal();
    /**
     * Set on the second tap when both faces match; resolvePair reads and clears it.
     */
    static boolean pairMatched = false;

    private FlipHandler handler;

    Timer flipTimer;

    TimerTask flipTask;

    public MemoryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // A Handler built without arguments binds to the looper of the constructing thread, so
        // resolvePair runs there when the timer message arrives.
        handler = new FlipHandler();
        resetSelection();
    }

    /**
     * Draws one cell by its state: the shirt fills the cell, a face is inset by 1/8 of the cell
     * height and centred in wide cells to match buildBoard's sizing, and removed cards draw
     * nothing. Before the board is dealt the state is null, and switching on it throws the
     * NullPointerException caught below.
     */
    private void drawCell(Canvas canvas, int column, int row)
    {
        int xOffset = column * MemoryMain.cellWidth;
        int yOffset = row * MemoryMain.cellHeight;
        try
        {
            switch (MemoryMain.cards[row][column])
            {
                case SHIRT:
                    canvas.drawBitmap(MemoryMain.shirtBitmap, xOffset,
                            MemoryMain.topMargin + yOffset, null);
                    break;
                case FACE:
                    if (MemoryMain.cellWidth < MemoryMain.cellHeight)
                    {
                        canvas.drawBitmap(MemoryMain.faceBitmaps[MemoryMain.faceIds[row][column]],
                                xOffset, MemoryMain.topMargin + yOffset + MemoryMain.cellHeight / 8f, null);
                    }
                    else
                    {
                        canvas.drawBitmap(MemoryMain.faceBitmaps[MemoryMain.faceIds[row][column]],
                                xOffset + (MemoryMain.cellWidth - MemoryMain.cellHeight) / 2f,
                                MemoryMain.topMargin + yOffset + MemoryMain.cellHeight / 8f, null);
                    }
                    break;
                default:
                    break;
            }
        } catch(NullPointerException exception) {
            Log.d("Error", "Ups");
        }
    }

    public void resetSelection()
    {
        firstIndex = -1;
        secondIndex = -1;
    }

    /**
     * The handler is cleared first, so a flip task that is already running fails inside its own
     * catch instead of posting; the pending task and its timer are cancelled afterwards.
     */
    public void releaseTimers()
    {
        handler = null;
        if (flipTask != null)
        {
            flipTask.cancel();
            flipTask = null;
        }
        if (flipTimer != null)
        {
            flipTimer.cancel();
            flipTimer = null;
        }
    }

    static class FlipHandler extends Handler
    {
        /**
         * Static so that a third tap can call it directly. It acts only when a match is flagged or
         * both cells are selected, leaves a lone first selection as it is, and always requests a
         * redraw.
         */
        public static void resolvePair()
        {
            try
            {
                // Matched cards leave the board, so cardsLeft drops by 2.
                if (pairMatched)
                {
                    pairMatched = false;
                    //Remove both cards from the board
                    MemoryMain.cards[firstIndex >> 8][firstIndex & 0xff] = MemoryMain.CardState.NON_VISIBLE;
                    MemoryMain.cards[secondIndex >> 8][secondIndex & 0xff] = MemoryMain.CardState.NON_VISIBLE;
                    //Reset the selection
                    firstIndex = secondIndex = -1;
                    //Two fewer cards remain
                    MemoryMain.cardsLeft -= 2;
                }
                //Unmatched pairs get turned back to their shirt sides
                else if (firstIndex != -1 && secondIndex != -1)
                {
                    //Unflip both cards
                    MemoryMain.cards[firstIndex >> 8][firstIndex & 0xff] = MemoryMain.CardState.SHIRT;
                    MemoryMain.cards[secondIndex >> 8][secondIndex & 0xff] = MemoryMain.CardState.SHIRT;
                    //Reset the selection
                    firstIndex = secondIndex = -1;
                }
                // After releaseAndFinish this field is null, and the exception is swallowed.
                MemoryMain.memoryView.invalidate();
            } catch(Exception ignored) {}
       }

        @Override
        public void handleMessage(Message msg)
        {
            synchronized (lock)
            {
                resolvePair();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (canvas != null)
        {
            try
            {
                canvas.drawColor(Color.BLACK);
                String text = "Tries: " + MemoryMain.tries + "  Level: " +
                        (MemoryMain.level +1);
                if (MemoryMain.highScores[MemoryMain.level] != 0)
                {
                    text += "  Best: " + MemoryMain.highScores[MemoryMain.level];
                }
                canvas.drawText(text, 0, MemoryMain.topMargin - 3, MemoryMain.paint);
                for (int i = 0; i < MemoryMain.rows; i++)
                {
                    for (int j = 0; j < MemoryMain.cols; j++)
                    {
                        drawCell(canvas, j, i);
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        int action = e.getAction();
        int x = (int) e.getX();
        // Touch y is shifted so row 0 starts at topMargin. Taps above it are ignored, and taps that
        // index outside the arrays are dropped by the catch below.
        int y = (int) e.getY() - MemoryMain.topMargin;
        // Only finger lifts count. Example: with 100 by 120 cells, a touch at x 250 and shifted y
        // 300 picks column 2, row 2.
        if (action == MotionEvent.ACTION_UP && y >= 0) {
            try {
                // Only face-down cards react, so the turned-up first card and removed cards ignore
                // taps.
                if (MemoryMain.cards[y / MemoryMain.cellHeight][x / MemoryMain.cellWidth] ==
                        MemoryMain.CardState.SHIRT) {
                    //Check if two cards are selected
                    if (firstIndex != -1 && secondIndex != -1) {
                        // A third tap resolves the pending pair at once instead of waiting for the
                        // timer, whose task is dropped so that it cannot resolve the next pair early.
                        if (flipTask != null) {
                            flipTask.cancel();
                        }
                        FlipHandler.resolvePair();
                    }
                    //Select first card; the row is kept in the high byte, the column in the low byte
                    if (firstIndex == -1) {
                        firstIndex = ((y / MemoryMain.cellHeight) << 8) + (x / MemoryMain.cellWidth);
                        MemoryMain.cards[y / MemoryMain.cellHeight][x / MemoryMain.cellWidth] =
                                MemoryMain.CardState.FACE;
                    }
                    //Select second card
                    else if (secondIndex == -1) {
                        secondIndex = ((y / MemoryMain.cellHeight) << 8) + (x / MemoryMain.cellWidth);
                        if (firstIndex != secondIndex) {
                            // A try is counted for every pair turned, whether it matches or not.
                            MemoryMain.tries++;
                            MemoryMain.cards[y / MemoryMain.cellHeight][x / MemoryMain.cellWidth] =
                                    MemoryMain.CardState.FACE;
                            if (MemoryMain.faceIds[firstIndex >> 8][firstIndex & 0xff] ==
                                    MemoryMain.faceIds[secondIndex >> 8][secondIndex & 0xff]) {
                                pairMatched = true;
                            }
                            // The pair stays visible for one second. The task runs on the timer's
                            // own thread, so it hands off to the handler instead of changing the
                            // board itself.
                            flipTask = new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        synchronized (lock) {
                                            handler.sendEmptyMessage(0);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            };
                            flipTimer = new Timer(false);
                            flipTimer.schedule(flipTask, 1000);
                        } else {
                            secondIndex = -1;
                        }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException ignored) {
            }
            invalidate();
        }
        return true;
    }

    /**
     * The context is kept in a ThreadLocal and is visible only to the calling thread.
     */
    public void setContext(Context context)
    {
        contextHolder.set(context);
    }
}
