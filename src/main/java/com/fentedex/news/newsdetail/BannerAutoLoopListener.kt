/*
 * Keeps the shared AutoScrollController's index in step with the list: whenever scrolling comes to
 * rest, the listener records which item is fully in view.
 */
package com.fentedex.news.newsdetail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.newsdetail.AutoScrollController

class BannerAutoLoopListener(val state: AutoScrollController?) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val manager = recyclerView.layoutManager
                if (manager is LinearLayoutManager) {
                    // Stores NO_POSITION (-1) when no item is fully in view; with any layout
                    // manager other than LinearLayoutManager, the index is left unchanged.
                    state!!.index = manager.findFirstCompletelyVisibleItemPosition()
                }
            }
        }
    }

}
