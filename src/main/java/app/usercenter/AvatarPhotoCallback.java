/*
 * Receives the results of photo selection for the profile edit screen. The chosen and cropped
 * callbacks both give the URI back to the fragment's SelectPhotoManager with request value 3. The
 * canceled callback stores its URI as the avatar in the view model, marks the form as changed, and
 * shows the image. The photoManager field is read each time, so calls made after it is cleared do
 * nothing.
 */
package app.usercenter;

import android.net.Uri;

import com.melnorix.user.ui.UserInfoEditFragment;
import com.galviza.ui_component.photoClip.SelectPhotoManager;

public final class AvatarPhotoCallback implements SelectPhotoManager.PhotoSelectCallback {
    public final UserInfoEditFragment fragment;

    public AvatarPhotoCallback(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.galviza.ui_component.photoClip.SelectPhotoManager.PhotoSelectCallback
    public void onPhotoChosen(Uri uri) {
        SelectPhotoManager photoManager = this.fragment.photoManager;
        if (photoManager != null) {
            // Both callbacks make the same call, so a chosen photo and a cropped photo are handled
            // the same way.
            photoManager.pickPhoto(3, uri);
        }
    }

    @Override // com.galviza.ui_component.photoClip.SelectPhotoManager.PhotoSelectCallback
    public void onPhotoCropped(Uri uri) {
        SelectPhotoManager photoManager = this.fragment.photoManager;
        if (photoManager != null) {
            photoManager.pickPhoto(3, uri);
        }
    }

    @Override // com.galviza.ui_component.photoClip.SelectPhotoManager.PhotoSelectCallback
    public void onPhotoCanceled(Uri uri) {
        UserInfoEditFragment fragment = this.fragment;
        int i = UserInfoEditFragment.defaultGender;
        // This runs even when uri is null, which clears any earlier avatar; the save click then
        // treats the avatar as not picked.
        fragment.getViewModel().avatarUri = uri;
        // The changed flag is set to TRUE in every case, so the form counts as edited even when
        // uri is null.
        this.fragment.getViewModel().infoChanged.postValue(Boolean.TRUE);
        if (uri != null) {
            // The image is cleared first because ImageView ignores a setImageURI call with the URI
            // it already shows; without this step, a file rewritten under the same URI would not
            // reload.
            this.fragment.getBinding().ivHeader.getBinding().ivHeader.setImageURI(null);
            this.fragment.getBinding().ivHeader.getBinding().ivHeader.setImageURI(uri);
        }
    }
}
