/*
 * Reads the whole asset into memory, parses it as UTF-8 JSON and turns each entry of levels into a
 * Level, in file order, wrapped with the letter pool in a LevelPack. Malformed JSON or any missing
 * key throws JSONException to the caller.
 */
package data;

import android.content.Context;

import model.Level;
import model.LevelPack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the level pack from the levels.json asset: {"letterPool": "...", "levels": [{"word": "...",
 * "image": "drawable name"}, ...]}.
 */
public class LevelLoader {
    private static final String ASSET = "levels.json";

    public static LevelPack load(Context context) throws JSONException, IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(ASSET)) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; the stream is closed
            // when the try block exits.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONObject pack = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
        JSONArray words = pack.getJSONArray("levels");
        List<Level> levels = new ArrayList<>();
        for (int i = 0; i < words.length(); i++) {
            JSONObject word = words.getJSONObject(i);
            levels.add(new Level(word.getString("word"), word.getString("image")));
        }
        return new LevelPack(levels, pack.getString("letterPool"));
    }
}
