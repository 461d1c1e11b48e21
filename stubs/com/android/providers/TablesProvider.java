// Stand-in helper for the phone's own content providers (ContactsProvider2, CalendarProvider2),
// which Robolectric lacks: the tables live in an in-memory SQLite database, one per URI path.
package com.android.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Arrays;

public abstract class TablesProvider extends ContentProvider {
    private SQLiteDatabase db;

    /** The CREATE statements of the tables and views. */
    protected abstract String[] schema();

    /** The table or view a URI names, then a filter that the URI adds and the filter's arguments. */
    protected abstract String[] target(Uri uri);

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String sql : schema()) {
            db.execSQL(sql);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] t = target(uri);
        return db.query(t[0], projection, where(selection, t), args(args, t), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(target(uri)[0], null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String[] t = target(uri);
        return db.update(t[0], values, where(selection, t), args(args, t));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String[] t = target(uri);
        return db.delete(t[0], where(selection, t), args(args, t));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static String where(String selection, String[] t) {
        if (t.length == 1) return selection;
        return selection == null ? t[1] : "(" + selection + ") AND " + t[1];
    }

    private static String[] args(String[] args, String[] t) {
        if (t.length <= 2) return args;
        String[] given = args == null ? new String[0] : args;
        String[] all = Arrays.copyOf(given, given.length + t.length - 2);
        System.arraycopy(t, 2, all, given.length, t.length - 2);
        return all;
    }
}
