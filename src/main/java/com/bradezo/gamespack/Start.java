package com.bradezo.gamespack;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.res.GameData;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.bradezo.gamespack.ball_color.BallColorMain;
import com.bradezo.gamespack.memory.MemoryMain;
import com.bradezo.gamespack.shape.ShapeMain;
import com.bradezo.gamespack.words_games.WordMain;
import com.bradezo.gamespack.words_games.WordYesNo;

import util.ScreenMetrics;

/**
 * The launcher: fills GameData, restores the games' saved progress and offers one button per game.
 */
public class Start extends Activity {
    /**
     * The screen height less the system bars. It starts as the whole display; the games set it
     * again once their window's insets are known.
     */
    public static int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.start);
        GameData.prefs = getSharedPreferences("Learn2Spell", MODE_PRIVATE);
        GameData.prefsEditor = GameData.prefs.edit();
        GameData.winBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.win);
        GameData.loseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lose);
        screenHeight = ScreenMetrics.getDisplayMetrics(getWindowManager()).heightPixels;
        restoreProgress(GameData.prefs);
        findViewById(ViewIds.shapeButton).setOnClickListener(v -> openLevels(levels.SHAPE));
        findViewById(ViewIds.ballColorButton).setOnClickListener(v -> openLevels(levels.BALL_COLOR));
        findViewById(ViewIds.memoryButton).setOnClickListener(v -> openLevels(levels.MEMORY));
        findViewById(ViewIds.spellingButton).setOnClickListener(v -> startActivity(new Intent(this, WordMain.class)));
        findViewById(ViewIds.yesNoButton).setOnClickListener(v -> startActivity(new Intent(this, WordYesNo.class)));
    }

    /**
     * Reads back what the games save when they close, under the same keys.
     */
    private void restoreProgress(SharedPreferences prefs) {
        ShapeMain.highestLevel = prefs.getInt("ShapeLastOpenLevel", 0);
        BallColorMain.highestLevel = prefs.getInt("CountLastOpenLevel", 0);
        MemoryMain.maxLevel = prefs.getInt("LastOpenLevel", 0);
        MemoryMain.highScores = new int[MemoryMain.levelSizes.length];
        for (int i = 0; i < MemoryMain.highScores.length; i++) {
            MemoryMain.highScores[i] = prefs.getInt("BestScoreLevel" + (i + 1), 0);
        }
        WordMain.currentLevel = prefs.getInt("Level_en", 0);
    }

    private void openLevels(String game) {
        startActivity(new Intent(this, levels.class).putExtra(levels.GAME, game));
    }
}
