/*
 * Stand-in for Matisse (com.zhihu.matisse), the image picker, which no registry serves: the grid of
 * one album's media (only pictures or only videos when the session offers one kind), loaded off the
 * main thread; its adapter is c. The parent fragment keeps the selection and hears the taps.
 */
package com.zhihu.matisse.internal.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.ui.adapter.AlbumMediaAdapter;

import selection.SelectionManager;
import selection.SelectionSpec;

public class MediaSelectionFragment extends Fragment {
    public static final String EXTRA_ALBUM = "extra_album";
    public static final String EXTRA_ID = "id";

    /** The host that keeps the selection. */
    public interface a_2 {
        /** The selection of the picker session. */
        SelectionManager S();
    }

    public AlbumMediaAdapter c;

    public static MediaSelectionFragment S1(Album album, String collectionId) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ALBUM, album);
        args.putString(EXTRA_ID, collectionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Album album = requireArguments().getParcelable(EXTRA_ALBUM);
        SelectionSpec spec = SelectionSpec.getInstance(requireArguments().getString(EXTRA_ID));
        Fragment parent = getParentFragment();
        SelectionManager selection = parent instanceof a_2 ? ((a_2) parent).S()
                : new SelectionManager(getContext(), spec.id);
        c = new AlbumMediaAdapter(album, spec, selection, parent);
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), Math.max(spec.spanCount, 1)));
        grid.setAdapter(c);
        load(inflater.getContext().getApplicationContext(), album, spec);
        return grid;
    }

    private void load(Context context, Album album, SelectionSpec spec) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String types = spec.onlyShowImages() ? String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                    : spec.onlyShowVideos() ? String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                    : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + types + ")";
            String[] args = null;
            if (album != null && !album.isAll()) {
                selection += " AND bucket_id=?";
                args = new String[] {album.id};
            }
            Cursor cursor;
            try {
                cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                        new String[] {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                                MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION},
                        selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            } catch (SecurityException e) {
                cursor = null;
            }
            final Cursor result = cursor;
            main.post(() -> {
                if (c != null && isAdded()) {
                    c.swapCursor(result);
                } else if (result != null) {
                    result.close();
                }
            });
        }, "matisse-media").start();
    }

    @Override
    public void onDestroyView() {
        if (c != null) {
            c.swapCursor(null);
        }
        super.onDestroyView();
    }
}
