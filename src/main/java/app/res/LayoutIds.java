/*
 * Start sets its content view from start; the fields are not final, so any code may reassign one
 * before a screen inflates its layout.
 */
package app.res;

import com.bradezo.gamespack.R;

/**
 * Layout resource ids, kept as plain static fields.
 */
public abstract class LayoutIds {
    public static int start = R.layout.start;
    public static int SHAPE = R.layout.shape;
    public static int ballColorMain = R.layout.ball_color_main;
    public static int memoryLayout = R.layout.memory;
    public static int wordMain = R.layout.word_main;
    public static int wordSuccess = R.layout.word_success;
    public static int wordYesNo = R.layout.word_yes_no;
}
