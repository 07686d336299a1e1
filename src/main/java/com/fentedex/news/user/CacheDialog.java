/*
 * Asks whether to clear the app's cache (Settings, cache row) and, on confirm, deletes the
 * contents of the internal and external cache folders off the main thread, then tells the
 * listener on the main thread.
 */
package com.fentedex.news.user;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.galviza.britenex.R;

import java.io.File;

import app.util9.AppUtilHolder;

public class CacheDialog {

    /** Told once the cache folders are emptied. */
    public interface CacheClearListener {
        default void onCacheCleared() {
        }
    }

    private final Context context;
    private final CacheClearListener listener;

    public CacheDialog(Context context, CacheClearListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.clear_cache_hint)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (DialogInterface dialog, int which) -> clear())
                .show();
    }

    private void clear() {
        Context app = context.getApplicationContext();
        AppUtilHolder.postDaemon(() -> {
            deleteContents(app.getCacheDir());
            deleteContents(app.getExternalCacheDir());
            AppUtilHolder.postMain(() -> {
                if (listener != null) {
                    listener.onCacheCleared();
                }
            });
        });
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
