/*
 * Shows the blocked-users page. It puts a title bar over one child fragment routed from
 * /user/UserLinkFragment with pageType typeBlock, gives the top and absorb slots empty views, and
 * takes the title from user_blocked_list.
 */
package com.melnorix.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fentedex.news.activity.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import titlebar.TitleBarUtils
import router.Router

/**
 * @ClassName BlockedFragment
 */
@Route(path = "/user/BlockedFragment")
class BlockedFragment : GradualFragment() {
    /**
     * Inflated on first use only, so getToolbarView returns the same title bar every time.
     */
    private val titleBarBinding by lazy {
        WidgetTitleBarContainerBinding.inflate(layoutInflater)
    }

    override fun getToolbarView() = titleBarBinding.root

    override fun getTopContainerView(): View = AppUtils.createEmptyView(this)

    override fun getAbsorbView(): View = AppUtils.createEmptyView(this)

    /**
     * Builds a fresh routed fragment on each call, and the cast throws if navigation does not
     * return a Fragment.
     */
    override fun getFragments(): ArrayList<Fragment> = arrayListOf(
        Router.getInstance().build("/user/UserLinkFragment")
            .withString("pageMode", "modeLight")
            .withString("userId", "")
            .withString("pageType", "typeBlock").navigation() as Fragment
    )

    override fun initView() {
        TitleBarUtils.addTitleBar(
            this,
            0,
            FwApp.appContext.resources.getString(R.string.user_blocked_list) ?: "",
            false,
            5
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Hands back the root of the binding held by the base class instead of inflating a layout
     * here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}
