/*
 * Hosts the color-counting game: balls move across the screen above a row of color buttons, and
 * tapping the color with the most balls wins the level. onCreate scales one ball bitmap per color,
 * builds the buttons and a recurring timer, and stores shared settings in static fields that
 * BallColorDrawThread reads. A button tap only raises showWin or showLose. The timer callback then
 * calls nextLevel or startLevel, which zero the tallies and stop and reset the draw thread through
 * BallColorView. highestLevel is saved to preferences when the activity is destroyed.
 */
package com.bradezo.gamespack.ball_color;

import app.res.GameData;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bradezo.gamespack.levels;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

import util.AdsInitializer;
import util.ScreenMetrics;
import util.CountdownTimer;

public class BallColorMain extends Activity implements IUnityAdsInitializationListener {
    /**
     * When true, the draw thread removes balls instead of drawing them; startLevel sets it and the
     * draw thread's createBalls clears it.
     */
    static boolean restarting;
    CountdownTimer timer;
    static Random random;
    public static int selectedIndex;
    public static Bitmap[] ballBitmaps;
    public static Paint ballPaint;
    public static int ballSize, ballCount, columnCount, rowCount ;
    /**
     * Per-color ball tallies and top-count flags, indexed like GameData.colorImageIds and the
     * button ids.
     */
    public static int[] colorCounts;
    public static boolean[] isMaxColor;
    public static int textPadding;
    public static Paint textPaint;
    public static boolean showWin, showLose;
    public static int currentLevel, highestLevel;
    public static int buttonSize;
    public Button[] colorButtons;

    public BallColorMain() {
    }

    private void setLayout() {
        setContentView(LayoutIds.ballColorMain);
        selectedIndex = 0;
    }

    /**
     * One row per level, 120 in all, holding the ball count, column count and row count, picked by
     * the three index fields below. Within each group of ten levels the ball count rises by 5 from
     * 10 to 55, and each group adds one column and one row, with rows held at 11 from the ninth
     * group on.
     */
    public static int[][] levelTable =
            {{10, 4, 4}, {15, 4, 4}, {20, 4, 4}, {25, 4, 4}, {30, 4, 4}, {35, 4, 4},{40, 4, 4}, {45, 4, 4}, {50, 4, 4}, {55, 4, 4},
            {10, 5, 5}, {15, 5, 5}, {20, 5, 5}, {25, 5, 5}, {30, 5, 5}, {35, 5, 5},{40, 5, 5}, {45, 5, 5}, {50, 5, 5}, {55, 5, 5},
            {10, 6, 6}, {15, 6, 6}, {20, 6, 6}, {25, 6, 6}, {30, 6, 6}, {35, 6, 6},{40, 6, 6}, {45, 6, 6}, {50, 6, 6}, {55, 6, 6},
            {10, 7, 7}, {15, 7, 7}, {20, 7, 7}, {25, 7, 7}, {30, 7, 7}, {35, 7, 7},{40, 7, 7}, {45, 7, 7}, {50, 7, 7}, {55, 7, 7},
            {10, 8, 8}, {15, 8, 8}, {20, 8, 8}, {25, 8, 8}, {30, 8, 8}, {35, 8, 8},{40, 8, 8}, {45, 8, 8}, {50, 8, 8}, {55, 8, 8},
            {10, 9, 9}, {15, 9, 9}, {20, 9, 9}, {25, 9, 9}, {30, 9, 9}, {35, 9, 9},{40, 9, 9}, {45, 9, 9}, {50, 9, 9}, {55, 9, 9},
            {10, 10, 10}, {15,10, 10}, {20, 10, 10}, {25, 10, 10}, {30, 10, 10}, {35, 10, 10},{40, 10, 10}, {45, 10, 10}, {50, 10, 10}, {55, 10, 10},
            {10, 11, 11}, {15, 11, 11}, {20, 11, 11}, {25, 11, 11}, {30, 11, 11}, {35, 11, 11},{40, 11, 11}, {45, 11, 11}, {50, 11, 11}, {55, 11, 11},
            {10, 12, 11}, {15, 12, 11}, {20, 12, 11}, {25, 12, 11}, {30, 12, 11}, {35, 12, 11},{40, 12, 11}, {45, 12, 11}, {50, 12, 11}, {55, 12, 11},
            {10, 13, 11}, {15, 13, 11}, {20, 13, 11}, {25, 13, 11}, {30, 13, 11}, {35, 13, 11},{40, 13, 11}, {45, 13, 11}, {50, 13, 11}, {55, 13, 11},
            {10, 14, 11}, {15, 14, 11}, {20, 14, 11}, {25, 14, 11}, {30, 14, 11}, {35, 14, 11},{40, 14, 11}, {45, 14, 11}, {50, 14, 11}, {55, 14, 11},
            {10, 15, 11}, {15, 15, 11}, {20, 15, 11}, {25, 15, 11}, {30, 15, 11}, {35, 15, 11},{40, 15, 11}, {45, 15, 11}, {50, 15, 11}, {55, 15, 11}};

    static volatile int ballCountIndex = 0;
    static volatile int columnCountIndex = 1;
    static volatile int rowCountIndex = 2;

    public void startLevel() {
        try {
            ballCount = levelTable[currentLevel][ballCountIndex];
            rowCount = levelTable[currentLevel][rowCountIndex];
            // Screens wider than 480 pixels get twice the table's column count, for example 8
            // instead of 4 on the first level.
            if (ScreenMetrics.getScreenMetrics().widthPixels > 480) {
                columnCount = levelTable[currentLevel][columnCountIndex] * 2;
            } else {
                columnCount = levelTable[currentLevel][columnCountIndex];
            }

            // Reset color counts for the new level
            for (int i = 0; i < GameData.colorImageIds.size(); i++) {
                colorCounts[i] = 0;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            this.finish();
        }
        // Set restarting to true before stopping the thread
        restarting = true;
        showLose = false;
        showWin = false;
        try {
            // stopThread blocks the caller for a second before halting the loop; resetThread then
            // builds the new level's balls and sets the draw thread's running flag again.
            BallColorView.stopThread();
            BallColorView.resetThread();
        } catch (IllegalThreadStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * highestLevel only ever grows, and the unlock flag is raised only when a level beyond it is
     * reached. The last level, which no level follows, is played again once won.
     */
    public void nextLevel() {
        // The bounds check runs first, so on the last level, index 119, currentLevel is not
        // incremented. For example, from level 4 with highestLevel 4 it moves to 5, raises
        // highestLevel to 5 and flags an unlock.
        if (currentLevel < levelTable.length - 1 && ++currentLevel > highestLevel) {
            highestLevel = currentLevel;
            levels.newLevelUnlocked = true;
        }
        startLevel();
    }

    @Override
    public void onBackPressed() {
        // Stops and drops the draw thread before the activity closes.
        BallColorView.stopThread();
        BallColorView.releaseThread();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setVolumeControlStream(AudioManager.STREAM_MUSIC);

            random = new Random();
            AdsInitializer.initialize(this, this);

            setLayout();

            // Initialize before creating threads
            restarting = false;

            ballBitmaps = new Bitmap[GameData.colorImageIds.size()];

            if (ScreenMetrics.getScreenMetrics().widthPixels > 480) {
                // Integer division scales in whole steps of 480 pixels: a 1080-pixel width gives 2
                // × 128 = 256.
                ballSize = (ScreenMetrics.getScreenMetrics().widthPixels / 480) * 128;
            } else {
                ballSize = 64;
            }

            for (int i = 0; i < GameData.colorImageIds.size(); ++i) {
                // Each bitmap is a quarter of ballSize on a side, for example 64 pixels for a
                // ballSize of 256, or 16 on narrow screens.
                ballBitmaps[i] = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(getResources(), GameData.colorImageIds.get(i)),
                        ballSize / 4,
                        ballSize / 4, true);
            }

            ballPaint = new Paint();

            // 25 density-independent pixels converted to pixels.
            textPadding = (int) (25 * ScreenMetrics.getDisplayMetrics(getWindowManager()).density);

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            final float scale = getResources().getDisplayMetrics().density;
            textPaint.setTextSize(scale * 25);
            textPaint.setColor(Color.RED);

            // Same level sizing as startLevel, applied to the level current at launch.
            ballCount = levelTable[currentLevel][ballCountIndex];
            rowCount = levelTable[currentLevel][rowCountIndex];
            if (ScreenMetrics.getScreenMetrics().widthPixels > 480) {
                columnCount = levelTable[currentLevel][columnCountIndex] * 2;
            } else {
                columnCount = levelTable[currentLevel][columnCountIndex];
            }

            colorButtons = new Button[GameData.colorImageIds.size()];
            LinearLayout[] buttonLayouts = new LinearLayout[GameData.colorImageIds.size()];
            RelativeLayout buttonRow = findViewById(ViewIds.buttonRow);
            RelativeLayout buttonContainer = findViewById(ViewIds.buttonRowContainer);
            // The buttons split the screen width evenly and are square; for example, six colors on
            // a 1080-pixel screen give 180-pixel buttons. The draw thread subtracts this size from
            // the surface height.
            int width = ScreenMetrics.getScreenMetrics().widthPixels / GameData.colorImageIds.size();

            ViewGroup.LayoutParams layoutParams = buttonRow.getLayoutParams();
            layoutParams.height = width;

            ViewGroup.LayoutParams containerParams = buttonContainer.getLayoutParams();
            containerParams.height = width;

            buttonSize = width;

            buttonRow.setLayoutParams(layoutParams);

            // Sized by the color count so that their indexes match the button ids.
            colorCounts = new int[GameData.colorImageIds.size()];
            isMaxColor = new boolean[GameData.colorImageIds.size()];

            // Initialize and configure button layouts
            for (int i = 0; i < GameData.colorImageIds.size(); i++) {
                buttonLayouts[i] = new LinearLayout(this);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);

                if (i > 0) {
                    params.addRule(RelativeLayout.RIGHT_OF, buttonLayouts[i - 1].getId()); // Place after the previous button
                }
                buttonLayouts[i].setLayoutParams(params);

                // Layout ids start at 100, away from the button ids that start at 0, and the next
                // layout's RIGHT_OF rule reads this id.
                buttonLayouts[i].setId(i + 100);

                colorButtons[i] = new Button(this);
                // The button id doubles as its color index, which the click handler uses to look
                // up isMaxColor.
                colorButtons[i].setId(i);
                colorButtons[i].setBackgroundResource(GameData.colorImageIds.get(i));
                colorButtons[i].setOnClickListener(v -> {
                    // A tap only sets a flag; the draw thread shows the result image and the timer
                    // acts on it.
                    if (isMaxColor[v.getId()]) {
                        ///WIN
                        showWin = true;
                    } else {
                        ///LOSE
                        showLose = true;
                    }
                });
                buttonLayouts[i].addView(colorButtons[i]);
                buttonRow.addView(buttonLayouts[i]);
            }

            // On each timer callback a win advances to the next level and a loss replays the
            // current one; startLevel clears both flags, so each result is handled once.
            timer = new CountdownTimer(1000, () -> {
                if (showWin) {
                    nextLevel();
                }
                if (showLose) {
                    startLevel();
                }
            });
            timer.setDelay(1000);
            timer.start();

        } catch (NullPointerException e) {
            e.printStackTrace();
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Any RuntimeException during teardown is logged instead of propagating.
            super.onDestroy();
            BallColorView.stopThread();
            textPaint = null;
            ballPaint = null;
            if (timer != null) {
                timer.stop();
                timer = null;
            }
            BallColorView.releaseThread();
            // Stores the furthest level reached under the key CountLastOpenLevel.
            GameData.prefsEditor.putInt("CountLastOpenLevel", highestLevel);
            GameData.prefsEditor.commit();
            System.gc();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // The timer is paused with the activity and restarted in onResume; it can be null if
        // onCreate failed before creating it.
        if (timer != null) {
            timer.stop();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void onInitializationComplete() {
        // Ads load only after the ad SDK reports that initialization has finished.
        AdsInitializer.loadAds();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads initialization failed with error: [" + error + "] " + message);
    }
}
