/*
 * Binds one download task row in a RecyclerView. The row's views are looked up lazily from the
 * inflated item layout, and bind fills them from a DownloadEntity's article data and its optional
 * download state. The progress text and bar come from the state's two byte counters. The status
 * text and icons come from its numeric status. Click listeners built from the entity and this
 * holder are reattached on every bind.
 */
package com.fentedex.news.download.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentedex.news.App
import com.fentedex.news.activity.ActionClickListener
import app.model2.DownloadEntity
import com.galviza.britenex.R
import compat.drawable.ResourceUtils
import app.task3.DownloadTaskManager
import app.download3.AppContextLazy
import app.download3.CoverForegroundLazy
import app.download3.CoverImageLazy
import app.download3.CurLenTextLazy
import app.download3.DecimalFormatLazy
import app.download3.DeleteImageLazy
import app.download3.DesTextLazy
import app.download3.DownloadItemClickListener
import app.download3.ProgressBarLazy
import app.download3.SpeedTextLazy
import app.download3.StatusImageLazy
import app.download3.StatusTextLazy
import app.download3.TaskImageLazy
import app.download3.TitleTextLazy
import app.download2.DownloadUtils
import app.util9.ImageLoader
import java.text.DecimalFormat

class CommonViewHolder(group: ViewGroup, val context: Context) : RecyclerView.ViewHolder(
    LayoutInflater.from(group.context)
    .inflate(R.layout.more_layout_item_download_task, group, false)
) {
    
    val downloadManager: DownloadTaskManager by lazy(AppContextLazy.INSTANCE as () -> DownloadTaskManager)
    
    /**
     * Each view is found on first access by a delegate given itemView, so each lookup runs at most
     * once per holder even though bind runs on every recycle.
     */
    val checkBox: ImageView by lazy(TaskImageLazy(itemView) as () -> ImageView)
    val thumbnailView: ImageView by lazy(CoverImageLazy(itemView) as () -> ImageView)
    val publisherView: TextView by lazy(TitleTextLazy(itemView) as () -> TextView)
    val actionView: ImageView by lazy(DeleteImageLazy(itemView) as () -> ImageView)
    val titleView: TextView by lazy(DesTextLazy(itemView) as () -> TextView)
    val progressBar: ProgressBar by lazy(ProgressBarLazy(itemView) as () -> ProgressBar)
    val statusView: TextView by lazy(StatusTextLazy(itemView) as () -> TextView)
    val sizeView: TextView by lazy(SpeedTextLazy(itemView) as () -> TextView)
    val progressTextView: TextView by lazy(CurLenTextLazy(itemView) as () -> TextView)
    val stateIcon: ImageView by lazy(StatusImageLazy(itemView) as () -> ImageView)
    val enterIcon: ImageView by lazy(CoverForegroundLazy(itemView) as () -> ImageView)
    val decimalFormat: DecimalFormat by lazy(DecimalFormatLazy.INSTANCE as () -> DecimalFormat)
    
    /**
     * Stays null unless the owner sets it. While it is null, or is not a DownloadTaskAdapter, bind
     * leaves the checkbox and action visibility as a recycled row last had them.
     */
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    
    companion object {
        const val DEFAULT_FLAG = 0
    }
    
    @Suppress("unused")
    fun bind(data: DownloadEntity) {
        // 选择的逻辑
        adapter?.let {
            if (it is DownloadTaskAdapter) {
                if (it.selected) {
                    checkBox.visibility = View.VISIBLE
                    actionView.visibility = View.GONE
                } else {
                    checkBox.visibility = View.GONE
                    actionView.visibility = View.VISIBLE
                }
            }
        }
        // Uses the first microblog item's thumbnail as the cover; with no items, an empty string
        // is passed instead.
        ImageLoader.loadImageWithPlaceholders(
            thumbnailView,
            if (data.article.microblogVOS.size > 0) {
                data.article.microblogVOS[0].thumbnail
            } else {
                ""
            },
            null,
            com.tencent.qcloud.tuicore.R.drawable.ic_default,
            com.tencent.qcloud.tuicore.R.drawable.ic_default
        )
        
        checkBox.post {
            checkBox.requestLayout()
        }
        statusView.setTextColor(ResourceUtils.getColorCompat(context, R.color.color_50))
        publisherView.text = data.article.publisher.name
        titleView.text = data.article.title
        sizeView.setTextColor(ResourceUtils.getColorCompat(context, R.color.color_50))
        // These resets run on every bind because a recycled row may still show the icon, the
        // hidden bar or the red drawable of a failed or finished task.
        stateIcon.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        progressBar.progressDrawable =
            context.resources.getDrawable(R.drawable.progress_horizontal_green)
        val state = data.breakPoint
        if (state != null) {
            // Both counters are integer-divided by 1024 before the float division, so sub-kilobyte
            // remainders are dropped. For example, lastUpdateTime 5242880 and downloadedBytes
            // 10485760 format 5 and 10 as the numbers before each MB.
            progressTextView.text =
                "${decimalFormat.format(state.lastUpdateTime / 1024L / 1024F)}MB/${
                    decimalFormat.format(state.downloadedBytes / 1024L / 1024F)
                }MB"
            // Progress is the first counter as a percentage of the second: 5242880 / (10485760 /
            // 100F) = 50. The zero guard matters because float division by zero gives Infinity,
            // which toInt turns into Int.MAX_VALUE.
            val progress =
                if (state.downloadedBytes == 0L) 0 else (state.lastUpdateTime / (state.downloadedBytes / 100F)).toInt()
            progressBar.progress = progress
        } else {
            progressTextView.text = "0MB"
            progressBar.progress = 0
            sizeView.visibility = View.GONE
        }
        enterIcon.setImageResource(R.drawable.fore_ground_download_enter_20)
        
        // Without a state, the row asks the task manager for a state by URL. A non-null state that
        // is not cancelled shows as waiting; anything else shows as paused.
        if (state == null) {
            progressBar.progress = 0
            val defaultCanShowFlag =
                DownloadTaskManager.getInstance(App.getAppContext()).getStateByUrl(data.url)
            if (defaultCanShowFlag != null && !defaultCanShowFlag.cancelled) {
                statusView.text = context.resources.getString(R.string.waiting)
            } else {
                statusView.text = context.resources.getString(R.string.lannetro_pause)
            }
        } else {
            when (state.status) {
                // Statuses 1 and 2 both show as waiting. A status not listed here keeps the
                // defaults set above, including the status text left from the previous bind.
                1, 2 -> {
                    statusView.text = context.resources.getString(R.string.waiting)
                    sizeView.visibility = View.INVISIBLE
                }
                3 -> {
                    stateIcon.visibility = View.VISIBLE
                    stateIcon.setImageResource(R.drawable.ic_download_pause)
                    sizeView.visibility = View.VISIBLE
                    // The speed is the value DownloadTaskManager.timestamps holds for this URL, or
                    // 0 when it is absent, shown with a K/S suffix.
                    sizeView.text =
                        decimalFormat.format(DownloadTaskManager.timestamps[data.url] ?: 0L) + "K/S"
                    statusView.text = context.resources.getString(R.string.downloading)
                    sizeView.setTextColor(context.resources.getColor(R.color.text_green))
                }
                5 -> {
                    stateIcon.visibility = View.VISIBLE
                    stateIcon.setImageResource(R.drawable.ic_download_retry)
                    sizeView.visibility = View.GONE
                    progressBar.progressDrawable =
                        context.resources.getDrawable(R.drawable.progress_horizontal_red)
                    statusView.text = context.resources.getString(R.string.failed)
                    statusView.setTextColor(context.resources.getColor(R.color.watermelon))
                }
                4 -> {
                    stateIcon.visibility = View.VISIBLE
                    stateIcon.setImageResource(R.drawable.ic_download_start)
                    sizeView.visibility = View.GONE
                    statusView.text = context.resources.getString(R.string.lannetro_pause)
                }
                // Status 6 hides the bar and the enter arrow, and replaces the status text with
                // the video duration of the first microblog item, or 0 when there is none.
                6 -> {
                    sizeView.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    progressBar.progress = 100
                    enterIcon.setImageDrawable(null)
                    
                    // 设置video time
                    val videoTime = if (data.article.microblogVOS.size > 0) {
                        data.article.microblogVOS[0].videoTime.toInt()
                    } else {
                        0
                    }
                    statusView.text = DownloadUtils.formatDuration(videoTime)
                    // Shows only the downloadedBytes counter as a single MB figure, again
                    // integer-divided by 1024 before the float division.
                    progressTextView.text =
                        "${decimalFormat.format(((data.breakPoint?.downloadedBytes ?: 0L) / 1024 / 1024F))}MB"
                }
            }
        }
        // The row, action button and checkbox listeners are replaced on every bind so they refer
        // to the entity shown now, not the one the recycled row held before.
        itemView.setOnClickListener(ActionClickListener(data, this))
        actionView.setOnClickListener(DownloadItemClickListener(this, data))
        
        // The entity's flag picks the selected or unselected checkbox image.
        if (data.flag) {
            checkBox.setImageResource(R.drawable.ic_download_sel)
        } else {
            checkBox.setImageDrawable(
                ResourceUtils.getDrawableCompat(
                    context,
                    R.drawable.ic_download_unsel
                )
            )
        }
        checkBox.setOnClickListener(DownloadItemClickListener(data, this))
    }
}
