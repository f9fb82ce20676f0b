/*
 * Builds a scrollable five-column grid of numbered buttons for the game that the GAME extra names,
 * taking the level count and the highest reached level from that game's statics. Tapping a button
 * stores its 0-based index as that game's current level and starts the game screen. A game that
 * sets newLevelUnlocked makes onResume rebuild the grid, so newly reached levels are open when the
 * player returns.
 */
package com.bradezo.gamespack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ScrollView;

import com.bradezo.gamespack.ball_color.BallColorMain;
import com.bradezo.gamespack.memory.MemoryMain;
import com.bradezo.gamespack.shape.ShapeMain;

/**
 * The level screen of the game that the intent names: one button per level, those up to the
 * highest reached open and the rest locked. A tap sets the game's level and starts it.
 */
public class levels extends Activity {
    /**
     * Key of the intent extra; its value is one of the three names below, as Start's openLevels
     * passes it.
     */
    public static final String GAME = "game";
    public static final String SHAPE = "shape";
    public static final String BALL_COLOR = "ballColor";
    public static final String MEMORY = "memory";
    private static final int COLUMNS = 5;

    /**
     * Set by a game that reaches a level beyond its highest; the buttons are built again on resume.
     */
    public static boolean newLevelUnlocked;

    private String game;
    private GridLayout grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = getIntent().getStringExtra(GAME);
        grid = new GridLayout(this);
        grid.setColumnCount(COLUMNS);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        setContentView(scroll);
        buildButtons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so one unlock rebuilds the grid once.
        if (newLevelUnlocked) {
            newLevelUnlocked = false;
            buildButtons();
        }
    }

    private void buildButtons() {
        int count;
        int highest;
        if (SHAPE.equals(game)) {
            count = ShapeMain.levelSizes.length;
            highest = ShapeMain.highestLevel;
        } else if (BALL_COLOR.equals(game)) {
            count = BallColorMain.levelTable.length;
            highest = BallColorMain.highestLevel;
        } else {
            // Any other value, a missing extra included, falls through to the memory game.
            count = MemoryMain.levelSizes.length;
            highest = MemoryMain.maxLevel;
        }
        // Each button takes a fifth of the display width, e.g. 1080 px gives 216 px per button.
        int width = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        // Clears the old buttons so that a rebuild does not append a second set.
        grid.removeAllViews();
        for (int i = 0; i < count; i++) {
            final int level = i;
            Button button = new Button(this);
            button.setText(String.valueOf(i + 1));
            // highest is 0-based: with highest 2, buttons 1 to 3 are enabled and the rest are
            // locked.
            button.setEnabled(i <= highest);
            button.setOnClickListener(v -> openLevel(level));
            grid.addView(button, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void openLevel(int level) {
        Class<?> screen;
        if (SHAPE.equals(game)) {
            ShapeMain.currentLevel = level;
            screen = ShapeMain.class;
        } else if (BALL_COLOR.equals(game)) {
            BallColorMain.currentLevel = level;
            screen = BallColorMain.class;
        } else {
            MemoryMain.level = level;
            screen = MemoryMain.class;
        }
        startActivity(new Intent(this, screen));
    }
}
