/*
 * Plays the pairs game on a grid of face-down cards and checks turning, matching, scoring, level
 * advance and saving. Cards are numbered row by row. `tap` turns a card number into a touch at its
 * cell centre, using the static grid geometry that `MemoryMain` exposes. Tests read static state
 * (`cards`, `faceIds`, `tries`, `cardsLeft`, `level`, `maxLevel`, `highScores`). `shownText`
 * captures the status line by drawing onto a canvas that records text. After a pair is turned,
 * tests wait 1500 ms through `Screens.waitReal` before checking the board.
 */
package com.bradezo.gamespack.memory;

import static com.bradezo.gamespack.Screens.idle;
import static com.bradezo.gamespack.Screens.waitReal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.res.GameData;
import app.res.ViewIds;

import com.bradezo.gamespack.Screens;
import com.bradezo.gamespack.levels;
import com.bradezo.gamespack.memory.MemoryMain.CardState;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MemoryTest {
    /**
     * Opens the level and waits the second until its board is dealt.
     */
    private static ActivityController<MemoryMain> open(int level) {
        ActivityController<MemoryMain> controller = Screens.openLevel(ViewIds.memoryButton, level, MemoryMain.class);
        // The board is only dealt after this second. `backBeforeTheBoardIsDealtLeavesCleanly`
        // opens without waiting to test the undealt state.
        idle(1000);
        return controller;
    }

    private static void tap(int card) {
        // With 3 columns, card 4 is row 1, column 1.
        int row = card / MemoryMain.cols;
        int column = card % MemoryMain.cols;
        // Touches the cell centre: x = (column + 0.5) × `cellWidth`, and y adds `topMargin` to
        // (row + 0.5) × `cellHeight`.
        Screens.tap(MemoryMain.memoryView, (column + 0.5f) * MemoryMain.cellWidth,
                MemoryMain.topMargin + (row + 0.5f) * MemoryMain.cellHeight);
    }

    private static CardState card(int card) {
        return MemoryMain.cards[card / MemoryMain.cols][card % MemoryMain.cols];
    }

    private static int partnerOf(int card) {
        // Linear search for another card with the same face id. If none exists, it throws
        // `AssertionError`, which fails the test.
        for (int other = 0; other < MemoryMain.rows * MemoryMain.cols; other++) {
            if (other != card && face(other) == face(card)) {
                return other;
            }
        }
        throw new AssertionError("no partner for " + card);
    }

    private static int face(int card) {
        return MemoryMain.faceIds[card / MemoryMain.cols][card % MemoryMain.cols];
    }

    /**
     * The line the board writes above its cards.
     */
    private static String shownText() {
        StringBuilder text = new StringBuilder();
        // Draws onto a 1 by 1 bitmap and overrides only `drawText`, so the result is every drawn
        // string joined in drawing order with nothing between them.
        MemoryMain.memoryView.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String shown, float x, float y, Paint paint) {
                text.append(shown);
            }
        });
        return text.toString();
    }

    @Test
    public void levelOneDealsTwoByTwoCardsFaceDown() {
        open(1);
        assertEquals(2, MemoryMain.cols);
        assertEquals(2, MemoryMain.rows);
        for (int card = 0; card < 4; card++) {
            assertEquals(CardState.SHIRT, card(card));
        }
        assertEquals("Tries: 0  Level: 1", shownText());
    }

    @Test
    public void cardsTurnAndPairsLeaveOrTurnBack() throws InterruptedException {
        open(2);
        int first = 0;
        int partner = partnerOf(first);
        // On the 3 by 2 board of level 2, `other` is card 1 or 2, whichever is not `first`'s
        // partner. `third` is the first card from 1 to 5 that is neither `partner` nor `other`.
        int other = partner == 1 ? 2 : 1;
        int third = IntStream.range(1, 6).filter(card -> card != partner && card != other).findFirst().getAsInt();

        tap(first);
        assertEquals(CardState.FACE, card(first));
        // `tries` counts pairs turned, so it stays 0 after one card and becomes 1 after the
        // second.
        assertEquals(0, MemoryMain.tries);
        tap(other);
        assertEquals(CardState.FACE, card(other));
        assertEquals(1, MemoryMain.tries);
        // A third card turns the unmatched pair back at once.
        tap(third);
        assertEquals(CardState.SHIRT, card(first));
        assertEquals(CardState.SHIRT, card(other));
        assertEquals(CardState.FACE, card(third));
        // Tapping a face-up card again changes nothing.
        tap(third);
        assertEquals(1, MemoryMain.tries);

        // `first` with `third` makes a second unmatched pair, so `tries` reaches 2 and `third`
        // turns back after the wait.
        tap(first);
        waitReal(1500);
        assertEquals(2, MemoryMain.tries);
        assertEquals(CardState.SHIRT, card(third));

        tap(first);
        tap(partner);
        waitReal(1500);
        // A matched pair becomes `NON_VISIBLE`, leaving 4 of the 6 cards.
        assertEquals(CardState.NON_VISIBLE, card(first));
        assertEquals(CardState.NON_VISIBLE, card(partner));
        assertEquals(4, MemoryMain.cardsLeft);
    }

    @Test
    public void clearedBoardScoresAndDealsTheNextLevel() throws InterruptedException {
        // Taken before the level opens, so the first sound played afterwards is `sounds.get(0)`.
        List<ShadowMediaPlayer> sounds = Screens.sounds();
        int sound = GameData.soundIds[MemoryMain.musicIndex];
        open(1);
        int partner = partnerOf(0);
        // On the 2 by 2 board, the other pair is card 1 or 2 with its partner; four taps clear the
        // board in 2 tries.
        int rest = partner == 1 ? 2 : 1;
        tap(0);
        tap(partner);
        tap(rest);
        tap(partnerOf(rest));
        waitReal(1500);
        assertEquals(0, MemoryMain.cardsLeft);
        idle(500);
        assertEquals(sound, sounds.get(0).getSourceResId());
        // The best score for level index 0 is the 2 tries just used.
        assertEquals(2, MemoryMain.highScores[0]);
        idle(500);
        // Index 1 is shown as "Level: 2" on a 3 by 2 board, and `tries` resets for the new board.
        assertEquals(1, MemoryMain.level);
        assertEquals(1, MemoryMain.maxLevel);
        assertTrue(levels.newLevelUnlocked);
        assertEquals(3, MemoryMain.cols);
        assertEquals(2, MemoryMain.rows);
        assertEquals("Tries: 0  Level: 2", shownText());
    }

    @Test
    public void lastLevelClearedIsDealtAgain() throws InterruptedException {
        int last = MemoryMain.levelSizes.length - 1;
        // Seeds the stored "LastOpenLevel" with the last index so the last level can be opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("Learn2Spell", Context.MODE_PRIVATE)
                .edit().putInt("LastOpenLevel", last).commit();
        open(last + 1);
        for (int card = 0; card < MemoryMain.rows * MemoryMain.cols; card++) {
            // A matched card stays face up until the wait, so when the loop reaches a partner
            // already tapped, this check skips it.
            if (card(card) == CardState.SHIRT) {
                tap(card);
                tap(partnerOf(card));
            }
        }
        waitReal(1500);
        idle(1000);
        assertEquals(last, MemoryMain.level);
        assertEquals(last, MemoryMain.maxLevel);
        assertEquals(CardState.SHIRT, card(0));
        // The level is shown one-based, and "Best" appears once the level has a score.
        assertEquals("Tries: 0  Level: " + (last + 1) + "  Best: 72", shownText());
    }

    @Test
    public void backBeforeTheBoardIsDealtLeavesCleanly() {
        ActivityController<MemoryMain> controller = Screens.openLevel(ViewIds.memoryButton, 1, MemoryMain.class);
        // Back is sent with a null event before dealing; the activity must still finish once the
        // pending second has passed.
        controller.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        idle(1000);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void progressAndBestScoresComeBackAfterARestart() {
        ActivityController<MemoryMain> controller = open(1);
        // Progress is written into the statics, then back and destroy persist it.
        MemoryMain.maxLevel = 2;
        MemoryMain.highScores[0] = 5;
        MemoryMain.highScores[MemoryMain.levelSizes.length - 1] = 7;
        controller.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        controller.pause().stop().destroy();

        // Clearing the statics, including setting `highScores` to null, shows that the values
        // checked next come from storage on reopening.
        MemoryMain.maxLevel = 0;
        MemoryMain.highScores = null;
        open(1);
        assertEquals(2, MemoryMain.maxLevel);
        assertEquals(7, MemoryMain.highScores[MemoryMain.levelSizes.length - 1]);
        // Level 1 shows its saved best of 5; the last level's 7 comes back too.
        assertEquals("Tries: 0  Level: 1  Best: 5", shownText());
    }
}
