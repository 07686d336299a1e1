/*
 * Dialog button listener that runs the base click handling, opens this app's system settings page
 * through the stored activity, then dismisses.
 */
package com.news.publication.ui;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

public final class PostCommonActivity$clickRbPhoto$1$onNext$2 extends CommonDialogFragment.Builder.OnClickListener {
    public final PostCommonActivity $postActivity;

    /**
     * The activity serves both as the object whose openAppSettings is called and as the context
     * that starts settings.
     */
    public PostCommonActivity$clickRbPhoto$1$onNext$2(PostCommonActivity postCommonActivity) {
        super();
        this.$postActivity = postCommonActivity;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        $postActivity.openAppSettings($postActivity);
        dialog.dismiss();
    }
}
