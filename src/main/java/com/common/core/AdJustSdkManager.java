package com.common.core;

import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

public class AdJustSdkManager {

    /**
     * isDebug alone picks sandbox or production. is2Web picks the logging: verbose when true,
     * suppressed when false. SUPRESS is paired with the constructor's extra true flag, because
     * Adjust honours the suppress level only when that flag is set.
     */
    public void init(Context context, String token, boolean isDebug, boolean is2Web) {
        Log.d("unity um", "unity adjust 初始化: ");
        String environment = isDebug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = null;
        if (is2Web) {
            config = new AdjustConfig(context, token, environment);
            config.setLogLevel(LogLevel.VERBOSE);
        } else {
            config = new AdjustConfig(context, token, environment, true);
            config.setLogLevel(LogLevel.SUPRESS);
        }

        Adjust.onCreate(config);
    }

    public void trackEvent(String key) {
        AdjustEvent event = new AdjustEvent(key);
        Adjust.trackEvent(event);

    }

    public void trackEvent2(String eventName, String[]customKeys, String[] customVal) {
        // An event is sent only when both arrays are non-empty and the same length. Any other
        // input drops the event silently, and nothing partial is sent.
        if (customKeys == null || customKeys.length == 0) {
            return;
        }
        if (customVal == null || customVal.length == 0) {
            return;
        }
        if (customKeys.length != customVal.length) {
            return;
        }
        AdjustEvent event = new AdjustEvent(eventName);
        // Keys and values pair by index, so customKeys[i] goes out with customVal[i].
        for(int i = 0; i < customKeys.length; i ++) {
            event.addPartnerParameter(customKeys[i], customVal[i]);
        }
        Adjust.trackEvent(event);
    }

    public void onResume() {
        Adjust.onResume();
    }

    public void onPause() {
        Adjust.onPause();
    }
}
