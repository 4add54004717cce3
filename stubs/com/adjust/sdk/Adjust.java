package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust attribution SDK, which is not rebuilt here: with no server, it logs each
 * call (tag Adjust) at the config's level. Events before onCreate are dropped.
 */
public class Adjust {
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        log("start " + config.appToken + " in " + config.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        log("event " + event.eventToken + " " + event.partnerParameters);
    }

    public static void onResume() {
        log("resume");
    }

    public static void onPause() {
        log("pause");
    }

    private static void log(String message) {
        if (config != null && config.logLevel != LogLevel.SUPRESS) {
            Log.println(config.logLevel.priority, "Adjust", message);
        }
    }
}
