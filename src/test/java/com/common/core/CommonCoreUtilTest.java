/*
 * Checks CommonCoreUtil's memory reading, network test and signature checks against a launched
 * MainActivity under Robolectric. Memory comes from a shadow ActivityManager with a fixed reading.
 * The network state comes from shadowed ConnectivityManager entries. The signature comes from the
 * package info, rewritten in place before each check.
 */
package com.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Debug;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Memory, network and signature checks, called as the game's script calls them. */
@Config(shadows = CommonCoreUtilTest.ShadowProcessMemory.class)
public class CommonCoreUtilTest extends LaunchedAppTest {
    /**
     * Expected MD5 of the signature that signWith builds from the test's hex. It is given in upper
     * case, and one test passes it lower-cased.
     */
    private static final String SIGNATURE_MD5 = "5CFCC4666D80D8636311527348187F6A";

    /** Gives the process memory that a device would report: 51200 KB private dirty. */
    @Implements(ActivityManager.class)
    public static class ShadowProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // A reading of 51200 KB private dirty is expected back as 51200 / 1024 = 50.0
            // megabytes.
            info.dalvikPrivateDirty = 51200;
            return new Debug.MemoryInfo[]{info};
        }
    }

    @Test
    public void memoryIsPrivateDirtyInMegabytes() {
        assertEquals(50.0f, CommonCoreUtil.getMemory(), 0);
    }

    @Test
    public void memoryIsMinusOneWithoutCurrentActivity() {
        // With no current activity, the reading gives -1 instead of a size.
        UnityPlayer.currentActivity = null;
        assertEquals(-1.0f, CommonCoreUtil.getMemory(), 0);
    }

    /**
     * Marks mobile and Wi-Fi disconnected first, then sets the one type under test to the given
     * state. The answer then depends only on that entry.
     */
    private boolean connectedWith(int type, NetworkInfo.State state) {
        ShadowConnectivityManager network = shadowOf(
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        for (int other : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            network.setNetworkInfo(other, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    other, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
        return CommonCoreUtil.isNetworkConnected(activity);
    }

    @Test
    public void connectedMobileNetworkIsConnected() {
        assertTrue(connectedWith(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void onlyConnectedWifiOrMobileCounts() {
        assertTrue(connectedWith(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        assertFalse(connectedWith(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING));
        // A connected Ethernet entry still counts as not connected. Only Wi-Fi or mobile in state
        // CONNECTED give true.
        assertFalse(connectedWith(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED));
    }

    private void signWith(String hex) {
        // Replaces the package's signatures with a single one built from the given hex.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .signatures = new Signature[]{new Signature(hex)};
    }

    @Test
    public void signatureMatchesItsMd5() {
        signWith("30820122");
        assertTrue(CommonCoreUtil.callSignatures(SIGNATURE_MD5.toLowerCase()));
    }

    @Test
    public void wrongSignatureFailsAndNewCheckTakesEither() {
        signWith("30820122");
        assertFalse(CommonCoreUtil.callSignatures("00000000000000000000000000000000"));
        // The two-argument check passes when either digest matches, here the second one, given in
        // upper case. A digest of 1 matches nothing.
        assertTrue(CommonCoreUtil.callSignaturesNew("00000000000000000000000000000000", SIGNATURE_MD5));
        assertFalse(CommonCoreUtil.callSignaturesNew("00000000000000000000000000000000", "1"));
    }
}
