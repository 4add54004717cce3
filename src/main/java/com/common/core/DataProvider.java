package com.common.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Answers only the path /data/user, with a one-column, one-row cursor holding the file's text.
 * Every other path gets null, and delete, insert and update change nothing.
 */
public class DataProvider extends ContentProvider {
    private static final String PATH_USER_DATA  = "/data/user";
    private static final String KEY_USER_DATA  = "userdata";
    private static String JSON_TEST_USER_DATA = "/data/data/com.ihippogame.bioblast/test";

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if(PATH_USER_DATA.equals(uri.getPath())){
            MatrixCursor cursor = new MatrixCursor(new String[]{KEY_USER_DATA}, 1);
            StringBuffer jsonData = new StringBuffer();
            try {
                FileReader fr = new FileReader(JSON_TEST_USER_DATA);
                BufferedReader br =new BufferedReader(fr);
                String line = "";
                // readLine strips line breaks, so a multi-line file comes back as a single string
                // with its lines joined.
                while ((line = br.readLine()) != null){
                    jsonData.append(line);
                }
                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A missing or unreadable file still yields one row, holding whatever was read before
            // the failure.
            cursor.addRow(new String[]{jsonData.toString()});
            return cursor;
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * FileWriter truncates, so this replaces the whole file with data. A failed write is only
     * printed.
     */
    public static void setData (String data) {
        try {
            FileWriter fw = new FileWriter(JSON_TEST_USER_DATA);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(data);
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
