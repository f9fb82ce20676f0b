package common;

import com.bradezo.gamespack.R;

/**
 * Drawable resource ids of the letter slots, kept as plain static fields.
 */
public abstract class DrawableIds {
    public static int letterSpace = R.drawable.letter_space;
    public static int letterEmpty = R.drawable.letter_empty;
    public static int letterFilled = R.drawable.letter_filled;
}
