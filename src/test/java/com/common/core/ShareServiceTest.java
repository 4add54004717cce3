/*
 * Runs Facebook sharing, Messenger sharing, login, logout and the app-link market launch through
 * the share service of a launched MainActivity. Each test makes apps resolvable with install and
 * lets ShareService start an activity for result. It then answers through reply, which travels
 * back through MainActivity.onActivityResult. The outcome is read as the last message logged for
 * Unity.
 */
package com.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/** Facebook share, Messenger share, login and the app link, from MainActivity as launched. */
public class ShareServiceTest extends LaunchedAppTest {
    /**
     * Messages Unity receives on a successful and on a failed share.
     */
    private static final String SUC = "CallbackHandler.ShareSuc(ShareSuc)";
    private static final String FAIL = "CallbackHandler.ShareFail(ShareFail)";

    @Before
    public void logOut() {
        // The stubs keep the current token and profile in static fields that outlive each test, so
        // every test begins logged out.
        LoginManager.getInstance().logOut();
    }

    private void install(String appPackage) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = appPackage;
        app.activityInfo.name = appPackage + ".App";
        // Registers an activity for the Facebook platform action in that package. Without it, a
        // Messenger share fails at once.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage(appPackage), app);
    }

    /** The Facebook or Messenger app's reply to what the activity last started. */
    private Intent reply(int resultCode, Intent data) {
        // Takes the intent last started for a result and delivers the answer to it. If nothing was
        // started, reading intent throws NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
        return started;
    }

    @Test
    public void sharesLinkThroughFacebookApp() {
        install("com.facebook.katana");
        CommonCoreUtil.startShareFB("title", "quote", "https://example.com");

        Intent started = reply(Activity.RESULT_OK, new Intent());
        assertEquals("com.facebook.katana", started.getPackage());
        assertEquals("quote", started.getStringExtra("quote"));
        // The link extra must equal ShareService's url field, parsed as a Uri.
        assertEquals(Uri.parse(ShareService.getInstance().url), started.getParcelableExtra("link"));
        assertEquals(SUC, lastUnityMessage());
    }

    @Test
    public void shareCancelCountsAsSuccessAndErrorFails() {
        install("com.facebook.katana");
        CommonCoreUtil.startShareFB("title", "quote", "url");
        // A cancelled Facebook share still reports ShareSuc.
        reply(Activity.RESULT_CANCELED, null);
        assertEquals(SUC, lastUnityMessage());

        CommonCoreUtil.startShareFB("title", "quote", "url");
        // An error extra gives ShareFail even with RESULT_OK, because the stub callback manager
        // checks for it first.
        reply(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        assertEquals(FAIL, lastUnityMessage());
    }

    @Test
    public void sharesThroughMessenger() {
        install("com.facebook.orca");
        CommonCoreUtil.startShareMessenger("title", "quote", "url");

        assertEquals("com.facebook.orca", reply(Activity.RESULT_OK, new Intent()).getPackage());
        assertEquals(SUC, lastUnityMessage());
    }

    @Test
    public void messengerCancelErrorAndMissingAppFail() {
        // Without the Messenger app, the share fails at once and starts nothing.
        CommonCoreUtil.startShareMessenger("title", "quote", "url");
        assertEquals(FAIL, lastUnityMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clearing the log makes the next lastUnityMessage come only from the next call.
        ShadowLog.clear();
        install("com.facebook.orca");
        CommonCoreUtil.startShareMessenger("title", "quote", "url");
        // Unlike Facebook, a cancelled Messenger share reports ShareFail.
        reply(Activity.RESULT_CANCELED, null);
        assertEquals(FAIL, lastUnityMessage());

        ShadowLog.clear();
        CommonCoreUtil.startShareMessenger("title", "quote", "url");
        reply(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
        assertEquals(FAIL, lastUnityMessage());
    }

    @Test
    public void offlineSharesFailAndLoginAndMarketOnlyToast() {
        install("com.facebook.katana");
        install("com.facebook.orca");
        // With the default network inactive, both shares fail without starting anything, and login
        // and the market launch start nothing either.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setDefaultNetworkActive(false);

        CommonCoreUtil.startShareFB("title", "quote", "url");
        assertEquals(FAIL, lastUnityMessage());
        ShadowLog.clear();
        CommonCoreUtil.startShareMessenger("title", "quote", "url");
        assertEquals(FAIL, lastUnityMessage());
        ShareService.getInstance().onLogin();
        ShareService.getInstance().launchMarket();

        assertNull(shadowOf(activity).getNextStartedActivity());
        // Four toasts are shown in all, and the latest says there is no internet connection.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginSendsProfileToUnityAndSavesPicture() throws Exception {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // A local HTTP server on a free port serves a 4 by 4 PNG as the profile picture.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/picture.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // AsyncTasks run inline on the calling thread, so the picture is saved before the
        // assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String picture = "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png";
        try {
            ShareService.getInstance().onLogin();
            // The stub login turns these extras into the current token and profile before
            // ShareService hears of the success.
            reply(Activity.RESULT_OK, new Intent().putExtra("access_token", "token").putExtra("user_id", "7")
                    .putExtra("name", "Ann").putExtra("picture", picture));
        } finally {
            server.stop(0);
        }

        assertNotNull(AccessToken.getCurrentAccessToken());
        // isLoggedIn gives false while a token is current, and true after onLogout.
        assertFalse(ShareService.getInstance().isLoggedIn());
        // The name and the picture address reach Unity joined by a vertical bar.
        assertEquals("CallbackHandler.LoginSuc(Ann|" + picture + ")", lastUnityMessage());
        assertTrue(new File(activity.getFilesDir(), "userImage.png").length() > 0);
    }

    @Test
    public void logoutClearsTokenUntilActivityIsDestroyed() {
        AccessToken.setCurrentAccessToken(new AccessToken("token", "7"));
        assertFalse(ShareService.getInstance().isLoggedIn());
        ShareService.getInstance().onLogout();
        assertTrue(ShareService.getInstance().isLoggedIn());

        AccessToken.setCurrentAccessToken(new AccessToken("token", "7"));
        controller.destroy();
        // Once the activity is destroyed, onLogout no longer makes isLoggedIn true.
        ShareService.getInstance().onLogout();
        assertFalse(ShareService.getInstance().isLoggedIn());
    }

    @Test
    public void launchMarketOpensAppLinkTarget() {
        Bundle appLink = new Bundle();
        appLink.putString("target_url", "https://example.com/game");
        // launchMarket opens the app link's target_url, found inside the al_applink_data extra,
        // with ACTION_VIEW.
        activity.setIntent(new Intent().putExtra("al_applink_data", appLink));

        ShareService.getInstance().launchMarket();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/game"), opened.getData());
    }
}
