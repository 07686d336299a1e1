/*
 * Shows a list of short videos on top of the shared article list screen, set up from the bundle
 * that newInstance builds. onCreate reads id, type, article and fromComment before calling
 * super.onCreate, so these fields are already set when the base class runs. It then uses
 * reflection to get the Fragment's own LifecycleRegistry, which onVisibleToUserChanged drives with
 * ON_RESUME and ON_PAUSE. The same visibility callback times each visible span and, for type 0,
 * reports it as "feed_time" when the page is hidden.
 */
package com.fentedex.news.video.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.adapter.ArticleListAdapter
import com.fentedex.news.adapter.MicroBlogVideoListAdapter
import com.fentedex.news.data.ListArticle
import com.fentedex.news.fragment.ArticleListFragment
import com.fentedex.news.video.presenter.MicroBlogVideoListPresenter
import com.galviza.britenex.R
import player.VideoPlayerConfig
import app.callback3.ArticleListView
import app.util4.DrawableUtils

/**
 * Short video fragment
 */
class MicroBlogVideoListFragment : ArticleListFragment() {

    private var presenter: MicroBlogVideoListPresenter? = null

    private var visibleStartTime: Long = 0L

    /**
     * A tip with a white check icon appears only on the first load that returned articles; any
     * later or empty load hides it, and nothing happens when the fragment has no context.
     */
    override fun showLoadResult(isFirst: Boolean, articleSize: Int, dataFromCache: Boolean) {
        context?.let {
            if (articleSize > 0 && isFirst) {
                val drawable = DrawableUtils.tintDrawable(it, R.drawable.ic_check_white_24dp, Color.WHITE)
                val text = it.getString(R.string.videos_recommend_for_you)
                refreshLayout.showTip(true,
                    drawable,
                    text,
                    resources.getDrawable(R.drawable.bg_new_article_warning))
            } else {
                refreshLayout.hideTip()
            }
        }
    }

    override fun createListView(): ArticleListView {
        // The id from the arguments wins, with the article's id as a fallback; if both are null
        // the non-null assertion throws.
        val presenter = MicroBlogVideoListPresenter(this, (id ?: article?.id)!!, article, type)
        this.presenter = presenter
        return presenter
    }

    override fun createAdapter(): ArticleListAdapter {
        val adapter2 = MicroBlogVideoListAdapter(
            this,
            activity,
            listView
        )
        // fromComment is null when the fragment had no arguments, so autoPlay then receives null.
        adapter2.autoPlay = fromComment
        return adapter2
    }

    override fun showLoading() {
        // The base loading indicator is skipped when the presenter already holds an article it can
        // show first.
        if (presenter?.article == null) {
            super.showLoading()
        }
    }

    override fun initView(view: View?) {
        // The flag is true only for type 0 and false for every other type.
        refreshLayout.B = type == 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            // For type 0, newInstance stored the id with a "video_" prefix, so an id of "42"
            // arrives here as "video_42".
            id = arguments.getString(KEY_ID)
            type = arguments.getInt(KEY_TYPE)
            article = arguments.getParcelable(KEY_ARTICLE)
            fromComment = arguments.getBoolean(KEY_FROM_COMMENT)
        }
        super.onCreate(savedInstanceState)
        try {
            val fragmentClass =
                Class.forName("androidx.fragment.app.Fragment")
            val mLifecycleRegistry =
                fragmentClass.getDeclaredField("mLifecycleRegistry")
            // The field is not public, so it must be made accessible before it can be read.
            mLifecycleRegistry.isAccessible = true
            // Get the LifecycleRegistry object of the current Fragment, used to manually control the onResume method call
            lifecycleRegistry = mLifecycleRegistry[this] as? LifecycleRegistry
        } catch (e: Exception) {
            // If reflection fails, lifecycleRegistry stays null and the visibility-driven
            // lifecycle events become no-ops.
            hashCode()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume sets the shared player's show type to 1.
        VideoPlayerConfig.getInstance().setShowType(1)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser)
        hashCode()
        if (isVisibleToUser) {
            // Showing the page moves the reflected lifecycle to resumed, and hiding it moves the
            // lifecycle to paused.
            lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else {
            lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (isVisibleToUser) {
            visibleStartTime = System.currentTimeMillis()
        } else {
            // The zero check makes a hide that comes before any show, or a second hide, report
            // nothing.
            if (visibleStartTime > 0) {
                if (type == 0 && !TextUtils.isEmpty(id)) {
                    // For example, shown at 10,000 ms and hidden at 25,000 ms gives an interval of
                    // 15,000 ms.
                    val intervalTime = System.currentTimeMillis() - visibleStartTime
                    // Monitor page stay time for Microthread
                    AnalyticsReporter.report(
                        Report.Builder()
                            .channelId(id)
                            .action("feed_time")
                            .refer(presenter?.refer)
                            .intervalTime(intervalTime)
                            .build()
                    )
                }
                // Resetting to zero closes the span, so the next report needs a fresh show.
                visibleStartTime = 0L
            }
        }
    }


    /**
     * This stays null until onCreate's reflection succeeds.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null
    private var id: String? = null
    private var article: ListArticle? = null
    private var type: Int = 0
    private var fromComment: Boolean? = null

    companion object {
        private const val KEY_ID = "ID"
        private const val KEY_ARTICLE = "ARTICLE"
        private const val KEY_TYPE = "type"
        private const val KEY_FROM_COMMENT = "FROM_COMMENT"

        /**
         * Create short video list data
         */
        fun newInstance(id: String, article: ListArticle?, type: Int, fromComment: Boolean): MicroBlogVideoListFragment {
            val fragment = MicroBlogVideoListFragment()
            val bundle = Bundle()
            // Only type 0 ids get the "video_" prefix, and later code relies on that prefixed form
            // as the channel id it reports.
            if (type == 0) {
                bundle.putString(KEY_ID, "video_$id")
            } else {
                bundle.putString(KEY_ID, id)
            }
            bundle.putInt(KEY_TYPE, type)
            bundle.putBoolean(KEY_FROM_COMMENT, fromComment)
            bundle.putParcelable(KEY_ARTICLE, article)
            fragment.arguments = bundle
            return fragment
        }
    }
}
