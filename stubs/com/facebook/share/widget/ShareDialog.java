package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook SDK's share dialog, which is not rebuilt here: it shares through the
 * Facebook app.
 */
public class ShareDialog extends AppDialog {
    private static final String APP = "com.facebook.katana";

    public ShareDialog(Activity activity) {
        super(activity, APP, 0xface);
    }

    public static boolean canShow(Class<? extends ShareLinkContent> contentType) {
        return canShow(APP);
    }
}
