package com.common.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import bolts.AppLinks;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.happygame.GunMaster.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * Process-wide singleton that bridges Facebook login and sharing to Unity. Results go back as
 * UnitySendMessage calls to the CallbackHandler object. init must run before share, login, market
 * or activity-result calls, because they use the activity, dialogs and managers it sets.
 */
public class ShareService {
    private static ShareService instance;
    public CallbackManager callbackManager;
    public CallbackManager callbackManager2;
    public CallbackManager callbackManager3;
    private AccessToken accessToken;
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;


    private ShareDialog shareDialog;
    private GameRequestDialog requestDialog;
    private MainActivity appActivity;
    private ShareLinkContent.Builder shareLinkContentBuilder;

    private ShareService() {
    }

    public static ShareService getInstance() {
        if (null == instance) {
            instance = new ShareService();
        }

        return instance;
    }
    Bitmap bitmap;
    Uri targetUrl;
    public void init(MainActivity activity) {
        this.appActivity = activity;
        UnityPlayer.UnitySendMessage("CallbackHandler", "Init", "Init Suc");
        // A cancelled share reports ShareSuc to Unity, the same as a success. Only an error
        // reports ShareFail.
        FacebookCallback shareCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                UnityPlayer.UnitySendMessage("CallbackHandler", "ShareSuc", "ShareSuc");

            }

            @Override
            public void onCancel() {
                Toast.makeText(appActivity, "share cancel",Toast.LENGTH_SHORT).show();
                UnityPlayer.UnitySendMessage("CallbackHandler", "ShareSuc", "ShareSuc");
            }

            @Override
            public void onError(FacebookException e) {
                Toast.makeText(appActivity, "share fail:"+e.getMessage(),Toast.LENGTH_SHORT).show();
                UnityPlayer.UnitySendMessage("CallbackHandler", "ShareFail", "ShareFail");
            }
        };


        // The SDK is initialised before the CallbackManager and ShareDialog are created, since
        // those rely on it.
        FacebookSdk.sdkInitialize(this.appActivity);
        // Reads the app link target from the launching intent. It is null when the intent carries
        // none, which launchMarket checks again.
        targetUrl = AppLinks.getTargetUrlFromInboundIntent(appActivity, appActivity.getIntent());
        // Share and Messenger results come through callbackManager. Login results are registered
        // on callbackManager2.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(appActivity);
        shareDialog.registerCallback(callbackManager,shareCallback);
        shareLinkContentBuilder = new ShareLinkContent.Builder();

        callbackManager2 = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager2,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        Toast.makeText(appActivity, "login success",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(appActivity, "login cancel",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Toast.makeText(appActivity, "login fail",Toast.LENGTH_SHORT).show();
                    }
                });

        // Creating the tracker starts it, so accessToken follows every token change until
        // onDestroy stops it.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken newToken) {
                accessToken = newToken;
            }
        };
        // The tracker reports only changes, so the field is seeded with the token that exists
        // right now.
        accessToken = AccessToken.getCurrentAccessToken();

        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                if (currentProfile != null) {
                    Uri uri = currentProfile.getProfilePictureUri(100, 100);
                    String name = currentProfile.getName();
                    StringBuffer loginInfo = new StringBuffer();
                    loginInfo.append(name);
                    loginInfo.append("|");
                    loginInfo.append(uri.toString());
                    UnityPlayer.UnitySendMessage("CallbackHandler", "LoginSuc", loginInfo.toString());
                    new Task().execute(uri.toString());
                }
            }
        };

    }
    public void pushLink(String title, String quote, String url) {
        // An offline share fails at once with ShareFail, so Unity still gets a reply.
        if (!CommonCoreUtil.isNetworkConnected(appActivity)) {
            Toast.makeText(appActivity, "No internet connection!", Toast.LENGTH_SHORT).show();
            UnityPlayer.UnitySendMessage("CallbackHandler", "ShareFail", "ShareFail");
            return;
        }
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setQuote(quote)
                    .setContentUrl(Uri.parse(this.url))
                    .build();
            if (linkContent != null && shareDialog != null) {
                shareDialog.show(linkContent);
            } else {
                UnityPlayer.UnitySendMessage("CallbackHandler", "ShareFail", "ShareFail");
            }
        } else {
            Toast.makeText(appActivity, "share fail", Toast.LENGTH_SHORT).show();
            UnityPlayer.UnitySendMessage("CallbackHandler", "ShareFail", "ShareFail");
        }
    }

    public void pushSharePhoto(String title, String quote, String url){
    }
    public void pushMessenger(String title, String quote, String url){
        if (!CommonCoreUtil.isNetworkConnected(appActivity)) {
            Toast.makeText(appActivity, "No internet connection!", Toast.LENGTH_SHORT).show();
            UnityPlayer.UnitySendMessage("CallbackHandler", "ShareFail", "ShareFail");
            return;
        }
        MessageDialog messageDialog = new MessageDialog(appActivity);
        // A new Messenger dialog is made on each call and registered on callbackManager, so its
        // result arrives through onActivityResult. Here a cancel reports ShareFail, unlike the
        // share dialog.
        messageDialog.registerCallback(callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    public void onSuccess(Sharer.Result result) {
                        UnityPlayer.UnitySendMessage("CallbackHandler", "ShareSuc", "ShareSuc");
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(appActivity, "share fail",Toast.LENGTH_SHORT).show();
                        UnityPlayer.UnitySendMessage("CallbackHandler", "ShareFail", "ShareFail");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Toast.makeText(appActivity, "share fail",Toast.LENGTH_SHORT).show();
                        UnityPlayer.UnitySendMessage("CallbackHandler", "ShareFail", "ShareFail");
                    }
                });

        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(this.url))
                .setQuote(quote)
                .build();
        // When Messenger can't show link content, Unity gets ShareFail and no dialog opens.
        if (MessageDialog.canShow(ShareLinkContent.class)) {
            messageDialog.show(shareLinkContent);
        }
        else
        {
            UnityPlayer.UnitySendMessage("CallbackHandler", "ShareFail", "ShareFail");
        }
    }

    public boolean isLoggedIn() {
        return accessToken==null;
    }

    public void onLogin() {
        if (!CommonCoreUtil.isNetworkConnected(appActivity)) {
            Toast.makeText(appActivity, "No internet connection!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isLoggedIn()) {
            LoginManager.getInstance().logInWithReadPermissions(appActivity, Arrays.asList("public_profile"));
        }
    }

    public void onLogout() {
        LoginManager.getInstance().logOut();
    }

    public void launchMarket() {
        if (!CommonCoreUtil.isNetworkConnected(appActivity)) {
            Toast.makeText(appActivity, "No internet connection!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Retries reading the app link only when init found none. A target that is still null goes
        // into the Intent as-is, and a missing handler only shows a toast.
        if (null == targetUrl) {
            targetUrl = AppLinks.getTargetUrlFromInboundIntent(appActivity, appActivity.getIntent());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, targetUrl);
        try {
            appActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(appActivity, " unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops both trackers. init has to run again before they track anything.
     */
    public void onDestroy() {

        if (accessTokenTracker != null) {
            accessTokenTracker.stopTracking();
        }
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // callbackManager is set only by init, so this must not run before init.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        callbackManager2.onActivityResult(requestCode, resultCode, data);
    }
    String url = "https://app.adjust.com/YOUR_TRACKER_TOKEN";


    /**
     * Downloads params[0] and saves it as userImage.png in the app's files directory, off the main
     * thread. A failed download leaves bitmap null.
     */
    class Task extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params) {
            bitmap = GetImageInputStream(params[0]);
            SavaImage(bitmap, appActivity.getFilesDir()+"");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    // 通过url 获得图片二进制流并返回 bitmap格式的图片
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            // The connect timeout is 60000 ms, which is 60 seconds.
            connection.setConnectTimeout(60000);    //设置超时
            connection.setDoInput(true);
            connection.setUseCaches(false);    //不缓存
            InputStream inputStream = connection.getInputStream();
            // decodeStream returns null for data it can't decode, and that null is what gets
            // returned.
            bitmap = BitmapFactory.decodeStream(inputStream);    //读取图片
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // On any failure the exception is only printed, and the method returns null.
        return bitmap;
    }
    public void SavaImage(Bitmap bitmap, String filePath) {

        File file = new File(filePath);
        // mkdir creates only the last directory level, and its result is not checked.
        if (!file.exists()) {
            file.mkdir();
        }

        // A failed download saves nothing, so no empty file replaces an earlier picture.
        if (bitmap == null) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(filePath + "/userImage.png");

            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
