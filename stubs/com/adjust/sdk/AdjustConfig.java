package com.adjust.sdk;

import android.content.Context;

/**
 * Stand-in for Adjust's settings, which are not rebuilt here: the app token, the environment and the
 * log level. SUPRESS holds only when the constructor allowed it; else the level stays at INFO.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;
    private final boolean allowSuppressLogLevel;
    LogLevel logLevel = LogLevel.INFO;

    public AdjustConfig(Context context, String appToken, String environment) {
        this(context, appToken, environment, false);
    }

    public AdjustConfig(Context context, String appToken, String environment, boolean allowSuppressLogLevel) {
        this.appToken = appToken;
        this.environment = environment;
        this.allowSuppressLogLevel = allowSuppressLogLevel;
    }

    public void setLogLevel(LogLevel logLevel) {
        if (logLevel != LogLevel.SUPRESS || allowSuppressLogLevel) {
            this.logLevel = logLevel;
        }
    }
}
