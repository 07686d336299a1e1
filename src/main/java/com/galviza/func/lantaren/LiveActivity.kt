/*
 * Screen whose title comes from the title_lives string and whose body is the room list fragment,
 * fetched through the router with type set to live; BaseTitleActivity asks for both.
 */
package com.galviza.func.lantaren

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.activity.BaseTitleActivity
import com.galviza.britenex.R
import router.Router

@Route(path = "/LantaRen/LiveActivity")
class LiveActivity : BaseTitleActivity() {
    /**
     * Built on first access and cached, so every getFragment call returns the same fragment
     * instance.
     */
    private val fragmentLazy = lazy {
        Router.getInstance().build("/LantaRen/RoomListFragment")
            .withString("type", "live").navigation() as Fragment
    }

    override fun getTitleText(): String {
        return getString(R.string.title_lives)
    }

    override fun getFragment(): Fragment {
        return fragmentLazy.value
    }
}
