/*
 * Checks that text saved with DataProvider.setData comes back through the app's ContentResolver as
 * a one-row cursor at the /data/user path. Any other path gives no cursor at all.
 */
package com.common.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

/** The user data, written by the game and read through the app's ContentResolver. */
public class DataProviderTest extends LaunchedAppTest {
    private static final String AUTHORITY = "content://com.ihippogame.bioblast.DataProvider";
    private final File appFolder = new File("/data/data/com.ihippogame.bioblast");

    @Before
    public void install() {
        appFolder.mkdirs();
        // The folder is created and its file named test is removed before each test. The
        // missing-file case expects an empty row after this.
        new File(appFolder, "test").delete();
    }

    private String userData() {
        try (Cursor cursor = activity.getContentResolver().query(Uri.parse(AUTHORITY + "/data/user"), null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void userDataComesBackWithLinesJoined() {
        // The saved text holds a newline after the level key, and it reads back with the two lines
        // joined and nothing between them.
        DataProvider.setData("{\"level\":\n3}");
        assertEquals("{\"level\":3}", userData());
    }

    @Test
    public void missingFileGivesEmptyRowAndOtherPathsNull() {
        assertEquals("", userData());
        assertNull(activity.getContentResolver().query(Uri.parse(AUTHORITY + "/data/other"), null, null, null, null));
    }
}
