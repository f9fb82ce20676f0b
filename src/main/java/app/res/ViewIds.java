/*
 * Start wires the five game buttons from the first group, and the tests reach the spelling
 * screens' views through the same fields.
 */
package app.res;

import com.bradezo.gamespack.R;

/**
 * View ids of the layouts, kept as plain static fields.
 */
public abstract class ViewIds {
    /**
     * Each button opens its game's level screen or, for spelling and yes/no, the word game itself.
     */
    public static int shapeButton = R.id.shape_button;
    public static int ballColorButton = R.id.ball_color_button;
    public static int memoryButton = R.id.memory_button;
    public static int spellingButton = R.id.spelling_button;
    public static int yesNoButton = R.id.yes_no_button;

    public static int SHAPE_VIEW = R.id.shape_view;
    public static int COLOR_BUTTON = R.id.color_button;
    public static int ROOT = R.id.root;

    public static int buttonRow = R.id.button_row;
    public static int buttonRowContainer = R.id.button_row_container;

    public static int rootLayout = R.id.root_layout;
    public static int memoryView = R.id.memory_view;

    public static int picture = R.id.picture;
    public static int pictureFrame = R.id.picture_frame;
    /**
     * The spelling screen's row of letter slots, with one child per letter of the current word.
     */
    public static int answerRow = R.id.answer_row;
    public static int choiceRow = R.id.choice_row;
    /**
     * Tapping it on WordSuccess shows one ad and then starts WordMain.
     */
    public static int nextButton = R.id.next_button;
    public static int progressRow = R.id.progress_row;
    public static int progressBar = R.id.progress_bar;
    public static int wordText = R.id.word_text;
    public static int yesButton = R.id.yes_button;
    public static int noButton = R.id.no_button;
}
