/*
 * Runs a timed yes-or-no word game. Each round shows a picture from a random level with a word
 * that matches it half the time, and the player answers whether they belong together. A right
 * answer calls nextRound, which picks a new pair, shortens the round timer and restarts the
 * progress bar. A wrong answer or an expired timer calls endGame, which stops the timer, shows an
 * ad and closes the screen. onCreate sets up the first round itself, and back and destroy both
 * cancel the shared timer.
 */
package com.bradezo.gamespack.words_games;

import common.AnimIds;
import app.res.GameData;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import model.LevelPack;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import data.LevelLoader;

import java.io.IOException;
import java.util.Random;

import org.json.JSONException;

import util.AdsInitializer;
import util.AppInfo;
import util.ScreenSizes;

public class WordYesNo extends Activity implements IUnityAdsInitializationListener {
    private int screenHeight;
    private float density;
    /**
     * Timer of the current round; nextRound cancels it before starting a new one.
     */
    CountDownTimer timer;
    private String[] words;
    /**
     * shownIndex is the level whose picture is shown and correctIndex the level whose word is
     * shown; they are equal exactly when the right answer is yes.
     */
    int shownIndex;
    int correctIndex;
    String imageName;
    String otherImageName;
    private TextView wordView;
    private Random random;
    LevelPack levelPack;
    int buttonSize;
    private int progress = 0;
    boolean finished;
    int tickCount;
    /**
     * Length of the current round in milliseconds, starting at 5000.
     */
    int durationMs;
    private ProgressBar progressBar;
    ImageView pictureView;
    int textSize;
    /**
     * Rounds completed in this game; onCreate resets it to 0 and nextRound adds one.
     */
    static int roundCount;

    private void readScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Raises the stored "NoLevels" value to levelSz when it is missing or smaller and returns the
     * larger value; onCreate ignores the result.
     */
    private int updateLevelCount(int levelSz) {
        int levelCount = GameData.prefs.getInt("NoLevels", -1);

        if (levelCount < 0 || levelCount < levelSz) {
            SharedPreferences.Editor edit = GameData.prefsEditor;

            edit.putInt("NoLevels", levelCount = levelSz);
            edit.commit();
        }

        return levelCount;
    }

    @Override
    public void onInitializationComplete() {
        AdsInitializer.loadAds();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads initialization failed with error: [" + error + "] " + message);
    }

    /**
     * Marks the game over, stops the round timer, shows an ad and closes the screen; the catch
     * path repeats the same steps.
     */
    void endGame() {
        finished = true;
        timer.cancel();

        try {
            AdsInitializer.showAd(this);
            finish();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            AdsInitializer.showAd(this);
            finish();
        }
    }

    void nextRound() {
        timer.cancel();
        timer = null;

        roundCount++;

        // Each round is 200 ms shorter, and once it would fall below 2000 ms it goes back to 5000:
        // 4800, 4600 and so on down to 2000, then 5000 again.
        if ((durationMs -= 200) < 2000) {
            durationMs = 5000;
        }

        // Half the rounds show a matching picture and word; the others draw two indexes until they
        // differ, so the picture comes from a different level than the word.
        if (random.nextBoolean()) {
            correctIndex = random.nextInt(words.length);
            shownIndex = correctIndex;
            imageName = levelPack.getLevels().get(correctIndex).getImageName();
            otherImageName = levelPack.getLevels().get(correctIndex).getImageName();
        } else {
            do {
                correctIndex = random.nextInt(words.length);
                shownIndex = random.nextInt(words.length);
            } while (correctIndex == shownIndex);

            imageName = levelPack.getLevels().get(shownIndex).getImageName();
            otherImageName = levelPack.getLevels().get(correctIndex).getImageName();
        }

        int id = getResources().getIdentifier(imageName.trim(), "drawable", AppInfo.packageName);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), id);

        pictureView.setImageBitmap(bmp);

        wordView = findViewById(ViewIds.wordText);
        wordView.setText(words[correctIndex]);
        wordView.setTextSize(textSize);

        progress = 0;
        progressBar.setProgress(0);
        tickCount = 0;

        // Ticks every 100 ms and ends the game when time runs out, unless an answer cancels it
        // first.
        timer = new CountDownTimer(durationMs, 100L) {
            @Override
            public void onFinish() {
                endGame();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                ++tickCount;
                // Progress is the elapsed share of the round as a percentage, since each tick is
                // 100 ms: in a 4000 ms round, tick 20 gives 20 * 10000 / 4000 = 50.
                progress = tickCount * 10000 / durationMs;
                progressBar.setProgress(progress);
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Cancelling first stops a later onFinish from calling endGame once the screen has closed.
        timer.cancel();
        finish();
        super.onBackPressed();
    }

    /**
     * A screen destroyed without back or an answer, for example for a configuration change, stops
     * its round so that onFinish does not end the game from the background.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutIds.wordYesNo);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AdsInitializer.initialize(this, this);
        // The preferences are assigned here, before updateLevelCount reads them.
        GameData.prefs = getSharedPreferences("Learn2Spell", Context.MODE_PRIVATE);

        try {
            levelPack = LevelLoader.load(this);
        } catch (JSONException | IOException e) {
            throw new RuntimeException(e);
        }

        updateLevelCount(levelPack.getLevelCount());

        finished = false;
        words = new String[levelPack.getLevels().size()];

        for (int i = 0; i < levelPack.getLevels().size(); i++) {
            words[i] = levelPack.getLevels().get(i).getWord();
        }

        pictureView = findViewById(ViewIds.picture);
        roundCount = 0;
        readScreenMetrics();
        random = new Random();

        // Buttons start at 50 dp and become 60 dp or 90 dp when ScreenSizes.isWidthAtLeast reports
        // a width of at least 480 or 728.
        buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

        if (ScreenSizes.isWidthAtLeast(728, getResources())) {
            buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
        } else if (ScreenSizes.isWidthAtLeast(480, getResources())) {
            buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        }

        // Text takes two thirds of the button, converted with integer division; a 150 px button at
        // density 3 gives (150 - 50) / 3 = 33.
        textSize = (int) ((buttonSize - (buttonSize / 3)) / density);

        final RelativeLayout pictureFrame = findViewById(ViewIds.pictureFrame);
        Animation anim = AnimationUtils.loadAnimation(this, AnimIds.appear);

        pictureFrame.startAnimation(anim);
        ViewGroup.LayoutParams params = pictureFrame.getLayoutParams();

        // The picture frame gets the screen height less four button heights, leaving room for the
        // rows sized below.
        params.height = screenHeight - ((buttonSize * 4));

        if (random.nextBoolean()) {
            correctIndex = random.nextInt(words.length);
            shownIndex = correctIndex;
            imageName = levelPack.getLevels().get(correctIndex).getImageName();
            otherImageName = levelPack.getLevels().get(correctIndex).getImageName();
        } else {
            do {
                correctIndex = random.nextInt(words.length);
                shownIndex = random.nextInt(words.length);
            } while (correctIndex == shownIndex);

            imageName = levelPack.getLevels().get(shownIndex).getImageName();
            otherImageName = levelPack.getLevels().get(correctIndex).getImageName();
        }

        int id = getResources().getIdentifier(imageName.trim(), "drawable", AppInfo.packageName);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), id);

        pictureView.setImageBitmap(bmp);

        RelativeLayout rowLayout = findViewById(ViewIds.progressRow);

        params = rowLayout.getLayoutParams();
        params.height = buttonSize / 2;

        progressBar = findViewById(ViewIds.progressBar);
        progressBar.setProgress(progress);
        durationMs = 5000;

        // In the first round the bar advances 2 per 100 ms tick, so 5000 ms reach about 100, the
        // same end value that nextRound computes.
        timer = new CountDownTimer(durationMs, 100L) {
            @Override
            public void onFinish() {
                endGame();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                progress += 2;
                progressBar.setProgress(progress);
            }
        }.start();

        RelativeLayout answersLayout = findViewById(ViewIds.answerRow);

        wordView = findViewById(ViewIds.wordText);
        wordView.setText(words[correctIndex]);
        wordView.setTextSize(textSize);

        wordView.setPadding(0, 0, 0, 0);

        params = answersLayout.getLayoutParams();
        params.height = buttonSize;

        rowLayout = findViewById(ViewIds.choiceRow);
        params = rowLayout.getLayoutParams();
        params.height = buttonSize;

        Button btn = findViewById(ViewIds.yesButton);

        params = btn.getLayoutParams();
        // Yes is right when the picture and the word come from the same level; the no button below
        // mirrors this.
        btn.setOnClickListener(view -> {
            if (shownIndex == correctIndex) {
                nextRound();
            } else {
                endGame();
            }
        });

        // These layout params belong to the button itself, so setting them after the listener
        // still makes the button square at buttonSize.
        params.width = buttonSize;
        params.height = params.width;
        btn = findViewById(ViewIds.noButton);
        params = btn.getLayoutParams();
        btn.setOnClickListener(view -> {
            if (shownIndex == correctIndex) {
                endGame();
            } else {
                nextRound();
            }
        });
        params.width = buttonSize;
        params.height = params.width;
    }
}
