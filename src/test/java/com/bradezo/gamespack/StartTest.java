/*
 * Robolectric tests that drive the launcher and the screens it opens. They check the buttons Start
 * shows, which levels each level screen leaves open from saved progress and from the unlock flag,
 * where the spelling game resumes, and that each game screen loads an ad. Preferences start empty
 * in each test, so Start restores every highest level as 0 unless a test saves other values and
 * launches Start again.
 */
package com.bradezo.gamespack;

import static com.bradezo.gamespack.Screens.adCalls;
import static com.bradezo.gamespack.Screens.idle;
import static com.bradezo.gamespack.Screens.levelButtons;
import static com.bradezo.gamespack.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.res.ViewIds;

import com.bradezo.gamespack.ball_color.BallColorMain;
import com.bradezo.gamespack.memory.MemoryMain;
import com.bradezo.gamespack.shape.ShapeMain;
import com.bradezo.gamespack.words_games.WordMain;
import com.bradezo.gamespack.words_games.WordSuccess;
import com.bradezo.gamespack.words_games.WordYesNo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode lets the launcher's window draw real pixels for the saved screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Also the way to start the app here: it launches what the manifest names as the launcher and
     * saves the screen to target/screens/start.png.
     */
    @Test
    public void launcherShowsOneButtonPerGame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager checks the manifest's launcher entry
        // rather than naming Start.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View screen = start.getWindow().getDecorView();
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/start.png")) {
            Screens.draw(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> labels = new ArrayList<>();
        collectButtons(screen, labels);
        assertEquals(List.of("Shape", "Ball colours", "Memory", "Spelling", "Yes/No"), labels);
    }

    /**
     * Walks the view tree depth first, so labels come out in layout order; the children of a
     * Button are never searched.
     */
    private static void collectButtons(View view, List<String> labels) {
        if (view instanceof Button) {
            labels.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), labels);
            }
        }
    }

    @Test
    public void levelScreensOpenLevelOneAndStartTheTappedLevel() {
        // The three arrays line up by index: button, expected level count, game class.
        int[] gameButtons = {ViewIds.shapeButton, ViewIds.ballColorButton, ViewIds.memoryButton};
        int[] levelCounts = {ShapeMain.levelSizes.length, BallColorMain.levelTable.length, MemoryMain.levelSizes.length};
        Class<?>[] games = {ShapeMain.class, BallColorMain.class, MemoryMain.class};
        for (int g = 0; g < games.length; g++) {
            Start start = Screens.start();
            start.findViewById(gameButtons[g]).performClick();
            levels screen = next(start, levels.class).get();
            List<View> buttons = levelButtons(screen);
            assertEquals(levelCounts[g], buttons.size());
            // With empty preferences the highest level is 0, so only the first button is open;
            // each game needs at least two levels for this check.
            assertTrue(buttons.get(0).isEnabled());
            assertFalse(buttons.get(1).isEnabled());
            buttons.get(0).performClick();
            assertEquals(games[g].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // Each pass tapped button 1, which stores the 0-based level 0.
        assertEquals(0, ShapeMain.currentLevel);
        assertEquals(0, BallColorMain.currentLevel);
        assertEquals(0, MemoryMain.level);
    }

    @Test
    public void reachedLevelsStayOpenOnReturnAndAfterARestart() {
        Start start = Screens.start();
        start.findViewById(ViewIds.memoryButton).performClick();
        var controller = next(start, levels.class);
        // Pausing and then resuming the level screen runs onResume, the path taken when the player
        // comes back from a game.
        controller.pause();
        // A game reaches level 3 while the level screen waits behind it.
        MemoryMain.maxLevel = 2;
        levels.newLevelUnlocked = true;
        controller.resume();
        // maxLevel 2 is 0-based, so button index 2, the third, must now be enabled.
        assertTrue(levelButtons(controller.get()).get(2).isEnabled());
        assertFalse(levels.newLevelUnlocked);

        // commit writes at once, so the next Start reads these values back in restoreProgress.
        start.getSharedPreferences("Learn2Spell", Context.MODE_PRIVATE).edit()
                .putInt("ShapeLastOpenLevel", 4).putInt("CountLastOpenLevel", 1).putInt("LastOpenLevel", 2)
                .putInt("BestScoreLevel1", 3).commit();
        // Zeroing the statics makes the checks below prove that the values come from the
        // preferences.
        ShapeMain.highestLevel = BallColorMain.highestLevel = MemoryMain.maxLevel = 0;
        int[] gameButtons = {ViewIds.shapeButton, ViewIds.ballColorButton, ViewIds.memoryButton};
        // The saved highest levels 4, 1 and 2 are 0-based, so 5, 2 and 3 buttons are open: the
        // last open button is at index open-1, and the one after it is locked.
        int[] open = {5, 2, 3};
        for (int g = 0; g < open.length; g++) {
            start = Screens.start();
            start.findViewById(gameButtons[g]).performClick();
            List<View> buttons = levelButtons(next(start, levels.class).get());
            assertTrue(buttons.get(open[g] - 1).isEnabled());
            assertFalse(buttons.get(open[g]).isEnabled());
        }
        // BestScoreLevel1 lands in highScores[0], since the keys count levels from 1.
        assertEquals(3, MemoryMain.highScores[0]);
    }

    @Test
    public void spellingOpensAtTheSavedWordAndYesNoOpensItsGame() {
        Start start = Screens.start();
        start.getSharedPreferences("Learn2Spell", Context.MODE_PRIVATE).edit().putInt("Level_en", 2).commit();
        // A second launch is needed because the first had already read the empty preferences.
        start = Screens.start();
        start.findViewById(ViewIds.spellingButton).performClick();
        WordMain words = next(start, WordMain.class).get();
        // The third word of the pack, "green", has five slots.
        assertEquals(5, ((ViewGroup) words.findViewById(ViewIds.answerRow)).getChildCount());
        // The same launcher also opens the yes/no game; next asserts the class of the started
        // screen.
        start.findViewById(ViewIds.yesNoButton).performClick();
        next(start, WordYesNo.class);
    }

    @Test
    public void gameScreensReachTheAdServiceAndPlayGoesOn() {
        // Start runs first so that GameData holds its preferences and bitmaps before the game
        // screens are built.
        Start start = Screens.start();
        Class<?>[] screens = {ShapeMain.class, BallColorMain.class, MemoryMain.class, WordSuccess.class, WordYesNo.class};
        for (Class<?> screen : screens) {
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
        }
        // Idling the main looper lets posted callbacks run before the UnityAds log lines are
        // counted: one load per screen.
        idle(10);
        assertEquals(screens.length, adCalls("load").size());

        WordSuccess success = Robolectric.buildActivity(WordSuccess.class).setup().get();
        success.findViewById(ViewIds.nextButton).performClick();
        assertEquals(1, adCalls("show").size());
        next(success, WordMain.class);
    }
}
