package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One word to spell and the name of its picture.
 */
public class Level {
    /**
     * Two rows of eight letters to choose from.
     */
    private static final int CHOICE_COUNT = 16;
    private static final Random random = new Random();

    private final String word;
    private final String imageName;

    public Level(String word, String imageName) {
        this.word = word;
        this.imageName = imageName;
    }

    public String getWord() {
        return word;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * One string per letter of the word, " " where the word has a space.
     */
    public String[] getLetters() {
        String[] letters = new String[word.length()];
        for (int i = 0; i < letters.length; i++) {
            letters[i] = String.valueOf(word.charAt(i));
        }
        return letters;
    }

    /**
     * The word's letters, filled up with random letters of the pool to two rows of eight, in a
     * new random order at every call.
     */
    public String[] getChoices(String letterPool) {
        List<String> choices = new ArrayList<>();
        for (String letter : getLetters()) {
            if (!letter.equals(" ")) {
                choices.add(letter);
            }
        }
        while (choices.size() < CHOICE_COUNT) {
            choices.add(String.valueOf(letterPool.charAt(random.nextInt(letterPool.length()))));
        }
        Collections.shuffle(choices, random);
        return choices.toArray(new String[0]);
    }
}
