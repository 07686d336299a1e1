/*
 * Handles a tap on a crop-screen thumbnail. It highlights the tapped thumbnail and clears the
 * highlight from all the others. When a valid position is already selected, it also redraws that
 * old thumbnail and crops and saves the current image before the selection moves to the tapped
 * index.
 */
package app.avatar;

import android.view.View;

import com.fentedex.news.user.UserAlbumCropFragment;
import com.galviza.britenex.R;

public class AlbumThumbnailClickListener implements View.OnClickListener {
    private final UserAlbumCropFragment fragment;

    public AlbumThumbnailClickListener(UserAlbumCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Every thumbnail is matched against the view by identity, and all non-matching ones get a
        // transparent background; a view not in the list leaves every thumbnail cleared.
        for (int i = 0; i < fragment.thumbnails.size(); i++) {
            if (fragment.thumbnails.get(i) == view) {  // check if the clicked view is one of the thumbnails
                view.setBackgroundColor(fragment.getResources().getColor(R.color.lightish_red));
                // With no valid prior selection, for example selectedPosition -1, nothing is
                // cropped and the indicators stay as they were, but the tapped view is still
                // highlighted.
                if (fragment.selectedPosition >= 0 && fragment.selectedPosition < fragment.thumbnails.size()) {
                    // update the thumbnail of the previously selected position
                    fragment.updateThumbnail(fragment.thumbnails.get(fragment.selectedPosition), true, null);
                    if (fragment.cropImageView != null) {
                        // Passing i makes the callback select the tapped image once the crop is
                        // saved, and false means no upload is scheduled; 90 is the compression
                        // quality.
                        fragment.cropImageView.cropAndSaveImage(UserAlbumCropFragment.COMPRESS_FORMAT, 90, new AlbumCropCallback(fragment, i, false));
                    }
                    // Indicators switch at once, before the asynchronous crop finishes.
                    for (int j = 0; j < fragment.indicators.size(); j++) {
                        fragment.indicators.get(j).setSelected(j == i);
                    }
                }
            } else {
                // deselect the thumbnail
                fragment.thumbnails.get(i).setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
            }
        }
    }
}
