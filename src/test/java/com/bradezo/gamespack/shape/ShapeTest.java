/*
 * Plays the odd-cell game: each level draws a grid in a theme colour with one cell shaded darker,
 * and tapping that cell advances. Tests render the board to a bitmap, find the shaded cell by its
 * exact pixel colour, and tap its centre using the same cell geometry. Further tests cover the
 * finish sound on the last level, the red/green/blue picker dialog for the background, padding for
 * a half-opened fold, and saving on back. Statics such as `pickedColor` are shared between tests,
 * so a test that changes one restores it.
 */
package com.bradezo.gamespack.shape;

import static com.bradezo.gamespack.Screens.adCalls;
import static com.bradezo.gamespack.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import app.res.GameData;
import app.res.ResIdsPrimary;
import app.res.ViewIds;

import com.bradezo.gamespack.Screens;
import com.bradezo.gamespack.Start;
import com.bradezo.gamespack.levels;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeTest {
    private static ActivityController<ShapeMain> open(int level) {
        return Screens.openLevel(ViewIds.shapeButton, level, ShapeMain.class);
    }

    private static float[] cellCentre(View board, int cell) {
        float width = board.getWidth() / (float) ShapeMain.gridWidth;
        // Cell width is board width over `gridWidth`. Cell height is `Start.screenHeight` less an
        // eighth of the board width, over `gridHeight`. For example, a board 320 wide with 2
        // columns gives cells 160 wide, and cell 3's centre x is 1.5 × 160 = 240.
        float height = (Start.screenHeight - board.getWidth() / 8) / (float) ShapeMain.gridHeight;
        return new float[] {(cell % ShapeMain.gridWidth + 0.5f) * width, (cell / ShapeMain.gridWidth + 0.5f) * height};
    }

    /**
     * The one cell drawn shaded by shadeAmount; every other cell is in the theme colour.
     */
    private static int oddCell(ShapeMain game, int theme) {
        View board = game.findViewById(ViewIds.SHAPE_VIEW);
        android.graphics.Bitmap shot = Screens.draw(board);
        // Expected shade: each channel is scaled by 1 − `shadeAmount` and truncated. For example,
        // with `shadeAmount` 0.2, a red of 200 becomes 160.
        float keep = 1 - ShapeMain.shadeAmount;
        int shaded = Color.rgb((int) (Color.red(theme) * keep), (int) (Color.green(theme) * keep), (int) (Color.blue(theme) * keep));
        int odd = -1;
        for (int cell = 0; cell < ShapeMain.gridWidth * ShapeMain.gridHeight; cell++) {
            float[] centre = cellCentre(board, cell);
            int color = shot.getPixel((int) centre[0], (int) centre[1]);
            // Only the first shaded cell is taken. Every other cell, including any second shaded
            // one, must equal the theme exactly.
            if (color == shaded && odd == -1) {
                odd = cell;
            } else {
                assertEquals("cell " + cell, theme, color);
            }
        }
        assertTrue(odd >= 0);
        // Pixel (1, 1) must show the background colour `pickedColor`.
        assertEquals(ShapeMain.pickedColor, shot.getPixel(1, 1));
        return odd;
    }

    private static void tapCell(ShapeMain game, int cell) {
        View board = game.findViewById(ViewIds.SHAPE_VIEW);
        float[] centre = cellCentre(board, cell);
        Screens.tap(board, centre[0], centre[1]);
    }

    @Test
    public void levelShowsItsGridInItsThemeWithOneShadedCell() {
        ShapeMain first = open(1).get();
        assertEquals(2, ShapeMain.gridWidth);
        assertEquals(2, ShapeMain.gridHeight);
        oddCell(first, GameData.themes.get(0));
        ShapeMain sixth = open(6).get();
        assertEquals(3, ShapeMain.gridWidth);
        assertEquals(3, ShapeMain.gridHeight);
        // Themes repeat: level 6 uses index 5 modulo the number of themes.
        oddCell(sixth, GameData.themes.get(5 % GameData.themes.size()));
    }

    @Test
    public void shadedCellPlaysASoundAndShowsTheNextLevel() {
        List<ShadowMediaPlayer> sounds = Screens.sounds();
        ShapeMain game = open(1).get();
        int odd = oddCell(game, GameData.themes.get(0));
        // On a 2 by 2 grid, (odd + 1) % 4 is always a different cell; a wrong tap neither advances
        // nor plays anything.
        tapCell(game, (odd + 1) % 4);
        idle(600);
        assertEquals(0, ShapeMain.currentLevel);
        assertTrue(sounds.isEmpty());

        // Read after the wrong tap, just before the right one, as the sound that tap should play.
        int sound = GameData.soundIds[ShapeMain.soundIndex];
        tapCell(game, odd);
        idle(500);
        assertEquals(sound, sounds.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
        assertEquals(1, ShapeMain.currentLevel);
        assertEquals(1, ShapeMain.highestLevel);
        assertTrue(levels.newLevelUnlocked);
        // The next level is drawn in theme 1, and exactly one "show" ad call is recorded by then.
        oddCell(game, GameData.themes.get(1));
        assertEquals(1, adCalls("show").size());
    }

    @Test
    public void lastLevelPlaysTheWinSoundAndStaysLast() {
        // Seeds "ShapeLastOpenLevel" so the last level can be opened directly.
        int last = ShapeMain.levelSizes.length - 1;
        RuntimeEnvironment.getApplication().getSharedPreferences("Learn2Spell", Context.MODE_PRIVATE)
                .edit().putInt("ShapeLastOpenLevel", last).commit();
        List<ShadowMediaPlayer> sounds = Screens.sounds();
        ShapeMain game = open(last + 1).get();
        // `currentTheme` is used because the last level's theme index depends on the level count.
        tapCell(game, oddCell(game, ShapeMain.currentTheme));
        idle(500);
        // The last level plays `winSound` instead of an entry of `soundIds`, and play stays on the
        // last index.
        assertEquals(ResIdsPrimary.winSound, sounds.get(0).getSourceResId());
        assertEquals(last, ShapeMain.currentLevel);
        assertEquals(last, ShapeMain.highestLevel);
    }

    private static SeekBar[] openPicker(ShapeMain game) {
        game.findViewById(ViewIds.COLOR_BUTTON).performClick();
        ViewGroup panel = (ViewGroup) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        // Children 1 to 3 of the dialog's panel are the red, green and blue bars.
        return new SeekBar[] {(SeekBar) panel.getChildAt(1), (SeekBar) panel.getChildAt(2), (SeekBar) panel.getChildAt(3)};
    }

    @Test
    public void colourPickerRepaintsTheBackgroundOnOkOnly() {
        ShapeMain game = open(1).get();
        int before = ShapeMain.pickedColor;
        SeekBar[] rgb = openPicker(game);
        // The bars open at the channels of the current `pickedColor`.
        assertEquals(Color.red(before), rgb[0].getProgress());
        assertEquals(Color.green(before), rgb[1].getProgress());
        assertEquals(Color.blue(before), rgb[2].getProgress());
        rgb[0].setProgress(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(before, ShapeMain.pickedColor);

        rgb = openPicker(game);
        rgb[0].setProgress(10);
        rgb[1].setProgress(200);
        rgb[2].setProgress(30);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Color.rgb(10, 200, 30), ShapeMain.pickedColor);
        assertEquals(Color.rgb(10, 200, 30), Screens.draw(game.findViewById(ViewIds.SHAPE_VIEW)).getPixel(1, 1));
        // Restores the shared static so later tests see the start colour.
        ShapeMain.pickedColor = before;
    }

    @Test
    public void halfOpenedFoldPadsTheBoardByTheHinge() {
        ShapeMain game = open(1).get();
        View board = game.findViewById(ViewIds.SHAPE_VIEW);
        WindowInfoTracker device = WindowInfoTracker.getOrCreate(game);
        // A vertical half-opened hinge from x 150 to 170 pads the right side by its width, 20.
        device.publish(new WindowLayoutInfo(List.of(new FoldingFeature(
                new Rect(150, 0, 170, 470), FoldingFeature.State.HALF_OPENED, FoldingFeature.Orientation.VERTICAL))));
        idle(0);
        assertEquals(20, board.getPaddingRight());
        // A horizontal hinge from y 200 to 230 clears the right padding and pads the bottom by 30.
        device.publish(new WindowLayoutInfo(List.of(new FoldingFeature(
                new Rect(0, 200, 320, 230), FoldingFeature.State.HALF_OPENED, FoldingFeature.Orientation.HORIZONTAL))));
        idle(0);
        assertEquals(0, board.getPaddingRight());
        assertEquals(30, board.getPaddingBottom());
        // A flat fold removes the padding; the empty layout published last leaves no fold for
        // later tests.
        device.publish(new WindowLayoutInfo(List.of(new FoldingFeature(
                new Rect(0, 200, 320, 230), FoldingFeature.State.FLAT, FoldingFeature.Orientation.HORIZONTAL))));
        idle(0);
        assertEquals(0, board.getPaddingBottom());
        device.publish(new WindowLayoutInfo(List.of()));
    }

    @Test
    public void backLeavesAndSavesTheHighestLevel() {
        ActivityController<ShapeMain> controller = open(1);
        ShapeMain.highestLevel = 3;
        // A real back key event must finish the activity, and destroying it saves the highest
        // level of 3.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(3, GameData.prefs.getInt("ShapeLastOpenLevel", 0));
    }
}
