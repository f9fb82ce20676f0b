/*
 * Shows the level-complete screen and decides where its next button leads by comparing the shared
 * WordMain.currentLevel with the stored level count. On the last level the button resets the level
 * to 1. Otherwise it advances the level and saves it when it is higher than the saved one. Either
 * way an ad is shown and WordMain is restarted with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.bradezo.gamespack.words_games;

import app.res.GameData;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import util.AdsInitializer;

public class WordSuccess extends Activity implements IUnityAdsInitializationListener {
    private WordSuccess getActivity() {
        return this;
    }

    private int getSavedLevel() {
        return GameData.prefs.getInt("Level_en", 0);
    }

    /**
     * Returns -1 when no count is stored, which sends onCreate into the restart branch for any
     * currentLevel of -1 or more.
     */
    private int getLevelCount() {
        return GameData.prefs.getInt("NoLevels", -1);
    }

    /**
     * Saves the highest level reached, writing it at once with commit on the shared editor.
     */
    private void saveLevel(int curLevel) {
        SharedPreferences.Editor editor = GameData.prefsEditor;

        editor.putInt("Level_en", curLevel);
        editor.commit();
    }

    @Override
    public void onInitializationComplete() {
        AdsInitializer.loadAds();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads initialization failed with error: [" + error + "] " + message);
    }

    /**
     * Back returns to WordMain with currentLevel unchanged, so that level is played again.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getActivity(), WordMain.class);

        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.wordSuccess);
        // Ad initialization reports back to this activity, whose onInitializationComplete then
        // loads ads.
        AdsInitializer.initialize(this, this);

        Button nextBtn = findViewById(ViewIds.nextButton);

        if (WordMain.currentLevel >= getLevelCount()) {
            nextBtn.setBackgroundResource(GameData.restartBackground);
            nextBtn.setOnClickListener(view -> {
                WordMain.currentLevel = 1;
                AdsInitializer.showAd(getActivity());

                Intent i = new Intent(getActivity(), WordMain.class);

                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
        } else {
            nextBtn.setOnClickListener(view -> {
                // The pre-increment moves a player on level 4 to 5, and 5 is saved only if the
                // saved level is below 5.
                if (++WordMain.currentLevel > getSavedLevel()) {
                    saveLevel(WordMain.currentLevel);
                }

                AdsInitializer.showAd(getActivity());

                Intent i = new Intent(getActivity(), WordMain.class);

                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
        }
    }
}
