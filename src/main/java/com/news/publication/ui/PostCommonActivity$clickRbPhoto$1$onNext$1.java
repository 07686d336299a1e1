/*
 * Dialog button listener that runs the base click handling and then only dismisses the dialog,
 * with no further action.
 */
package com.news.publication.ui;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

public final class PostCommonActivity$clickRbPhoto$1$onNext$1 extends CommonDialogFragment.Builder.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        dialog.dismiss();
    }
}
