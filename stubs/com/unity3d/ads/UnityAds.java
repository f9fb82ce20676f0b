// Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here: initialize reports
// completion to its listener on the main thread, load and show only log the call, and no ad is
// ever shown, so play goes on at once.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class UnityAds {
    private static final String TAG = "UnityAds";

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        Log.i(TAG, "initialize " + gameId);
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void load(String placementId) {
        Log.i(TAG, "load " + placementId);
    }

    public static void show(Activity activity, String placementId) {
        Log.i(TAG, "show " + placementId + ": no ad");
    }
}
