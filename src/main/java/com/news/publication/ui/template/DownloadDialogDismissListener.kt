/*
 * Closes the dialog when its button is clicked, after the base listener's onClick has run.
 */
package com.news.publication.ui.template

import android.content.DialogInterface
import com.fentedex.common.widget.CommonDialogFragment

class DownloadDialogDismissListener: CommonDialogFragment.Builder.OnClickListener() {
    override fun onClick(dialog: DialogInterface) {
        super.onClick(dialog)
        dialog.dismiss()
    }
}
