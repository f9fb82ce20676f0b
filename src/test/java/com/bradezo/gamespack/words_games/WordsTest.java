/*
 * Checks the two word games and their letter model. The spelling game shows a picture, an answer
 * row of slots and a choice row of letters. A tapped letter fills the first empty slot and is
 * hidden, and tapping a filled slot gives the letter back. `WORDS` is the word order the tests
 * expect the game to follow. The yes/no game shows a picture and a word, shortens its timer after
 * each right answer, and finishes on a wrong answer or when time runs out. `Level` is checked on
 * its own for how it splits words and builds choices.
 */
package com.bradezo.gamespack.words_games;

import static com.bradezo.gamespack.Screens.idle;
import static com.bradezo.gamespack.Screens.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.GameData;
import app.res.ResIdsPrimary;
import app.res.ViewIds;

import com.bradezo.gamespack.Screens;
import com.bradezo.gamespack.Start;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {
    private static final List<String> WORDS = List.of("red", "blue", "green", "yellow", "pink");

    private static WordMain openSpelling() {
        Start start = Screens.start();
        start.findViewById(ViewIds.spellingButton).performClick();
        // `next` returns the controller of the activity that the click started.
        return next(start, WordMain.class).get();
    }

    /**
     * Every child of the row must be a `Button`, or the cast fails.
     */
    private static List<Button> buttons(WordMain game, int row) {
        ViewGroup group = game.findViewById(row);
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            buttons.add((Button) group.getChildAt(i));
        }
        return buttons;
    }

    private static String typed(WordMain game) {
        StringBuilder word = new StringBuilder();
        // Empty slots add nothing: a fresh word reads as "".
        buttons(game, ViewIds.answerRow).forEach(slot -> word.append(slot.getText()));
        return word.toString();
    }

    private static void spell(WordMain game, String letters) {
        for (char letter : letters.toCharArray()) {
            // For each letter, clicks the first visible choice showing it. Used choices are
            // hidden, so a repeated letter takes another button. `get` throws if no choice is
            // left.
            buttons(game, ViewIds.choiceRow).stream()
                    .filter(choice -> choice.getVisibility() == View.VISIBLE && choice.getText().toString().equals("" + letter))
                    .findFirst().get().performClick();
        }
    }

    @Test
    public void spellingShowsThePictureASlotPerLetterAndTwoRowsOfLetters() {
        WordMain game = openSpelling();
        assertNotNull(((ImageView) game.findViewById(ViewIds.picture)).getDrawable());
        // "red" gets 3 slots and 16 choices that include its three letters.
        assertEquals(3, buttons(game, ViewIds.answerRow).size());
        assertEquals("", typed(game));
        List<String> choices = new ArrayList<>();
        buttons(game, ViewIds.choiceRow).forEach(choice -> choices.add(choice.getText().toString()));
        assertEquals(16, choices.size());
        assertTrue(choices.containsAll(List.of("r", "e", "d")));
    }

    @Test
    public void letterFillsTheFirstSlotAndASlotGivesItBack() {
        Screens.sounds();
        WordMain game = openSpelling();
        spell(game, "r");
        assertEquals("r", typed(game));
        // Exactly one choice, the used "r", is hidden.
        long hidden = buttons(game, ViewIds.choiceRow).stream().filter(choice -> choice.getVisibility() == View.INVISIBLE).count();
        assertEquals(1, hidden);
        // Tapping the filled slot empties it and shows every choice again.
        buttons(game, ViewIds.answerRow).get(0).performClick();
        assertEquals("", typed(game));
        assertTrue(buttons(game, ViewIds.choiceRow).stream().allMatch(choice -> choice.getVisibility() == View.VISIBLE));
    }

    @Test
    public void wrongWordSoundsAndShakesAndCanBeMended() {
        List<ShadowMediaPlayer> sounds = Screens.sounds();
        WordMain game = openSpelling();
        // "der" fills all 3 slots with a wrong word: the wrong sound plays first, and both the
        // slot and the picture frame get an animation.
        spell(game, "der");
        assertEquals(ResIdsPrimary.wrongSound, sounds.get(0).getSourceResId());
        assertNotNull(buttons(game, ViewIds.answerRow).get(0).getAnimation());
        assertNotNull(game.findViewById(ViewIds.pictureFrame).getAnimation());
        // Emptying slots 0 and 2 leaves "e" in the middle. "rd" then fills slot 0 with "r" and
        // slot 2 with "d", making "red" and the second sound.
        buttons(game, ViewIds.answerRow).get(0).performClick();
        buttons(game, ViewIds.answerRow).get(2).performClick();
        spell(game, "rd");
        assertEquals("red", typed(game));
        assertEquals(ResIdsPrimary.rightSound, sounds.get(1).getSourceResId());
    }

    @Test
    public void rightWordLeadsToTheNextWordAndAfterTheLastToTheFirst() {
        Screens.sounds();
        WordMain game = openSpelling();
        // Runs `WORDS.size()` + 1 = 6 times; the sixth pass spells `WORDS.get(0)` again.
        for (int level = 0; level <= WORDS.size(); level++) {
            // Only the word shown opens the success screen; after the last word the first comes.
            spell(game, WORDS.get(level % WORDS.size()));
            idle(500);
            WordSuccess success = next(game, WordSuccess.class).get();
            success.findViewById(ViewIds.nextButton).performClick();
            game = next(success, WordMain.class).get();
            if (level < WORDS.size()) {
                // After each of the first five words, the next index is saved under "Level_en".
                assertEquals(level + 1, GameData.prefs.getInt("Level_en", 0));
            }
        }
        // Play goes on from the second word.
        assertEquals(1, WordMain.currentLevel);
        assertEquals(WORDS.get(1).length(), buttons(game, ViewIds.answerRow).size());
    }

    @Test
    public void yesNoGoesOnWhileRightAndEndsOnAWrongAnswerOrTimeout() {
        Start start = Screens.start();
        start.findViewById(ViewIds.yesNoButton).performClick();
        WordYesNo game = next(start, WordYesNo.class).get();
        assertNotNull(((ImageView) game.findViewById(ViewIds.picture)).getDrawable());
        assertTrue(WORDS.contains(((TextView) game.findViewById(ViewIds.wordText)).getText().toString()));
        idle(1000);
        // The time bar has advanced during the first second.
        assertTrue(((ProgressBar) game.findViewById(ViewIds.progressBar)).getProgress() >= 18);

        for (int round = 1; round <= 3; round++) {
            // Answers yes exactly when the shown word names the picture.
            boolean named = game.shownIndex == game.correctIndex;
            game.findViewById(named ? ViewIds.yesButton : ViewIds.noButton).performClick();
            assertEquals(round, WordYesNo.roundCount);
            // Each right answer cuts the time by 200 ms (round 3 leaves 4400) and resets the bar
            // to 0.
            assertEquals(5000 - 200 * round, game.durationMs);
            assertEquals(0, ((ProgressBar) game.findViewById(ViewIds.progressBar)).getProgress());
        }
        boolean named = game.shownIndex == game.correctIndex;
        // The opposite answer ends the game.
        game.findViewById(named ? ViewIds.noButton : ViewIds.yesButton).performClick();
        assertTrue(game.isFinishing());

        start.findViewById(ViewIds.yesNoButton).performClick();
        game = next(start, WordYesNo.class).get();
        // 5100 ms is past the starting 5000 ms, so the timeout finishes the game.
        idle(5100);
        assertTrue(game.isFinishing());
    }

    @Test
    public void choicesHoldTheWordsLettersInTwoRowsOfEight() {
        Level level = new Level("ice cream", "picture_red");
        // `getLetters` keeps every character, the space included.
        assertArrayEquals(new String[] {"i", "c", "e", " ", "c", "r", "e", "a", "m"}, level.getLetters());
        for (int i = 0; i < 3; i++) {
            // Repeated three times because the choices can differ between calls. Each time, the 8
            // letters of "icecream" plus 8 letters from "xyz" make 16.
            List<String> choices = new ArrayList<>(Arrays.asList(level.getChoices("xyz")));
            assertEquals(16, choices.size());
            for (String letter : "icecream".split("")) {
                // `remove` drops one occurrence, so "c" and "e" must each appear twice.
                assertTrue(choices.remove(letter));
            }
            assertTrue(choices.stream().allMatch(letter -> "xyz".contains(letter)));
        }
    }
}
