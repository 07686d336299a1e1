/*
 * Sends the user from a dialog button to this app's system details settings page, using the owning
 * TemplateListFragment's activity, then closes the dialog.
 */
package com.news.publication.ui.template

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.fentedex.common.widget.CommonDialogFragment

class DownloadSettingsClickListener(private val owner: TemplateListFragment): CommonDialogFragment.Builder.OnClickListener() {
    override fun onClick(dialog: DialogInterface) {
        super.onClick(dialog)
        owner.run {
            requireActivity().let { activity ->
                Intent().run {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package URI picks which app's details page opens; here it is the hosting
                    // activity's own package.
                    data = Uri.parse("package:" + activity.packageName)
                    activity.startActivity(this)
                }
                dialog.dismiss()
            }
        }
    }
}
