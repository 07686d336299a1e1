/*
 * Runs after the crop view has written a cropped image. It stores the saved copy in the fragment's
 * uri list at the slot encoded in the file name. It then optionally reselects and redraws a
 * thumbnail, and optionally schedules the upload of all images. The position -1 skips the
 * reselection step.
 */
package app.avatar;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.fentedex.news.user.UserAlbumCropFragment;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import app.util9.ThreadUtils;

import java.util.Objects;

public class AlbumCropCallback implements BitmapCropCallback {
    private final UserAlbumCropFragment fragment;
    private final int position;
    private final boolean scheduleNext;

    public AlbumCropCallback(UserAlbumCropFragment fragment, int position, boolean scheduleNext) {
        this.fragment = fragment;
        this.position = position;
        this.scheduleNext = scheduleNext;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri uri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        Objects.toString(uri);
        if (uri != null) {
            String uriString = uri.toString();
            // the image index is the digit right before the file extension
            int dotIndex = uriString.lastIndexOf(".");
            // Only one character is parsed, so the slot must be 0 to 9 and must already exist in
            // uris. For example, .../crop_3.jpg gives index 3.
            int index = Integer.parseInt(uriString.substring(dotIndex - 1, dotIndex));
            Uri savedUri = fragment.saveCroppedUri(uri, index);
            Objects.toString(savedUri);
            fragment.uris.set(index, savedUri);
        }
        // With -1 no thumbnail is redrawn, yet -1 is still stored as selectedPosition below.
        if (position != -1) {
            fragment.selectImage(position);
            // Redraws whichever thumbnail selectedPosition holds at this moment; selectedPosition
            // is only overwritten with position afterwards.
            fragment.updateThumbnail(fragment.thumbnails.get(fragment.selectedPosition), false, fragment.uris.get(fragment.selectedPosition));
        }
        fragment.selectedPosition = position;
        if (scheduleNext) {
            // AlbumUploadTask starts 2000 ms later.
            ThreadUtils.postDelayed(new AlbumUploadTask(fragment), 2000L);
        }
    }

    @Override
    public void onCropFailure(@NonNull Throwable t) {

    }
}
