/*
 * Gives each Robolectric test a launched MainActivity and its controller, and destroys the
 * activity afterwards. It also reads back the last message logged for Unity.
 */
package com.common.core;

import com.happygame.GunMaster.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Launches MainActivity before each test, as the host does, and destroys it after, so that no
 * test's trackers outlive it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedAppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launchMainActivity() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void destroyMainActivity() {
        // A test may destroy the activity itself, as the logout test does, so destruction is
        // skipped in that case.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    protected static String lastUnityMessage() {
        // Takes the last entry under tag Unity. With nothing logged, get(-1) throws
        // IndexOutOfBoundsException.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        return logs.get(logs.size() - 1).msg;
    }
}
