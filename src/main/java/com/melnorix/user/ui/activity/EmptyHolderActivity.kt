/*
 * Hosts one fragment chosen at runtime by the router path in the "routerStr" intent extra, placing
 * it inside the fl_content frame. onCreate tags the page for data collection, styles the status
 * bar from the "statusBar" extra, sets the content view and then builds the fragment's arguments
 * from the intent. The lazy properties read the intent on first access, so they are first used
 * inside onCreate.
 */
package com.melnorix.user.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.plugin.datacollection.service.DataCollectionCustomService
import com.melnorix.user.databinding.ActivityEmptyHolderBinding
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.britenex.R
import router.Router
import app.util5.ServiceLocator
import app.util5.StatusBarHelper

@Route(path = "/user/EmptyHolderActivity")
class EmptyHolderActivity : BaseActivity() {

    val routerStr by lazy { intent.getStringExtra("routerStr") }

    private val showStatusBar by lazy {
        val statusBar = intent.getStringExtra("statusBar")
        // Any value except the exact string "false", including a missing extra, selects the
        // transparent status bar branch.
        statusBar != "false"
    }

    private val childBundle by lazy { intent.getBundleExtra("childBundle") }

    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_empty_holder, null, false)
        // A layout without an fl_content child fails here with the resource name in the message.
        val content = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fl_content)
            )
        ActivityEmptyHolderBinding(view as FrameLayout, content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set page alias
        ServiceLocator.getService(DataCollectionCustomService::class.java)
            ?.setPageAlias(this, routerStr, false)

        if(showStatusBar){
            StatusBarHelper.setTransparentStatusBar(this)
        } else {
            StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT, null)
        }

        setContentView(binding.rootLayout)

        val agrs = Bundle()
        // All intent extras are copied first, so keys in childBundle that repeat a top-level extra
        // override it in the fragment's arguments, while childBundle itself also stays in them
        // under its own key.
        intent.extras?.let {
            agrs.putAll(it)
        }

        childBundle?.let {
            agrs.putAll(it)
        }

        // load child fragment
        var router = routerStr
        // With a null or empty route no fragment is added and the frame stays empty.
        if(!router.isNullOrEmpty()) {
            val frameId = binding.container.id
            // The cast throws if the route resolves to something that is not a Fragment.
            val fragment = Router.getInstance().build(router).navigation() as Fragment
            fragment.arguments = agrs
            supportFragmentManager.beginTransaction().add(frameId, fragment, "").commit()
        }
    }
}
