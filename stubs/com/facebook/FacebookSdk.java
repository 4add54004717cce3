package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, which is not rebuilt here: it keeps the context it is initialised with.
 */
public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
