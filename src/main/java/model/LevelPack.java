package model;

import java.util.List;

/**
 * The words of the spelling games, in order, and the letters that fill up the choices.
 */
public class LevelPack {
    private final List<Level> levels;
    private final String letterPool;

    public LevelPack(List<Level> levels, String letterPool) {
        this.levels = levels;
        this.letterPool = letterPool;
    }

    public List<Level> getLevels() {
        return levels;
    }

    public int getLevelCount() {
        return levels.size();
    }

    public String getLetterPool() {
        return letterPool;
    }
}
