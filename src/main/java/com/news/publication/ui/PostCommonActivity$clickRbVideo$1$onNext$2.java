/*
 * Dialog button listener that runs the base click handling, then sends the user to this app's
 * system settings page through the stored activity, then dismisses.
 */
package com.news.publication.ui;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

public final class PostCommonActivity$clickRbVideo$1$onNext$2 extends CommonDialogFragment.Builder.OnClickListener {
    public final PostCommonActivity postActivity;

    public PostCommonActivity$clickRbVideo$1$onNext$2(PostCommonActivity postActivity) {
        super();
        this.postActivity = postActivity;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        // The same activity is both the receiver and the argument, so settings is started from it.
        PostCommonActivity postActivity = this.postActivity;
        postActivity.openAppSettings(postActivity);
        dialog.dismiss();
    }
}
