/*
 * Maps the choice in the avatar source dialog to the activity's photoManager. Item 0 calls pick
 * with 2 and any other item calls pick with 1, both with a null second argument.
 */
package app.login.ui;

import android.content.DialogInterface;

import com.galviza.login.act.SetProfileActivity;

public final class AvatarSourceDialogListener implements DialogInterface.OnClickListener {

    public final SetProfileActivity activity;

    public AvatarSourceDialogListener(SetProfileActivity setProfileActivity) {
        this.activity = setProfileActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 is the first entry in the dialog's item array, which
        // SetProfileOptionClickListener builds in a fixed order.
        if (i == 0) {
            this.activity.photoManager.pickPhoto(2, null);
        } else {
            this.activity.photoManager.pickPhoto(1, null);
        }
    }
}
