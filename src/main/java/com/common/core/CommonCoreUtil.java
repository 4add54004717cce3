package com.common.core;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.happygame.GunMaster.MainActivity;
import com.unity3d.player.UnityPlayer;

/**
 * Static helpers called from the Unity side. Several of them read UnityPlayer.currentActivity, so
 * they need a current activity.
 */
public class CommonCoreUtil {

    public static float getMemory() {
        try {
            int pid = android.os.Process.myPid();

            ActivityManager activityManager = (ActivityManager) UnityPlayer.currentActivity
                    .getSystemService(Context.ACTIVITY_SERVICE);

            android.os.Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});

            // getTotalPrivateDirty reports kilobytes, so dividing by 1024 gives megabytes. For
            // example, 51200 KB becomes 50.0.
            return memoryInfo[0].getTotalPrivateDirty() / 1024.0f;
        } catch (Exception e) {
        }

        // -1 tells the caller the lookup failed, for example when no current activity is
        // available.
        return -1.0f;
    }

    /**
     * Checks whether a mobile or Wi-Fi network is connected.
     */
    public static boolean isNetworkConnected(MainActivity context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        }

        NetworkInfo[] netinfo = cm.getAllNetworkInfo();

        if (netinfo != null) {
            // One connected mobile or Wi-Fi entry is enough. Other network types, and networks
            // that are still connecting, count as not connected.
            for (int i = 0; i < netinfo.length; ++i) {
                if ((netinfo[i].getState() == NetworkInfo.State.CONNECTED && netinfo[i]
                        .getType() == ConnectivityManager.TYPE_MOBILE)
                        || (netinfo[i].getState() == NetworkInfo.State.CONNECTED && netinfo[i]
                        .getType() == ConnectivityManager.TYPE_WIFI)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void startShareMessenger(String title,String quote,String url)
    {
        ShareService.getInstance().pushMessenger(title, quote, url);
    }

    public static void startShareFB(String title,String quote,String url)
    {
        ShareService.getInstance().pushLink(title, quote, url);
    }
    public static boolean callSignatures(String md5Str) {
        return SignatureCorrect.getSignIsCorrect(md5Str, UnityPlayer.currentActivity);
    }
    public static boolean callSignaturesNew(String signatureMD5, String packageMD5) {
        // Returns true when either check passes. The second check runs only when the first one
        // fails.
        return SignatureCorrect.getSignIsCorrect(signatureMD5, UnityPlayer.currentActivity)
                || SignatureCorrect.getSignIsCorrect(packageMD5, UnityPlayer.currentActivity);
    }

    public static void googleQueryInventoryAsync(String skuType, String[] skus)
    {
    }

    public static void googlePayUtil(String sku, String developerPayload)
    {
    }
}
