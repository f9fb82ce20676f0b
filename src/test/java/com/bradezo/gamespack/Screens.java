package com.bradezo.gamespack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Walks the app as a user does: the launcher, its buttons, the screens they start.
 */
public final class Screens {
    private Screens() {
    }

    public static Start start() {
        return Robolectric.buildActivity(Start.class).setup().get();
    }

    /**
     * Shows the screen that the given one started last, which must be of the given class.
     */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Start, the game's button, then the level screen's button of the 1-based level.
     */
    public static <T extends Activity> ActivityController<T> openLevel(int gameButton, int level, Class<T> game) {
        Start start = start();
        start.findViewById(gameButton).performClick();
        levels screen = next(start, levels.class).get();
        levelButtons(screen).get(level - 1).performClick();
        return next(screen, game);
    }

    public static List<View> levelButtons(levels screen) {
        ViewGroup scroll = screen.findViewById(android.R.id.content);
        ViewGroup grid = (ViewGroup) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            buttons.add(grid.getChildAt(i));
        }
        return buttons;
    }

    /**
     * Lets every sound play, and gathers each player made from now on.
     */
    public static List<ShadowMediaPlayer> sounds() {
        List<ShadowMediaPlayer> made = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
        return made;
    }

    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Lets a java.util.Timer's task fire, then runs what it posted.
     */
    public static void waitReal(long ms) throws InterruptedException {
        Thread.sleep(ms);
        ShadowLooper.idleMainLooper();
    }

    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static Bitmap draw(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /**
     * The ad stand-in's log lines so far that start with the given word.
     */
    public static List<String> adCalls(String word) {
        return ShadowLog.getLogsForTag("UnityAds").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(word)).collect(Collectors.toList());
    }
}
