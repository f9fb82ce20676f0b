package common;

import com.bradezo.gamespack.R;

/**
 * Animation resource ids, kept as plain static fields.
 */
public abstract class AnimIds {
    public static int appear = R.anim.appear;
    public static int wrongAnswer = R.anim.wrong_answer;
}
