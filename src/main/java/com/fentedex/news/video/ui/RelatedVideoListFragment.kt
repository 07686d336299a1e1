/*
 * Shows the videos related to one ListVideo passed under "list_video", with a bottom comment bar
 * bound to that video. loadData either opens the item from push when it has no video URL, or puts
 * it first and then loads its comments and related videos. Scrolling down hides the comment bar
 * and scrolling up shows it again. Load-more asks the presenter for more related items, and
 * appended videos are sent to the hosting RelatedVideoActivity.
 */
package com.fentedex.news.video.ui

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.fentedex.news.data.ListVideo
import android.view.View
import kotlinx.android.synthetic.main.fragment_video_list.*

/**
 * Recommended fragment for short video
 */
class RelatedVideoListFragment : BaseVideoListFragment() {

    private var listVideo: ListVideo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // listVideo stays null if no arguments were given, and then loadData does nothing.
        listVideo = arguments?.getParcelable("list_video")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupLoadMoreState() {
        smartRefreshLayout.B = false
        smartRefreshLayout.setEnableAutoLoadMore(true)

        ry.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A dy of zero leaves the bar as it is.
                if (dy > 0) {
                    setCommentVisibility(View.GONE)
                } else if (dy < 0) {
                    setCommentVisibility(View.VISIBLE)
                }
            }
        })
        bottom_comment_view.setActivity(activity)
        // Binding happens before the bar is made visible; if listVideo is null, showVideos hides
        // the bar and the next line shows it again.
        showVideos(listVideo)
        setCommentVisibility(View.VISIBLE)

        adapter?.defaultViewType = 1
    }

    override fun loadMoreData() {
        mPresenter.relatedListLoadMore()
    }

    override fun showVideos(video: ListVideo?) {
        // The null check on the view covers the case where the synthetic view is not available.
        if (video != null && bottom_comment_view != null) {
            bottom_comment_view.bindData(video, "video_recommend_list", null)
        } else {
            setCommentVisibility(View.GONE)
        }
    }


    fun setCommentVisibility(visible: Int) {
        // The visibility is written only when it actually changes.
        if (bottom_comment_view != null && bottom_comment_view.visibility != visible) {
            bottom_comment_view.visibility = visible
        }
    }

    override fun appendVideos(video: ListVideo?) {
        // Outside RelatedVideoActivity, appended videos are dropped.
        if (activity is RelatedVideoActivity) {
            (activity as RelatedVideoActivity).bindVideo(video)
        }
    }

    override fun loadData() {
        listVideo?.let {
            // A missing or empty URL means the video must first be resolved through the push path.
            if (it.videoUrl.isNullOrEmpty()) {
                mPresenter.openFromPush(it)
            } else {
                mPresenter.videoAddFirst(it)
                mPresenter.loadVideoComments(it.topicId)
                mPresenter.loadRelatedVideo(it.id)
            }
        }
    }

}
