/*
 * Runs the colour-count game in an emulated Android runtime and checks levels, wins, losses,
 * saving and ball physics. `open` starts a level through the shared `Screens` helper and then
 * calls the surface callbacks itself. Tests read the game's static fields (`colorCounts`,
 * `isMaxColor`, `showWin`, `currentLevel`, `highestLevel`, `columnCount`) directly. These statics
 * are shared by every test. `@After` tears down whatever activity the test left open. `Ball` is
 * tested alone, by measuring how far one update moves it.
 */
package com.bradezo.gamespack.ball_color;

import static com.bradezo.gamespack.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.ViewGroup;

import app.res.GameData;
import app.res.ViewIds;

import com.bradezo.gamespack.Screens;
import com.bradezo.gamespack.levels;

import java.util.List;
import java.util.stream.IntStream;

import model.Ball;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BallColorTest {
    /**
     * Kept in a field so `leave` can destroy whichever activity the test opened; it is null when a
     * test has already destroyed its own activity.
     */
    private ActivityController<BallColorMain> controller;

    /**
     * Opens the level and plays the host's part: the surface is created, then sized.
     */
    private BallColorMain open(int level) {
        controller = Screens.openLevel(ViewIds.ballColorButton, level, BallColorMain.class);
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The game view must be the first child of the first child of the content frame, or this
        // cast fails.
        BallColorView view = (BallColorView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The surface is created before it is sized, in that order, as the host would do; 320 by
        // 470 is the area the balls are placed in.
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, 320, 470);
        return controller.get();
    }

    @After
    public void leave() {
        // `leavingSavesTheHighestLevel` destroys its activity and clears the field, so this check
        // stops a second destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static int ballCount() {
        // The total is the sum of the per-colour counts; on level 1 it is 10.
        return IntStream.of(BallColorMain.colorCounts).sum();
    }

    private static void tapColour(BallColorMain game, boolean mostBalls) {
        int colour = 0;
        // Walks `isMaxColor` from index 0 to the first colour whose flag equals `mostBalls`.
        // Passing true picks a winning colour, false a losing one. At least one matching entry
        // must exist.
        while (BallColorMain.isMaxColor[colour] != mostBalls) {
            colour++;
        }
        game.colorButtons[colour].performClick();
    }

    @Test
    public void levelFillsTheAreaWithItsBallsAndOneButtonPerColour() {
        BallColorMain game = open(1);
        assertEquals(10, ballCount());
        // There is one button per entry of `GameData.colorImageIds`, and the row holds all six.
        assertEquals(GameData.colorImageIds.size(), game.colorButtons.length);
        ViewGroup row = game.findViewById(ViewIds.buttonRow);
        assertEquals(6, row.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertNotNull(game.colorButtons[i].getBackground());
        }
    }

    @Test
    public void colourWithMostBallsWinsTheNextLevel() {
        // Level 10 is the last of its grid size: the next level has 10 balls in 5 columns.
        BallColorMain game = open(10);
        // `currentLevel` is zero-based: `open(10)` plays index 9, and winning it moves to index
        // 10.
        assertEquals(4, BallColorMain.columnCount);
        tapColour(game, true);
        assertTrue(BallColorMain.showWin);
        // The second of idle time lets the win banner end and the next level be built.
        idle(1000);
        assertFalse(BallColorMain.showWin);
        assertEquals(10, BallColorMain.currentLevel);
        assertEquals(10, BallColorMain.highestLevel);
        assertTrue(levels.newLevelUnlocked);
        assertEquals(10, ballCount());
        assertEquals(5, BallColorMain.columnCount);
    }

    @Test
    public void lastLevelWonIsPlayedAgain() {
        int last = BallColorMain.levelTable.length - 1;
        // Seeds the stored highest level with the last index before the activity starts, so the
        // last level can be opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("Learn2Spell", Context.MODE_PRIVATE)
                .edit().putInt("CountLastOpenLevel", last).commit();
        BallColorMain game = open(last + 1);
        tapColour(game, true);
        idle(1000);
        assertFalse(BallColorMain.showWin);
        // Winning the last level keeps play at that index instead of going past the end of
        // `levelTable`.
        assertEquals(last, BallColorMain.currentLevel);
        assertEquals(last, BallColorMain.highestLevel);
        assertEquals(55, ballCount());
    }

    @Test
    public void otherColourLosesAndReplaysTheLevel() {
        BallColorMain game = open(1);
        tapColour(game, false);
        assertTrue(BallColorMain.showLose);
        idle(1000);
        assertFalse(BallColorMain.showLose);
        // A loss leaves level index 0 and refills it with the same 10 balls.
        assertEquals(0, BallColorMain.currentLevel);
        assertEquals(10, ballCount());
    }

    @Test
    public void leavingSavesTheHighestLevel() {
        open(1);
        // `highestLevel` is set directly. Destroying the activity must write it under
        // "CountLastOpenLevel"; clearing the field keeps `leave` from destroying it again.
        BallColorMain.highestLevel = 4;
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(4, GameData.prefs.getInt("CountLastOpenLevel", 0));
    }

    /**
     * Where a ball moves in one frame when it is alone in the middle of a large area.
     */
    private static float[] speedOf(Ball ball) {
        // At (500, 500) in a 1000 by 1000 area with radius 20, the ball touches no edge, so the
        // change after one update is its per-frame speed. The ball is left moved, so callers place
        // it again.
        ball.x = 500;
        ball.y = 500;
        ball.update(List.of(ball));
        return new float[] {ball.x - 500, ball.y - 500};
    }

    @Test
    public void ballsBounceOffTheEdgesAndOffEachOther() {
        Ball ball = new Ball(1000, 1000, 20);
        float[] speed = speedOf(ball);
        // Put at the corner it heads for, it crosses both edges and turns back.
        ball.x = speed[0] > 0 ? 1000 : 0;
        ball.y = speed[1] > 0 ? 1000 : 0;
        ball.update(List.of(ball));
        float[] after = speedOf(ball);
        // Both components must come back reversed, within 0.001.
        assertEquals(-speed[0], after[0], 1e-3);
        assertEquals(-speed[1], after[1], 1e-3);

        Ball a = new Ball(1000, 1000, 20);
        Ball b = new Ball(1000, 1000, 20);
        float[] speedA = speedOf(a);
        float[] speedB = speedOf(b);
        // b waits just ahead of where a moves to, the two closing in: they trade speeds.
        a.x = 500;
        a.y = 500;
        // `b` sits at `a`'s next spot, offset back by a tenth of their relative speed. For
        // example, with `speedA` (2, 0) and `speedB` (-1, 0), `b.x` = 500 + 2 − 0.1 × (−3) =
        // 502.3. `a` moves to 502, overlapping `b` while the two approach.
        b.x = 500 + speedA[0] - 0.1f * (speedB[0] - speedA[0]);
        b.y = 500 + speedA[1] - 0.1f * (speedB[1] - speedA[1]);
        a.update(List.of(a, b));
        // Each speed is measured alone after the collision; `a` must now carry `b`'s old speed and
        // `b` must carry `a`'s.
        float[] tradedA = speedOf(a);
        float[] tradedB = speedOf(b);
        assertEquals(speedB[0], tradedA[0], 1e-3);
        assertEquals(speedB[1], tradedA[1], 1e-3);
        assertEquals(speedA[0], tradedB[0], 1e-3);
        assertEquals(speedA[1], tradedB[1], 1e-3);
    }
}
