package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for Adjust's log levels, which are not rebuilt here: each with the android.util.Log
 * priority it logs at; SUPRESS logs nothing.
 */
public enum LogLevel {
    VERBOSE(Log.VERBOSE), INFO(Log.INFO), SUPRESS(0);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
