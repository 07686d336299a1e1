/*
 * The empty content provider the account's sync adapter needs: it stores nothing and answers
 * every query with nothing. Its authority is the package name plus ".provider", set as the
 * provider is created or by initUris.
 */
package com.fentedex.common.account;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StubProvider extends ContentProvider {
    public static String authority;
    public static Uri contentUri;

    public static void initUris(Context context) {
        authority = context.getPackageName() + ".provider";
        contentUri = Uri.parse("content://" + authority);
    }

    @Override
    public boolean onCreate() {
        initUris(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
