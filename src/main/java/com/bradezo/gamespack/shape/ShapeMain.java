/*
 * Runs the shape puzzle screen. onCreate takes the grid size and theme for the current level from
 * static tables, builds the views and starts a ticker. The ticker's callback acts on flags
 * (playSoundPending, playWinSoundPending) that are set elsewhere. When a level-advance request is
 * seen, it plays the next clip in rotation if sound is on, then advanceLevel raises the level,
 * updates the grid size and theme, and startLevel resets the board. Level and theme state live in
 * static fields that other classes share. Folding posture and system-bar insets adjust the board
 * padding, the button margin and Start.screenHeight.
 */
package com.bradezo.gamespack.shape;

import app.res.GameData;
import app.InsetsHelper;
import app.res.LayoutIds;
import app.res.ResIdsPrimary;
import app.res.ViewIds;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import com.bradezo.gamespack.Start;
import com.bradezo.gamespack.levels;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

import util.AdsInitializer;
import util.CountdownTimer;
import util.ScreenMetrics;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ShapeMain extends AppCompatActivity implements IUnityAdsInitializationListener {

	/**
	 * Row index into levelSizes, so it must stay within 0..99 because the table has 100 rows.
	 */
	public static int currentLevel;
	/**
	 * Raised only by advanceLevel, and saved under "ShapeLastOpenLevel" in onDestroy.
	 */
	public static int highestLevel;
	/**
	 * ThreadLocal values are visible only to the thread that set them, which is the thread running
	 * onCreate; other threads read null.
	 */
	public static final ThreadLocal<ShapeView> activeShapeView = new ThreadLocal<>();
	public static final ThreadLocal<View> activeContextView = new ThreadLocal<>();

	public static int gridWidth;
	public static int gridHeight;
	public static int currentTheme;
	public static float shadeAmount = 0.3F;
	public static int themeIndex;
	public static int soundIndex = 0;
	/**
	 * The ticker callback clears this flag and then advances the level, whether or not sound is
	 * enabled.
	 */
	public static boolean playSoundPending = false;
	/**
	 * Cleared when a level-advance request is taken and set again by startLevel.
	 */
	public static boolean boardReady=true;
	public static boolean playWinSoundPending=false;
	public static int screenState;

	static Random random;
	static DisplayMetrics displayMetrics;
	/**
	 * ARGB colour with full alpha (0xFF). The colour picker replaces it and the board is redrawn.
	 */
	public static int pickedColor = 0xFF00243D;

	Configuration configuration;
	MediaPlayer mediaPlayer;
	CountdownTimer ticker;

	/**
	 * One {width, height} row per level, with five levels per size; the last twenty rows are all
	 * 12x12. For example, level 7 reads row 7, giving a 3x3 grid.
	 */
	public static int[][] levelSizes = new int[][]{
			{2,2},{2,2},{2,2},{2,2},{2,2},
			{3,3},{3,3},{3,3},{3,3},{3,3},
			{4,4},{4,4},{4,4},{4,4},{4,4},
			{5,5},{5,5},{5,5},{5,5},{5,5},
			{5,6},{5,6},{5,6},{5,6},{5,6},
			{6,6},{6,6},{6,6},{6,6},{6,6},
			{6,7},{6,7},{6,7},{6,7},{6,7},
			{7,7},{7,7},{7,7},{7,7},{7,7},
			{7,8},{7,8},{7,8},{7,8},{7,8},
			{8,8},{8,8},{8,8},{8,8},{8,8},
			{8,9},{8,9},{8,9},{8,9},{8,9},
			{9,9},{9,9},{9,9},{9,9},{9,9},
			{9,10},{9,10},{9,10},{9,10},{9,10},
			{10,10},{10,10},{10,10},{10,10},{10,10},
			{10,11},{10,11},{10,11},{10,11},{10,11},
			{11,11},{11,11},{11,11},{11,11},{11,11},
			{11,12},{11,12},{11,12},{11,12},{11,12},
			{12,12},{12,12},{12,12},{12,12},{12,12},
			{12,12},{12,12},{12,12},{12,12},{12,12},
			{12,12},{12,12},{12,12},{12,12},{12,12},
			{12,12},{12,12},{12,12},{12,12},{12,12}
	};

	public View colorButton;
	ShapeView shapeView;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			random = new Random();
			AdsInitializer.initialize(this, this);
			configuration = getResources().getConfiguration();
			System.gc();
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			gridWidth = levelSizes[currentLevel][0];
			gridHeight = levelSizes[currentLevel][1];
			// Both values start from the level modulo the theme count; with 3 themes, level 7
			// gives theme 1.
			themeIndex = currentLevel % GameData.themes.size();
			currentTheme = GameData.themes.get(currentLevel % GameData.themes.size());
			// Periodically handles the sound and level-advance requests raised by the board
			ticker = new CountdownTimer(500, () -> {
				try {
					if (GameData.soundEnabled) {
						if (playSoundPending) {
							playSoundPending = false;
							boardReady = false;
							releaseMediaPlayer();
							mediaPlayer = MediaPlayer.create(this, GameData.soundIds[soundIndex]);
							// The clip index wraps around, so with 3 clips it runs 0, 1, 2, 0.
							soundIndex++;
							if (soundIndex == GameData.soundIds.length) {
								soundIndex = 0;
							}
							// MediaPlayer.create returns null when it cannot build a player; the
							// level still advances in that case.
							if (mediaPlayer != null) {
								mediaPlayer.start();
							}
							advanceLevel();
						}
						if (playWinSoundPending){
							playWinSoundPending=false;
							releaseMediaPlayer();
							mediaPlayer = MediaPlayer.create(ShapeView.contextHolder.get(), ResIdsPrimary.winSound);
							if (mediaPlayer != null) {
								mediaPlayer.start();
							}
						}
					} else {
						// With sound off, the clip rotation still moves and the level still
						// advances, so progress does not depend on sound; a win request is simply
						// dropped.
						if (playSoundPending) {
							playSoundPending = false;
							boardReady = false;
							soundIndex++;
							if (soundIndex == GameData.soundIds.length) {
								soundIndex = 0;
							}
							advanceLevel();
						}
						if (playWinSoundPending) {
							playWinSoundPending = false;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			ticker.setDelay(500);
			ticker.start();
			initViews();
			// Resetting the board is retried once after garbage collection; a second
			// OutOfMemoryError closes the screen with RESULT_OK.
			try {
				setShapeView(shapeView);
				setContext(colorButton);
				shapeView.resetBoard();
			} catch (OutOfMemoryError e) {
				System.gc();
				try {
					setShapeView(shapeView);
					setContext(colorButton);
					shapeView.resetBoard();
				} catch (OutOfMemoryError o) {
					setResult(Activity.RESULT_OK);
					finish();
				}
			}
			// Each window layout snapshot is handed to handleWindowInsets, which acts only on
			// folding features.
			InsetsHelper.register(this, snapshot -> {
				handleWindowInsets(snapshot);
				return null;
			});
		} catch (NullPointerException npe) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Saves the highest level reached before the board is recycled; a NullPointerException
			// here is ignored so teardown still finishes.
			GameData.prefsEditor.putInt("ShapeLastOpenLevel", highestLevel);
			GameData.prefsEditor.commit();
			if (shapeView != null) {
				shapeView.recycle();
			}
			shapeView = null;
			System.gc();
		} catch (NullPointerException ignore) {
		}
	}

	@Override
	public void onInitializationComplete() {
		AdsInitializer.loadAds();
	}

	@Override
	public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
		Log.e("UnityAdsExample", "Unity Ads initialization failed with error: [" + error + "] " + message);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and closes the screen through finishGame.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishGame();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume, which starts the ticker again.
		if (ticker != null){
			ticker.stop();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (colorButton != null) {
			colorButton.setBackgroundResource(GameData.backgroundRes);
		}
		if (ticker != null){
			ticker.start();
		}
	}

	@Override
	public void onStop() {
		// The player is released before the activity stops, so no clip keeps playing in the
		// background.
		releaseMediaPlayer();
		super.onStop();
	}

	public void openColorPicker() {
		// The dialog opens on the current colour. OK stores the new colour and redraws the board;
		// cancel changes nothing.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, pickedColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				pickedColor = color;
				if (shapeView != null) {
					shapeView.invalidate();
				}
			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
			}
		});
		dialog.show();
	}

	public void setContext(View view) {
		activeContextView.set(view);
	}

	public void setShapeView(ShapeView view) {
		activeShapeView.set(view);
	}

	/**
	 * Moves one level forward. highestLevel only ever increases, and reaching a new highest sets
	 * levels.newLevelUnlocked.
	 */
	private void advanceLevel(){
		// Example: at currentLevel 4 with highestLevel 4, both become 5, the unlock flag is set
		// and the grid becomes 3x3 from row 5.
		currentLevel++;
		if (currentLevel > highestLevel){
			highestLevel = currentLevel;
			levels.newLevelUnlocked = true;
		}
		gridWidth=levelSizes[currentLevel][0];
		gridHeight=levelSizes[currentLevel][1];
		// Cycles through the themes: with 3 themes, index 2 goes back to 0.
		if (themeIndex + 1 < GameData.themes.size()){
			themeIndex++;
		}else{
			themeIndex = 0;
		}
		startLevel();
	}

	private void setupLayout() {
		setContentView(LayoutIds.SHAPE);
		screenState=0;
	}

	private void clearBackground(){
		if (colorButton != null) {
			colorButton.setBackgroundResource(0);
		}
	}

	private void applyInsetPadding(FoldingFeature feature) {
		View targetView = findViewById(ViewIds.SHAPE_VIEW);
		// When half opened, a vertical hinge pads the board on the right by the hinge width and a
		// horizontal hinge pads the bottom by its height; any other state clears the padding.
		if (feature.getState() == FoldingFeature.State.HALF_OPENED) {
			if (feature.getOrientation() == FoldingFeature.Orientation.VERTICAL) {
				targetView.setPadding(0, 0, feature.getBounds().width(), 0);
			} else {
				targetView.setPadding(0, 0, 0, feature.getBounds().height());
			}
		} else {
			resetPadding();
		}
	}

	private void handleWindowInsets(WindowLayoutInfo layoutInfo) {
		// Each folding feature is applied in turn, so with several features the last one decides
		// the padding.
		for (Object item : layoutInfo.getDisplayFeatures()) {
			if (item instanceof FoldingFeature) {
				applyInsetPadding((FoldingFeature) item);
			}
		}
	}

	private void resetPadding(){
		findViewById(ViewIds.SHAPE_VIEW).setPadding(0,0,0,0);
	}

	private void releaseMediaPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void initViews() {
		setupLayout();
		shapeView = findViewById(ViewIds.SHAPE_VIEW);
		colorButton = findViewById(ViewIds.COLOR_BUTTON);
		ViewGroup.LayoutParams colorButtonLayout = colorButton.getLayoutParams();
		displayMetrics = ScreenMetrics.getDisplayMetrics(getWindowManager());
		// The button is square, one eighth of the screen width; 1080 px gives 135 px.
		colorButtonLayout.width = displayMetrics.widthPixels / 8;
		colorButtonLayout.height = displayMetrics.widthPixels / 8;
		colorButton.setOnClickListener(v -> openColorPicker());
		ViewCompat.setOnApplyWindowInsetsListener(
				findViewById(ViewIds.ROOT),
				(insetsHostView, windowInsets) -> {
					Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
					// Display height minus the top and bottom bars; for example, 2400 − 80 − 48 =
					// 2272.
					Start.screenHeight = ScreenMetrics.getDisplayMetrics(getWindowManager()).heightPixels - systemBars.top - systemBars.bottom;
					if (colorButton != null) {
						ViewGroup.MarginLayoutParams params =
								(ViewGroup.MarginLayoutParams) colorButton.getLayoutParams();
						// Lifts the button above the navigation bar. The cast requires the
						// button's parent to supply margin layout params.
						params.bottomMargin = systemBars.bottom;
						colorButton.setLayoutParams(params);
					}
					// The board is laid out again on every insets pass, since screenHeight may
					// have changed.
					shapeView.relayout();
					return windowInsets;
				}
		);
	}

	public void startLevel(){
		boardReady = true;
		// The theme comes from themeIndex, which advanceLevel keeps inside the list; the modulo
		// also guards against the list shrinking.
		currentTheme = GameData.themes.get(themeIndex % GameData.themes.size());
		shapeView.resetBoard();
		shapeView.invalidate();
		// An ad is requested at the start of every level.
		AdsInitializer.showAd(this);
	}

	public void finishGame() {
		// Clears the background and stops audio before finishing. colorButton is set to null so
		// that later calls to clearBackground or onResume skip it.
		clearBackground();
		releaseMediaPlayer();
		setResult(RESULT_OK);
		colorButton=null;
		super.finish();
	}
}
