/*
 * Stand-in for the keep-alive daemon SDK (com.daemon.sdk), which no registry serves; its keep-alive
 * tricks are not rebuilt: the empty content provider that the app's sync account is bound to, under
 * authority.
 */
package com.daemon.sdk.core.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class DaemonAccountSyncProvider extends ContentProvider {
    public static String authority = "com.galviza.britenex.daemon.sync";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
