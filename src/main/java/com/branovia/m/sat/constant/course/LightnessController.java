package com.branovia.m.sat.constant.course;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness of one activity window on the 0..255 scale of the system setting. Changing it
 * touches only the window, not the system setting.
 */
public class LightnessController {

    private LightnessController() {
    }

    /**
     * The window's own brightness when one is set, otherwise the system brightness.
     */
    public static int getLightness(Activity activity) {
        float windowBrightness = activity.getWindow().getAttributes().screenBrightness;
        if (windowBrightness >= 0) {
            return Math.round(windowBrightness * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * Sets the window brightness. 0 is kept at 1/255, since a brightness of 0 can switch the screen
     * off.
     */
    public static void setLightness(Activity activity, int lightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(1, Math.min(lightness, 255)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
