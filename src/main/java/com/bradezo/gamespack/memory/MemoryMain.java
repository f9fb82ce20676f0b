/*
 * Runs one session of the memory card game: onCreate picks the grid size for the current level,
 * starts a 500 ms tick that drives the game state, and a second later deals the board with
 * buildBoard. The board, cell sizes, bitmaps, scores and state live in static fields that
 * MemoryView reads to draw and writes when cards are matched. When MemoryView brings cardsLeft to
 * 0, the tick records the score, advances the level and deals again. The back key tears everything
 * down through releaseAndFinish, and onDestroy saves progress to preferences.
 */
package com.bradezo.gamespack.memory;

import app.res.GameData;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bradezo.gamespack.Start;
import com.bradezo.gamespack.levels;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

import util.AdsInitializer;
import util.BitmapLoader;
import util.CountdownTimer;
import util.ScreenMetrics;

/**
 * The activity is also the listener for ad SDK initialization and loads ads once that succeeds.
 */
public class MemoryMain
extends Activity implements IUnityAdsInitializationListener
{
    /**
     * The board view found in onCreate; both the tick and MemoryView's flip handler redraw through
     * this field.
     */
    static MemoryView memoryView;
    static Random random;
    public static int rows;
    public static int cols;
    public static int cellWidth;
    public static int cellHeight;
    /**
     * Card states indexed [row][col], allocated at maxRows by maxCols in onCreate so every entry
     * of levelSizes fits; only the top-left rows by cols block is dealt and drawn.
     */
    public static CardState[][] cards;
    public static int bannerHeight;
    /**
     * Face index per cell; after buildBoard each index from 0 to rows*cols/2-1 sits in exactly two
     * cells of the dealt block.
     */
    public static int[][] faceIds;
    public static int maxRows = 13;
    public static int maxCols = 13;
    /**
     * Pixel height of the header strip above row 0, where the tries text is drawn; drawing adds it
     * and touch handling subtracts it.
     */
    public static int topMargin;
    public static Bitmap[] faceBitmaps;
    public static Bitmap shirtBitmap;
    public static int level;
    /**
     * Best (lowest) tries per level, with 0 meaning no score yet. It is not allocated here, so it
     * must be set beforehand with at least levelSizes.length entries, since onDestroy writes one
     * entry per level.
     */
    public static int[] highScores;
    /**
     * Highest level reached, saved as LastOpenLevel.
     */
    public static int maxLevel;
    public static GameState state;
    public static int tries;
    /**
     * The cards still on the board. It starts at rows*cols and drops by 2 per match, and -1
     * marks a completion already handled.
     */
    public static int cardsLeft;
    public static final ThreadLocal currentView = new ThreadLocal();
    public static String adTag = "ADMOB::";
    public static Paint paint;
    CountdownTimer timer;
    Handler handler;
    /**
     * Grid size per level as {cols, rows}, indexed by level from 0. Every entry has at least one
     * even dimension, so the cards pair up, and none exceeds 13, the size of cards and faceIds.
     */
    public static int[][] levelSizes = new int[][] {
            {2, 2}, {3, 2}, {2, 3}, {2, 4},
            {4, 2}, {4, 3}, {3, 4}, {4, 4},
            {5, 4}, {4, 5}, {6, 4}, {4, 6},
            {6, 5}, {5, 6}, {6, 6}, {7, 6},
            {6, 7}, {8, 6}, {6, 8}, {8, 7},
            {7, 8}, {6, 9}, {9, 6}, {8, 8},
            {8, 9}, {9, 8}, {7, 10}, {10, 7},
            {8, 10}, {10, 8}, {9, 10}, {10, 9},
            {10, 10}, {11, 8}, {8, 11}, {10, 11},
            {11, 10}, {10, 12}, {12, 10}, {10, 13},
            {13, 10}, {11, 12}, {12, 11}, {12, 12},
    };
    public Context context;
    /**
     * Next completion sound, wrapping around GameData.soundIds.
     */
    public static int musicIndex = 0;
    Configuration configuration;
    MediaPlayer mediaPlayer;

    private void initLayout()
    {
        setContentView(LayoutIds.memoryLayout);
        // With bannerHeight at 0, the grid takes all the height below the header.
        bannerHeight = 0;
    }

    /**
     * Swaps each cell of the rows by cols block with a random cell of the same block; swaps only
     * move values, so each face index still appears exactly twice.
     */
    public void shuffle()
    {
        int temp;
        int randomColumn;
        int randomRow;

        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < cols; j++)
            {
                randomColumn = random.nextInt(cols);
                randomRow = random.nextInt(rows);
                temp = faceIds[i][j];
                faceIds[i][j] = faceIds[randomRow][randomColumn];
                faceIds[randomRow][randomColumn] = temp;
            }
        }
    }

    /**
     * Deals a board for the current rows and cols: cell sizes split the width by cols and the
     * height below the header by rows, both halves of the grid get the same face order, and
     * shuffle then mixes them.
     */
    public void buildBoard()
    {
        int row1;
        int col1;
        int row2;
        int col2;

        tries = 0;
        cardsLeft = rows * cols;
        topMargin = (int) (30 * ScreenMetrics.getDisplayMetrics(getWindowManager()).density);
        cellWidth = ScreenMetrics.getDisplayMetrics(getWindowManager()).widthPixels / cols;
        // Example: screen height 1800, topMargin 90 at density 3, and 6 rows give a cellHeight of
        // (1800 - 90 - 0) / 6 = 285.
        cellHeight = (Start.screenHeight - topMargin - bannerHeight) / rows;
        // The shirt image is rebuilt at each level's cell size, so the previous one is recycled
        // first.
        if (shirtBitmap != null)
        {
            shirtBitmap.recycle();
        }
        shirtBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                        GameData.shirtImage), cellWidth, cellHeight, true);
        int count = rows * cols / 2;
        faceBitmaps = new Bitmap[count];
        // Each face goes once into the first half of the grid and once into the second half
        for (int i = 0; i < count; i++)
        {
            // Example with cols 3 and rows 2: count is 3, so face 0 goes to (0,0) and (1,0), face
            // 1 to (0,1) and (1,1), and face 2 to (0,2) and (1,2).
            row1 = i / cols;
            col1 = i % cols;
            row2 = (i + count) / cols;
            col2 = (i + count) % cols;
            cards[row1][col1] = cards[row2][col2] = CardState.SHIRT;
            // Faces are 3/4 of the cell height tall. In tall cells they take the full cell width;
            // in wide cells they are cellHeight wide, and drawCell centres them. Example: a 120 by
            // 100 cell gets a 100 by 75 face.
            if (cellWidth < cellHeight)
            {
                faceBitmaps[i] = Bitmap.createScaledBitmap(
                        BitmapLoader.decodeScaled(getResources(),
                                GameData.faceImages.get(i), cellWidth, cellHeight * 3 / 4), cellWidth, cellHeight * 3 / 4, true);
            }
            else
            {
                faceBitmaps[i] = Bitmap.createScaledBitmap(
                        BitmapLoader.decodeScaled(getResources(),
                                GameData.faceImages.get(i), cellHeight, cellHeight * 3 / 4), cellHeight, cellHeight * 3 / 4, true);
            }
            faceIds[row1][col1] = faceIds[row2][col2] = i;
        }
        shuffle();
        tries = 0;
        cardsLeft = rows * cols;
    }

    /**
     * Frees the view's flip timers, every bitmap and the tick, clears memoryView and paint, then
     * finishes with RESULT_OK.
     */
    public void releaseAndFinish()
    {
        paint = null;
        if (memoryView != null)
        {
            memoryView.releaseTimers();
            memoryView = null;
        }
        if (MemoryMain.shirtBitmap != null)
        {
            MemoryMain.shirtBitmap.recycle();
        }
        MemoryMain.shirtBitmap = null;
        if (MemoryMain.faceBitmaps != null)
        {
            for (int i=0; i<MemoryMain.faceBitmaps.length; i++)
            {
                if (MemoryMain.faceBitmaps[i] != null)
                {
                    MemoryMain.faceBitmaps[i].recycle();
                    MemoryMain.faceBitmaps[i] = null;
                }
            }
            MemoryMain.faceBitmaps = null;
        }
        if (timer != null)
        {
            timer.stop();
            timer = null;
        }
        // The board dealt a second after onCreate is not dealt once the view is released.
        if (handler != null)
        {
            handler.removeCallbacksAndMessages(null);
        }
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * Because currentView is a ThreadLocal, the view is visible only to the thread that sets it.
     */
    public void setView(MemoryView view)
    {
        currentView.set(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration)
    {
        super.onConfigurationChanged(newConfiguration);
    }

    @Override
    protected void onCreate(Bundle savedInstance)
    {
        // Any NullPointerException during setup ends the activity with RESULT_OK instead of
        // crashing. level must already be a valid index into levelSizes.
        super.onCreate(savedInstance);
        try
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Window features have to be requested before setContentView, which initLayout calls
            // further down.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            configuration = getResources().getConfiguration();
            MemoryMain.random = new Random();
            AdsInitializer.initialize(this, this);
            System.gc();
            // Entries are {cols, rows}, so index 0 is the column count.
            cols = levelSizes[MemoryMain.level][0];
            rows = levelSizes[MemoryMain.level][1];
            MemoryMain.cards = new CardState[MemoryMain.maxRows][MemoryMain.maxCols];
            MemoryMain.faceIds = new int[MemoryMain.maxRows][MemoryMain.maxCols];
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The paint is shared by MemoryView.onDraw for the white 25 dp header text.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(25 * getResources().getDisplayMetrics().density);
            paint.setColor(Color.WHITE);
            state = GameState.INIT;
            // Advances the game state on each tick
            timer = new CountdownTimer(500, new Runnable() {
                @Override
                public void run() {
                    // Exceptions inside a tick are swallowed, so the timer never receives them and
                    // later ticks still run.
                    try {
                        // The first tick moves INIT to PLAY. Completion spans two ticks of 500 ms:
                        // when cardsLeft reaches 0 the tick sets COMPLETE, turns it into FINISHED
                        // and records the score, and the next tick loads the following level.
                        if (state == GameState.INIT) {
                            state = GameState.PLAY;
                        } else {
                            if (MemoryMain.cardsLeft == 0) {
                                state = GameState.COMPLETE;
                                MemoryMain.cardsLeft = -1;
                            }
                            if (state == GameState.COMPLETE) {
                                state = GameState.FINISHED;
                                if (GameData.soundEnabled) {
                                    mediaPlayer = MediaPlayer.create(MemoryMain.this,
                                            GameData.soundIds[musicIndex]);
                                    // With three sounds, successive completions play 0, 1, 2, 0
                                    // and so on.
                                    musicIndex++;
                                    if (musicIndex == GameData.soundIds.length) {
                                        musicIndex = 0;
                                    }
                                    if (mediaPlayer != null) {
                                        // Each player releases itself when playback ends.
                                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                                        mediaPlayer.start();
                                    }
                                }
                                // A stored 0 means no score yet, so any result is taken; otherwise
                                // only fewer tries replace it. Example: with a best of 12 and a
                                // finish in 10 tries, the best becomes 10.
                                if (MemoryMain.highScores[MemoryMain.level] == 0) {
                                    MemoryMain.highScores[MemoryMain.level] = MemoryMain.tries;
                                } else if (MemoryMain.tries < MemoryMain.highScores[MemoryMain.level]) {
                                    MemoryMain.highScores[MemoryMain.level] = MemoryMain.tries;
                                }
                                memoryView.invalidate();
                            }
                            else if (state == GameState.FINISHED)
                            {
                                // This runs while rows and cols still describe the grid just
                                // played, because the face count rows*cols/2 comes from them.
                                for (int i = 0; i < rows * cols / 2; i++)
                                {
                                    MemoryMain.faceBitmaps[i].recycle();
                                    MemoryMain.faceBitmaps[i] = null;
                                }
                                MemoryMain.faceBitmaps = null;
                                // The last level, which no level follows, is dealt again.
                                if (MemoryMain.level < levelSizes.length - 1)
                                {
                                    MemoryMain.level++;
                                }
                                // maxLevel only grows, so replaying an earlier level unlocks
                                // nothing.
                                if (MemoryMain.level > MemoryMain.maxLevel)
                                {
                                    MemoryMain.maxLevel = MemoryMain.level;
                                    levels.newLevelUnlocked = true;
                                }
                                cols = levelSizes[MemoryMain.level][0];
                                rows = levelSizes[MemoryMain.level][1];
                                AdsInitializer.showAd(MemoryMain.this);
                                // The new board is dealt before the state returns to PLAY and the
                                // view is redrawn.
                                buildBoard();
                                memoryView.resetSelection();
                                state = GameState.PLAY;
                                memoryView.invalidate();
                            }
                        }
                    } catch (java.lang.Exception ignored)
                    {
                    }
                }
            });
            timer.setDelay(500);
            timer.start();
            initLayout();
            View rootLayout = findViewById(ViewIds.rootLayout);
            // The height starts as the full display height. The inset listener attached next
            // subtracts the system bars when insets arrive, and buildBoard uses whichever value is
            // set when it runs.
            Start.screenHeight = ScreenMetrics.getDisplayMetrics(getWindowManager()).heightPixels;
            rootLayout.addOnAttachStateChangeListener(new AttachStateListener(this, rootLayout));
            memoryView = findViewById(ViewIds.memoryView);
            setView(memoryView);
            context = getApplicationContext();
            handler = new Handler(Looper.getMainLooper());
            // The first deal waits one second. Until then, cards holds nulls and the view draws no
            // cards.
            handler.postDelayed(() -> {
                buildBoard();
                memoryView.resetSelection();
                memoryView.invalidate();
            }, 1000);
        } catch (NullPointerException exception)
        {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override
    public void onDestroy()
    {
        // Saves maxLevel and one best score per level under keys numbered from BestScoreLevel1. A
        // NullPointerException, such as one from unset preferences or scores, stops the saving
        // quietly.
        super.onDestroy();
        try
        {
            GameData.prefsEditor.putInt("LastOpenLevel", maxLevel);
            for (int i = 0; i < levelSizes.length; i++)
            {
                GameData.prefsEditor.putInt("BestScoreLevel" + (i + 1), highScores[i]);
            }
            GameData.prefsEditor.commit();
            System.gc();
        } catch (java.lang.NullPointerException ignored)
        {
        }
    }

    @Override
    public void onInitializationComplete() {
        AdsInitializer.loadAds();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads initialization failed with error: [" + error + "] " + message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back goes through releaseAndFinish, so timers and bitmaps are freed before finishing;
        // returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            releaseAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        // The tick stops while the activity is paused and restarts on resume, so the game state
        // does not advance in the background.
        super.onPause();
        if (timer != null) timer.stop();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (timer != null) timer.start();
    }

    /**
     * INIT becomes PLAY on the first tick; PLAY becomes COMPLETE and then FINISHED when the board
     * is cleared; FINISHED becomes PLAY once the next level is dealt.
     */
    public enum GameState
    {
        INIT,
        PLAY,
        COMPLETE,
        FINISHED;
    }

    /**
     * SHIRT is face down and tappable, FACE is turned up, and NON_VISIBLE is a matched card that
     * drawCell skips.
     */
    public enum CardState
    {
        SHIRT,
        FACE,
        NON_VISIBLE;
    }
}
