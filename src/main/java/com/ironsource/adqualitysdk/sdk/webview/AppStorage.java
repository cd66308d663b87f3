/*
 * Keeps one row per URL in a SQLite table that a successful load writes and LoadTask reads back
 * when a load returns no body. Both methods are synchronized on the helper, so a save and a find
 * never interleave.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** UrlLoader's store: the last body loaded from each URL, served when a later load fails. */
public final class AppStorage extends SQLiteOpenHelper {
    AppStorage(Context context) {
        // Version 1: onUpgrade does nothing, so raising this number leaves the old table as it is.
        super(context, "adquality_pages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because url is the primary key, CONFLICT_REPLACE in save overwrites the row instead of
        // adding a second one.
        db.execSQL("CREATE TABLE pages (url TEXT PRIMARY KEY, body TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    synchronized void save(String url, String body) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("body", body);
        getWritableDatabase().insertWithOnConflict("pages", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    synchronized String find(String url) {
        try (Cursor cursor = getReadableDatabase().query("pages", new String[]{"body"}, "url = ?", new String[]{url}, null, null, null)) {
            // Null when the url was never saved, and LoadTask passes that null on as the result
            // body.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
