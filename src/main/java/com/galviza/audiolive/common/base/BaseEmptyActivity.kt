/*
 * Hosts one fragment that is chosen at runtime: the "routerStr" extra is resolved through Router
 * to a Fragment, which gets the merged extras and is added to the flContent container. The
 * "statusBar" extra decides whether the status bar is shown. routerStr is also set as the page
 * alias with a data-collection service when one is registered. The lazy fields read the intent
 * only on first use in onCreate.
 */
package com.galviza.audiolive.common.base

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.plugin.datacollection.service.DataCollectionCustomService
import com.galviza.audiolive.common.databinding.ActivityBaseEmptyBinding

import app.util5.ServiceLocator
import app.util5.StatusBarHelper

import router.Router

@Route(path = "/common/BaseEmptyActivity")
class BaseEmptyActivity : BaseActivity() {

    private val binding by lazy {
        ActivityBaseEmptyBinding.inflate(layoutInflater)
    }

    val routerStr by lazy {
        intent.getStringExtra("routerStr")
    }

    private val showStatusBar by lazy {
        // A missing extra gives null, which is not "false", so the bar is shown unless the extra
        // is exactly "false".
        intent.getStringExtra("statusBar") != "false"
    }

    private val childBundle by lazy {
        intent.getBundleExtra("childBundle")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.getService(DataCollectionCustomService::class.java)?.setPageAlias(this, routerStr, false)
        if (showStatusBar) {
            StatusBarHelper.showStatusBar(this)
        } else {
            StatusBarHelper.hideStatusBar(this, 0, null)
        }
        setContentView(binding.root)
        // Holds all intent extras first, then childBundle's entries, so childBundle wins on
        // duplicate keys.
        val bundle = Bundle()
        intent.extras?.let {
            bundle.putAll(it)
        }
        childBundle?.let {
            bundle.putAll(it)
        }
        // A missing or empty routerStr leaves the container empty.
        routerStr?.let {
            if (it.isNotEmpty()) {
                val containerId = binding.flContent.id
                // The route must resolve to a Fragment, or else the cast throws
                // ClassCastException.
                val fragment = Router.getInstance().build(it).navigation() as Fragment
                fragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .add(containerId, fragment, "")
                    .commit()
            }
        }
    }
}
