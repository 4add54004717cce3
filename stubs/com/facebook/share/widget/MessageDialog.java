package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook SDK's Messenger dialog, which is not rebuilt here: it shares through the
 * Messenger app.
 */
public class MessageDialog extends AppDialog {
    private static final String APP = "com.facebook.orca";

    public MessageDialog(Activity activity) {
        super(activity, APP, 0xface + 1);
    }

    public static boolean canShow(Class<? extends ShareLinkContent> contentType) {
        return canShow(APP);
    }
}
