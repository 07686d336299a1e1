/*
 * Handles the two actions on a template card for TemplateListFragment. A tap reports a
 * template_preview analytics event, then opens the preview screen through the parent
 * PostTemplateFragment's previewLauncher, passing every template currently shown plus the tapped
 * id. Starting to make a template requests a storage permission, and the result is handed,
 * together with the item, to TemplateDownloadObserver.
 */
package com.news.publication.ui.template

import android.Manifest
import permission.PermissionRequester
import app.ui.action.TemplateDownloadObserver
import com.fentedex.common.data.template.TemplateItem
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.news.publication.ui.PostTemplateFragment
import com.news.publication.ui.template.adapter.TemplateListItemAdapter

class TemplateClickHandler(val fragment: TemplateListFragment): TemplateListItemAdapter.ItemActionListener {
    override fun onItemClick(item: TemplateItem) {
        "onClickCoverImage ${item.id}"
        AnalyticsReporter.report(Report.Builder().itemId(item.id).action("template_preview").build())

        val parent = fragment.parentFragment
        // Under any other parent, the tap is only reported and no preview opens.
        if (parent is PostTemplateFragment) {
            val parentFragment = fragment.parentFragment as PostTemplateFragment
            // A copy of the adapter's whole current list, so the preview receives all shown
            // templates rather than just the tapped one.
            val list = ArrayList(fragment.mAdapter.currentList)
            val selectedId = item.id
            // A null previewLauncher means nothing is launched.
            parentFragment.previewLauncher?.launch(
                TemplatePreviewPlayActivity.createIntent(
                    parentFragment.requireContext(),
                    list,
                    selectedId,
                    parentFragment.referSource
                )
            )
        }
    }

    override fun onStartMaking(item: TemplateItem) {
        // Ask for storage permission, then download the template
        // Each permission's own answer (granted, rationale) reaches the observer.
        val observer = TemplateDownloadObserver(item, fragment)
        PermissionRequester(fragment).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({ observer.onNext(it) }, { observer.onError(it) }, { observer.onComplete() })
    }
}
