/*
 * Handles clicks on the profile edit screen, chosen by kind. Kind 0 opens a two-item dialog for
 * choosing a photo source, and the choice is handled by DialogClickListener. Kind 1 and every
 * other kind pass a fixed value, 1 or 0, to updateGenderSelection.
 */
package app.usercenter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melnorix.user.ui.UserInfoEditFragment;
import com.galviza.britenex.R;

import app.chat.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoEditPickerClickListener implements View.OnClickListener {
    /**
     * 0 opens the photo-source dialog, 1 selects gender value 1, and any other value selects
     * gender value 0.
     */
    public final int kind;
    public final UserInfoEditFragment fragment;

    public UserInfoEditPickerClickListener(UserInfoEditFragment arg1, int v) {
        this.kind = v;
        this.fragment = arg1;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                UserInfoEditFragment fragment0 = this.fragment;
                int i = UserInfoEditFragment.defaultGender;
                Intrinsics.checkNotNullParameter(fragment0, "this$0");
                // The order of the items sets the index the dialog listener gets: 0 is take photo,
                // 1 is choose from album.
                String[] arr_charSequence = {fragment0.getString(R.string.take_photo), fragment0.getString(R.string.choose_from_album)};
                // The dialog is built from requireContext(), which throws if the fragment is no
                // longer attached.
                AlertDialog.Builder alertDialog$Builder0 = new AlertDialog.Builder(fragment0.requireContext());
                alertDialog$Builder0.setItems(arr_charSequence, new DialogClickListener(fragment0));
                alertDialog$Builder0.show();
                return;
            }
            case 1: {
                UserInfoEditFragment fragment1 = this.fragment;
                int i = UserInfoEditFragment.defaultGender;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                fragment1.updateGenderSelection(1);
                return;
            }
            default: {
                UserInfoEditFragment fragment2 = this.fragment;
                int i = UserInfoEditFragment.defaultGender;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Any kind other than 0 or 1 ends up here, so an unexpected kind still selects
                // gender 0.
                fragment2.updateGenderSelection(0);
            }
        }
    }
}
