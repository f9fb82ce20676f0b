package app.res;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.bradezo.gamespack.R;

import java.util.Arrays;
import java.util.List;

/**
 * State and resources that the games share. The ids are fixed here; Start fills the rest, which
 * needs a Context.
 */
public class GameData {
    /**
     * The app's saved settings and progress, named "Learn2Spell".
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static boolean soundEnabled = true;
    /**
     * The level-complete sounds, played in turn.
     */
    public static int[] soundIds = {R.raw.complete_1, R.raw.complete_2, R.raw.complete_3};
    /**
     * The shape board's colours, one per level in turn.
     */
    public static List<Integer> themes = Arrays.asList(
            0xFFFFC107, 0xFF4CAF50, 0xFF03A9F4, 0xFFE91E63, 0xFFFF5722);
    public static int backgroundRes = R.drawable.color_button;
    /**
     * The ball colours, in the order of the colour buttons.
     */
    public static List<Integer> colorImageIds = Arrays.asList(
            R.drawable.ball_red, R.drawable.ball_green, R.drawable.ball_blue,
            R.drawable.ball_yellow, R.drawable.ball_purple, R.drawable.ball_orange);
    public static Bitmap winBitmap;
    public static Bitmap loseBitmap;
    /**
     * The memory card faces: 72, the pairs of the largest board.
     */
    public static List<Integer> faceImages = Arrays.asList(
            R.drawable.face_01, R.drawable.face_02, R.drawable.face_03, R.drawable.face_04, R.drawable.face_05, R.drawable.face_06,
            R.drawable.face_07, R.drawable.face_08, R.drawable.face_09, R.drawable.face_10, R.drawable.face_11, R.drawable.face_12,
            R.drawable.face_13, R.drawable.face_14, R.drawable.face_15, R.drawable.face_16, R.drawable.face_17, R.drawable.face_18,
            R.drawable.face_19, R.drawable.face_20, R.drawable.face_21, R.drawable.face_22, R.drawable.face_23, R.drawable.face_24,
            R.drawable.face_25, R.drawable.face_26, R.drawable.face_27, R.drawable.face_28, R.drawable.face_29, R.drawable.face_30,
            R.drawable.face_31, R.drawable.face_32, R.drawable.face_33, R.drawable.face_34, R.drawable.face_35, R.drawable.face_36,
            R.drawable.face_37, R.drawable.face_38, R.drawable.face_39, R.drawable.face_40, R.drawable.face_41, R.drawable.face_42,
            R.drawable.face_43, R.drawable.face_44, R.drawable.face_45, R.drawable.face_46, R.drawable.face_47, R.drawable.face_48,
            R.drawable.face_49, R.drawable.face_50, R.drawable.face_51, R.drawable.face_52, R.drawable.face_53, R.drawable.face_54,
            R.drawable.face_55, R.drawable.face_56, R.drawable.face_57, R.drawable.face_58, R.drawable.face_59, R.drawable.face_60,
            R.drawable.face_61, R.drawable.face_62, R.drawable.face_63, R.drawable.face_64, R.drawable.face_65, R.drawable.face_66,
            R.drawable.face_67, R.drawable.face_68, R.drawable.face_69, R.drawable.face_70, R.drawable.face_71, R.drawable.face_72);
    public static int shirtImage = R.drawable.shirt;
    public static int restartBackground = R.drawable.restart;
}
