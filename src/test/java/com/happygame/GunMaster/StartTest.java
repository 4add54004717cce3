/*
 * Checks that launching MainActivity makes it UnityPlayer's current activity, and that the first
 * message logged for Unity is the Init callback.
 */
package com.happygame.GunMaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.common.core.LaunchedAppTest;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The start, as the README runs it: the host launches MainActivity. */
public class StartTest extends LaunchedAppTest {

    @Test
    public void launchedActivityIsCurrentAndUnityGetsInit() {
        assertSame(activity, UnityPlayer.currentActivity);
        assertEquals("CallbackHandler.Init(Init Suc)", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }
}
