/*
 * Tells whether the configuration's current screen width, in dp, reaches a threshold.
 */
package util;

import android.content.res.Resources;

public class ScreenSizes {
    public static boolean isWidthAtLeast(int dp, Resources res) {
        return res.getConfiguration().screenWidthDp >= dp;
    }
}
