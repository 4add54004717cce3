/*
 * Drives AdJustSdkManager and FireBaseSdkManager directly and checks what reaches android.util.Log
 * under each SDK's tag. The logs helper joins all messages for a tag, so one assertion can cover a
 * whole sequence of calls.
 */
package com.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Adjust and Firebase, created and called as the game's script does. */
public class SdkManagerTest extends LaunchedAppTest {

    /**
     * Each message ends with a newline, so a tag with no entries gives an empty string and three
     * calls give three lines.
     */
    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void adjustSendsEventsVerboselyInSandbox() {
        AdJustSdkManager adjust = new AdJustSdkManager();
        // The third argument true selects the sandbox, and the fourth true lets logging through.
        // The first line is logged at VERBOSE.
        adjust.init(activity, "app", true, true);
        adjust.trackEvent("open");
        // Keys and values pair by position: item with gun, price with 3.
        adjust.trackEvent2("buy", new String[]{"item", "price"}, new String[]{"gun", "3"});
        adjust.onResume();
        adjust.onPause();

        assertEquals("start app in sandbox\nevent open {}\nevent buy {item=gun, price=3}\nresume\npause\n", logs("Adjust"));
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("Adjust").get(0).type);
    }

    @Test
    public void adjustDropsUnpairedEventsAndSuppressesLogInProduction() {
        AdJustSdkManager adjust = new AdJustSdkManager();
        adjust.init(activity, "app", false, true);
        // Empty arrays give no event line, and neither does a key list shorter than the value
        // list. Only the start line appears.
        adjust.trackEvent2("buy", new String[]{}, new String[]{});
        adjust.trackEvent2("buy", new String[]{"item"}, new String[]{"gun", "3"});
        assertEquals("start app in production\n", logs("Adjust"));

        // Initialising again with the fourth argument false logs nothing more, not even a start
        // line or the event.
        adjust.init(activity, "app", false, false);
        adjust.trackEvent("open");
        assertEquals("start app in production\n", logs("Adjust"));
    }

    @Test
    public void firebaseEventsKeepValueTypes() {
        FireBaseSdkManager firebase = new FireBaseSdkManager(activity);
        // Values are typed by their text. 5 fits an int. 3000000000 exceeds 2147483647 and becomes
        // a Long. 1.5 becomes a Float, and boss stays a String.
        firebase.onEvent("level", new String[]{"count", "score", "time", "name"},
                new String[]{"5", "3000000000", "1.5", "boss"});
        HashMap<String, String> info = new HashMap<>();
        info.put("count", "5");
        // The map overload sends its values as strings, so 5 stays a String here.
        firebase.onEvent("win", info);

        String events = logs("FA");
        for (String param : new String[]{"count=5 (Integer)", "score=3000000000 (Long)", "time=1.5 (Float)",
                "name=boss (String)", "win count=5 (String)"}) {
            assertTrue(param, events.contains(param));
        }
    }

    @Test
    public void remoteConfigGivesDefaultsAfterFetch() {
        FireBaseSdkManager firebase = new FireBaseSdkManager(activity);
        // With true and one default, fetch logs success, and the key then reads its default value,
        // hard.
        firebase.setConfigSettings(true, Collections.singletonMap("mode", "hard"));
        firebase.fetch(activity);

        assertEquals("hard", firebase.getString("mode"));
        assertTrue(firebase.isEqual("mode", "hard"));
        assertEquals("firebase success\n", logs("unity firebase"));
    }

    @Test
    public void remoteConfigRulesAndDebugLogging() {
        FireBaseSdkManager firebase = new FireBaseSdkManager(activity);
        firebase.setConfigSettings(false, Collections.singletonMap("mode", "hard"));
        // An unknown key gives an empty string, and comparing against null gives false. While
        // debug is off, no lookup is logged.
        assertEquals("", firebase.getString("speed"));
        assertFalse(firebase.isEqual("mode", null));
        assertEquals("", logs("unity firebase"));

        // After setDebug(true), each lookup logs its key and value under tag unity firebase.
        firebase.setDebug(true);
        firebase.getString("mode");
        assertEquals("firebase cofing key: mode value:hard\n", logs("unity firebase"));
    }

    @Test
    public void instanceIdTokenIsLogged() {
        new FireBaseSdkManager(activity).getID();
        List<ShadowLog.LogItem> tokens = ShadowLog.getLogsForTag("IID_TOKEN");
        assertFalse(tokens.get(0).msg.isEmpty());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        new FireBaseSdkManager(activity).getID();
        assertEquals(1, ShadowLog.getLogsForTag("IID_TOKEN").size());
    }
}
