/*
 * Stand-in for Matisse (com.zhihu.matisse), the image picker, which no registry serves: the
 * albums of the media store, loaded off the main thread into a cursor (the album of all media
 * first) and handed to the host; d is the position of the album the host shows.
 */
package com.zhihu.matisse.internal.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.galviza.britenex.R;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlbumCollection {
    public static final String STATE_CURRENT_SELECTION = "state_current_selection";

    /** The host of the albums. */
    public interface a_2 {
        /** The albums are loaded. */
        void Z(Cursor cursor);

        /** The albums are gone. */
        void M0();
    }

    /** The position of the album on show. */
    public int d;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private a_2 callbacks;

    /** collectionId: the picker session; every session sees the same albums. */
    public AlbumCollection(String collectionId) {
    }

    /** Attaches to the host. */
    public void b(FragmentActivity activity, a_2 callbacks) {
        this.context = activity.getApplicationContext();
        this.callbacks = callbacks;
    }

    /** Restores the album on show. */
    public void d(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            d = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    /** Loads the albums. */
    public void a() {
        final Context appContext = context;
        if (appContext == null) {
            return;
        }
        new Thread(() -> {
            Cursor albums = query(appContext);
            main.post(() -> {
                if (callbacks != null) {
                    callbacks.Z(albums);
                } else {
                    albums.close();
                }
            });
        }, "matisse-albums").start();
    }

    /** Detaches from the host. */
    public void c() {
        if (callbacks != null) {
            callbacks.M0();
        }
        callbacks = null;
    }

    private static Cursor query(Context context) {
        // "_id" is the row id that the album list's CursorAdapter asks for
        MatrixCursor result = new MatrixCursor(new String[] {Album.COLUMN_ID, Album.COLUMN_NAME, Album.COLUMN_URI, Album.COLUMN_COUNT, "_id"});
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        long total = 0;
        String firstUri = null;
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, "bucket_id", "bucket_display_name"};
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN ("
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        try (Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"), projection, selection, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Item item = new Item(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), 0);
                String uri = item.getContentUri().toString();
                String bucketId = cursor.getString(3);
                Object[] bucket = buckets.get(bucketId);
                if (bucket == null) {
                    buckets.put(bucketId, new Object[] {bucketId, cursor.getString(4), uri, 1L});
                } else {
                    bucket[3] = (Long) bucket[3] + 1;
                }
                if (firstUri == null) {
                    firstUri = uri;
                }
                total++;
            }
        } catch (SecurityException e) {
            // no permission to read the media store: no albums but the empty album of all media
        }
        result.addRow(new Object[] {Album.ALBUM_ID_ALL, context.getString(R.string.album_name_all), firstUri, total, 0L});
        long row = 1;
        for (Object[] bucket : buckets.values()) {
            result.addRow(new Object[] {bucket[0], bucket[1], bucket[2], bucket[3], row++});
        }
        return result;
    }
}
