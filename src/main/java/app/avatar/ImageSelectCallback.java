/*
 * Mirrors the picker's selection into UserAlbumChooseFragment: the selected paths replace
 * selectedImages and the whole preview adapter is redrawn; the URI list is not used.
 */
package app.avatar;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.picker.SelectionChangeListener;

import com.fentedex.news.user.UserAlbumChooseFragment;

import java.util.List;

public class ImageSelectCallback implements SelectionChangeListener {

    public final UserAlbumChooseFragment fragment;

    public ImageSelectCallback(UserAlbumChooseFragment userAlbumChooseFragment) {
        this.fragment = userAlbumChooseFragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onImagesSelected(@NonNull List<Uri> uris, @NonNull List<String> paths) {
        // Clearing first means deselected images drop out, and an empty list empties the preview.
        fragment.selectedImages.clear();
        fragment.selectedImages.addAll(paths);
        fragment.imageAdapter.notifyDataSetChanged();
    }
}
