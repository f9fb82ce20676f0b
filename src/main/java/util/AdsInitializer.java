package util;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * The one place the screens reach the ad service: each screen registers when it is created, loads
 * an ad once the service is ready and shows one between levels.
 */
public class AdsInitializer {
    // Placeholders until the app is registered with the ad service, which gives both ids.
    private static final String GAME_ID = AppInfo.packageName;
    private static final String PLACEMENT = "Interstitial_Android";
    private static final boolean TEST_MODE = false;

    /**
     * The service calls back the screen's onInitializationComplete once it is ready.
     */
    public static void initialize(Context context, IUnityAdsInitializationListener screen) {
        UnityAds.initialize(context, GAME_ID, TEST_MODE, screen);
    }

    public static void loadAds() {
        UnityAds.load(PLACEMENT);
    }

    public static void showAd(Activity activity) {
        UnityAds.show(activity, PLACEMENT);
    }
}
