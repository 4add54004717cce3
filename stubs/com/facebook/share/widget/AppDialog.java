package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * Part of the Facebook stand-in: a dialog that hands link content to the Facebook or Messenger app,
 * for a result under its own request code.
 */
abstract class AppDialog {
    private final Activity activity;
    private final String appPackage;
    private final int requestCode;

    AppDialog(Activity activity, String appPackage, int requestCode) {
        this.activity = activity;
        this.appPackage = appPackage;
        this.requestCode = requestCode;
    }

    static Intent intent(String appPackage) {
        return new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage(appPackage);
    }

    /** Whether an installed app takes the dialog's intent. */
    static boolean canShow(String appPackage) {
        return !FacebookSdk.getApplicationContext().getPackageManager()
                .queryIntentActivities(intent(appPackage), 0).isEmpty();
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(requestCode, callback, data -> new Sharer.Result());
    }

    public void show(ShareLinkContent content) {
        activity.startActivityForResult(intent(appPackage)
                .putExtra("quote", content.getQuote())
                .putExtra("link", content.getContentUrl()), requestCode);
    }
}
