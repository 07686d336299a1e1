/*
 * Reacts to LiveData emissions from the mall screen, and the integer type decides how each value
 * is read. Type 0 treats the value as a Boolean that shows or hides the progress bar. Any other
 * type treats it as the list of mall tabs. For that list it builds one sub-fragment per tab,
 * passing the tab id as an argument, binds the titles to the tab layout and refreshes the pager
 * adapter.
 */
package app.mall

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.ui.action.ViewActionRunnable
import com.galviza.mall.MallActivity
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.ui_component.adapter.FragmentsAdapter
import mall2.MallTab

internal class MallActivityObserver(val activity: MallActivity, val type: Int): Observer<Any> {
    override fun onChanged(o: Any): Unit = with(activity) {
        when (type) {
            0 -> binding.progressBar.visibility = if (o as Boolean) View.VISIBLE else View.GONE
            else -> {
                val resultList = o as List<MallTab>
                if (resultList.isNotEmpty()) {
                    binding.appbarLayout.post(ViewActionRunnable(this))
                }
                val tabTitles = resultList.map { it.tabName }
                fragments.clear()
                fragments.addAll(resultList.map {
                    MallSubFragment().apply {
                        arguments = Bundle().apply {
                            putString("param1", it.tabId)
                            putString("param2", null)
                        }
                    }
                })
                with(binding) {
                    tabLayout.setupWithPager(viewPager, tabTitles.toTypedArray(), true)
                    // Removing the activity before adding it keeps it registered only once as a
                    // tab listener when the tab list is delivered again.
                    tabLayout.removeOnTabSelectedListener(activity)
                    tabLayout.addOnTabSelectedListener(activity)
                }
                (pagerAdapter.value as FragmentsAdapter).notifyDataSetChanged()
            }
        }
    }

}
