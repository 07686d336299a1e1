/*
 * Takes user-center ad data and, when it is marked to show, stores it on the adapter, passes it to
 * the registered UserCenterViewHolder2 and refreshes the adapter.
 */
package app.follow.league

import app.callback3.DataCallback
import app.more.state.UserCenterViewHolder2
import com.fentedex.news.data.UserCenterAdData
import com.fentedex.news.football.fragment.NewsListFragment

class AdDataCallback(
    private val presenter: FollowListAdapter
) : DataCallback<Any?> {
    override fun onGetData(data: Any?) {
        // A null ad or one whose isShow is false changes nothing, and non-null data of another
        // type throws ClassCastException here.
        val ad = data as UserCenterAdData?
        if (ad != null && ad.isShow) {
            presenter.userCenterAd = ad
            // presenter.view must be a NewsListFragment or this cast throws.
            val listView = presenter.view as NewsListFragment
            val callback = listView.loadManager?.stateHolder?.findState(UserCenterViewHolder2::class.java)
            if (callback is UserCenterViewHolder2) {
                callback.bindAd(ad)
            }
            presenter.notifyDataChange()
        }
    }

    override fun onFailure(throwable: Throwable) {
        // Failures are ignored; the ad simply is not shown.
    }
}
