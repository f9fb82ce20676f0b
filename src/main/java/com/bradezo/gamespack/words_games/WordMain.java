/*
 * Runs one spell-the-picture level. onCreate takes the level from the shared static currentLevel,
 * shows its picture and builds a row of answer slots plus choice buttons, all sized to the screen.
 * Tapping a choice moves its letter into the first empty slot, and buttonToChoice records the
 * pairing so that tapping the slot can give the letter back. When the last empty slot fills,
 * checkAnswer either opens WordSuccess after a short delay or shakes the slots and the picture.
 */
package com.bradezo.gamespack.words_games;

import common.AnimIds;
import common.DrawableIds;
import app.res.GameData;
import app.res.LayoutIds;
import app.res.ResIdsPrimary;
import app.res.ViewIds;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import model.Level;
import model.LevelPack;

import data.LevelLoader;

import java.io.IOException;

import org.json.JSONException;

import util.AppInfo;

public class WordMain extends Activity {
    private float density;
    private int screenWidth;
    private int screenHeight;
    private Button[] choiceButtons;
    /**
     * Letter typed into each answer slot, indexed like answerButtons; it is reset to an empty
     * string when a slot is emptied and is never set for space slots.
     */
    private String[] typedLetters;
    private Button[] answerButtons;
    /**
     * Maps an answer slot index to the index of the choice button whose letter fills it; an entry
     * exists only while that slot holds a letter.
     */
    private final SparseIntArray buttonToChoice = new SparseIntArray();
    private final Handler handler = new Handler();
    /**
     * Level index shared with WordSuccess, which advances or resets it before relaunching this
     * screen.
     */
    public static int currentLevel;
    // Base for the ids of the generated buttons
    private int idBase = 1000;
    private Level level;

    private void readScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        density = dm.density;
    }

    private WordMain getActivity() {
        return this;
    }

    /**
     * Raises the stored "NoLevels" value to lvlDataSz when it is missing or smaller, and returns
     * the larger value: stored 20 with 25 levels writes and returns 25, while stored 30 returns
     * 30.
     */
    private int updateLevelCount(int lvlDataSz) {
        int levelCount = GameData.prefs.getInt("NoLevels", -1);
        if (levelCount < 0 || levelCount < lvlDataSz) {
            SharedPreferences.Editor edit = GameData.prefs.edit();
            edit.putInt("NoLevels", levelCount = lvlDataSz);
            edit.apply();
        }
        return levelCount;
    }

    /**
     * Compares each non-space letter of the level with the letter typed in the same slot, ignoring
     * case and stopping at the first mismatch, then plays the matching sound when sound is on.
     */
    private boolean checkAnswer() {
        boolean hasIncorrect = false;

        for (int i = 0; i < level.getLetters().length; i++) {
            // Positions whose letter starts with a space are gaps in the word with no slot to
            // fill, so they are skipped.
            if (level.getLetters()[i].getBytes()[0] != ' ') {
                if (!typedLetters[i].equalsIgnoreCase(level.getLetters()[i])) {
                    hasIncorrect = true;

                    break;
                }
            }
        }

        if (hasIncorrect) {
            if (GameData.soundEnabled) {
                MediaPlayer mp = MediaPlayer.create(this, ResIdsPrimary.wrongSound);

                // A new player is created on every check, so each one is released once its sound
                // finishes.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }

            return false;
        } else {
            if (GameData.soundEnabled) {
                MediaPlayer mp = MediaPlayer.create(this, ResIdsPrimary.rightSound);

                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }

            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutIds.wordMain);

        LevelPack lvlPack;

        try {
            lvlPack = LevelLoader.load(this);
        } catch (JSONException | IOException e) {
            throw new RuntimeException(e);
        }

        int lvlsCount = updateLevelCount(lvlPack.getLevelCount());

        // A currentLevel equal to the level count wraps to 0 and one above it is clamped to the
        // count; with 25 levels, 3 stays 3, 25 becomes 0 and 30 becomes 25.
        int curLvl = currentLevel <= lvlsCount ? currentLevel == lvlsCount ? 0 : currentLevel : lvlsCount;

        // An index past the end of the pack, such as a clamped count larger than the pack's size,
        // falls back to the first level.
        try {
            level = lvlPack.getLevels().get(curLvl);
        } catch (IndexOutOfBoundsException e) {
            level = lvlPack.getLevels().get(0);
        }

        ImageView pictureView = findViewById(ViewIds.picture);

        readScreenMetrics();

        int maxBtnSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        // Words of up to 8 letters share an 8-column grid; a longer word gets one column more than
        // its length, so all of its slots fit on one row.
        int cntPerRow = level.getWord().length() > 8 ? level.getWord().length() + 1 : 8;
        // Buttons take the smaller of 60 dp and one column of the screen width less 18 px; a 1080
        // px screen at density 3 with a 5-letter word gives min(180, 1062 / 8 = 132) = 132 px.
        int columnWidth = (screenWidth - 18) / cntPerRow;
        int btnSize = Math.min(maxBtnSize, columnWidth);
        // Text fills two thirds of the button, divided by density to turn pixels into scaled
        // units: 132 px at density 3 gives (132 - 44) / 3 = 29.3.
        float textSize = (btnSize - btnSize / 3.0F) / density;

        RelativeLayout pictureFrame = findViewById(ViewIds.pictureFrame);

        Animation anim = AnimationUtils.loadAnimation(this, AnimIds.appear);

        pictureFrame.startAnimation(anim);
        ViewGroup.LayoutParams params = pictureFrame.getLayoutParams();

        // The picture frame gets the screen height less four button heights, leaving room for the
        // one-button answer row and the two-button choice row sized below.
        params.height = screenHeight - ((btnSize * 4));

        typedLetters = new String[level.getWord().length()];
        answerButtons = new Button[level.getWord().length()];

        String[] choices = level.getChoices(lvlPack.getLetterPool());

        choiceButtons = new Button[choices.length];

        String imageName = level.getImageName();

        int id = getResources().getIdentifier(imageName.trim(), "drawable", AppInfo.packageName);

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), id);

        pictureView.setImageBitmap(bmp);

        RelativeLayout answersLayout = findViewById(ViewIds.answerRow);

        params = answersLayout.getLayoutParams();
        params.height = btnSize;

        final RelativeLayout choicesLayout = findViewById(ViewIds.choiceRow);

        params = choicesLayout.getLayoutParams();
        params.height = btnSize * 2;

        String[] letters = level.getLetters();

        // Builds one answer slot per letter in a single row. Each slot sits right of the previous
        // one, found by its id idBase * 2 + i, which is 2000 + i while idBase is still 1000.
        for (int i = 0; i < letters.length; i++) {
            // A space becomes a fixed gap with no click listener; its one-character text keeps
            // onChoiceClicked from treating it as empty.
            if (letters[i].getBytes()[0] == ' ') {
                Button btn = new Button(this);

                btn.setText(" ");
                btn.setId(idBase * 2 + i);
                btn.setTag(i);
                btn.setBackgroundResource(DrawableIds.letterSpace);

                RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(btnSize, btnSize);

                if (i > 0) {
                    llp.addRule(RelativeLayout.RIGHT_OF, idBase * 2 + i - 1);
                } else {
                    llp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    llp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }

                llp.setMargins(3, -2, 3, 2);
                btn.setLayoutParams(llp);
                answerButtons[i] = btn;
                answersLayout.addView(btn);
            } else {
                Button btn = new Button(this);

                btn.setText("");
                btn.setTextSize(textSize);
                btn.setIncludeFontPadding(false);
                btn.setId(idBase * 2 + i);
                btn.setTag(i);
                btn.setBackgroundResource(DrawableIds.letterEmpty);

                RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(btnSize, btnSize);

                if (i > 0) {
                    llp.addRule(RelativeLayout.RIGHT_OF, idBase * 2 + i - 1);
                } else {
                    llp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    llp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }

                llp.setMargins(3, -2, 3, 2);
                btn.setLayoutParams(llp);
                answerButtons[i] = btn;
                btn.setOnClickListener(view -> onAnswerClicked((Integer) view.getTag()));
                answersLayout.addView(btn);
            }
        }

        // From here idBase is the base for choice ids, so answer slot ids must not be derived from
        // it again.
        idBase = choicesLayout.getId() + 1000;

        choices = level.getChoices(lvlPack.getLetterPool());

        for (int i = 0; i < choices.length; i++) {
            Button btn = new Button(this);

            btn.setText(choices[i]);
            btn.setTextSize(textSize);
            btn.setIncludeFontPadding(false);
            btn.setBackgroundResource(DrawableIds.letterEmpty);
            btn.setId(idBase + i);
            btn.setTag(i);

            RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(btnSize, btnSize);

            // The first 8 choices form the top row; each later index goes below the top-row choice
            // i % 8 and right of the previous choice, so index 10 sits below 2 and right of 9.
            if (i > 7) {
                llp.addRule(RelativeLayout.BELOW, idBase + i % 8);
                if ((i % 8) > 0) {
                    llp.addRule(RelativeLayout.RIGHT_OF, idBase + i - 1);
                }
            } else if (i > 0) {
                llp.addRule(RelativeLayout.RIGHT_OF, idBase + i - 1);
            } else {
                llp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                llp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }

            llp.setMargins(2, 2, 2, 2);
            btn.setLayoutParams(llp);
            btn.setOnClickListener(view -> onChoiceClicked((Integer) view.getTag()));
            choiceButtons[i] = btn;
            choicesLayout.addView(btn);
        }
    }

    /**
     * Fills the first empty answer slot with the tapped letter, hides the choice and records the
     * pairing; the word is checked only when no empty slot remains afterwards.
     */
    private void onChoiceClicked(Integer ndx) {
        int i;
        final String text = choiceButtons[ndx].getText().toString();
        boolean matchFound = false;

        for (i = 0; i < answerButtons.length; i++) {
            if (answerButtons[i].getText().length() == 0) {
                // Another slot is still empty, so the word is not complete yet
                if (matchFound) {
                    return;
                }

                answerButtons[i].setText(text);
                answerButtons[i].setBackgroundResource(DrawableIds.letterFilled);
                typedLetters[i] = text;
                buttonToChoice.put((Integer) answerButtons[i].getTag(), ndx);
                choiceButtons[ndx].setVisibility(View.INVISIBLE);
                matchFound = true;
            }
        }

        // When no slot was empty, the tap changes nothing and nothing is checked.
        if (matchFound) {
            if (checkAnswer()) {
                // The 500 ms delay keeps the completed word on screen before WordSuccess opens.
                handler.postDelayed(successRunnable, 500L);
            } else {
                Animation anim1 = AnimationUtils.loadAnimation(this, AnimIds.wrongAnswer);

                for (Button answerButton : answerButtons) {
                    answerButton.startAnimation(anim1);
                }

                anim1 = AnimationUtils.loadAnimation(this, AnimIds.wrongAnswer);
                findViewById(ViewIds.pictureFrame).startAnimation(anim1);
            }
        }
    }

    /**
     * Empties a tapped answer slot and shows its choice button again, so the letter can be picked
     * anew.
     */
    private void onAnswerClicked(Integer ndx) {
        answerButtons[ndx].setText("");
        answerButtons[ndx].setBackgroundResource(DrawableIds.letterEmpty);

        // -1 when the slot holds no letter
        int cndx = buttonToChoice.get(ndx, -1);

        buttonToChoice.delete(ndx);

        if (cndx >= 0) {
            choiceButtons[cndx].setVisibility(View.VISIBLE);
        }

        typedLetters[ndx] = "";
    }

    private final Runnable successRunnable = () -> startActivity(new Intent(getActivity(), WordSuccess.class));
}
