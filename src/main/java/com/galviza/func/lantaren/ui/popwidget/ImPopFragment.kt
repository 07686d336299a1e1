/*
 * Shows a bottom sheet, 65% of the screen tall, whose ViewPager2 holds one conversation fragment
 * fetched through the router, plus a close icon that dismisses the sheet. The binding is built
 * lazily the first time onCreateView asks for it and is then reused for the fragment instance's
 * lifetime. onViewCreated depends on that binding already existing, and it wires the pager adapter
 * and the close click.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.galviza.func.lantaren.databinding.FragmentImDialogBinding
import com.galviza.britenex.R
import app.util8.CommonUtils
import router.Router
import app.util5.ScreenUtils

class ImPopFragment: BaseBottomSheetDialogFragment() {

    private var viewCache7 = mutableMapOf<Int, View?>()
    // Inflates the layout and binds its children, failing with the id of the first missing one
    private val bindingLazy = lazy<FragmentImDialogBinding> {
        // Inflating with a null parent means the root's layout params are not resolved against any
        // container.
        val view = layoutInflater.inflate(R.layout.fragment_im_dialog, null, false)
        // Before each lookup this is set to the id about to be searched, so a failed lookup
        // reports exactly that id.
        var missingId = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_close)
        if (ivClose != null) {
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            if (tvTitle != null) {
                missingId = R.id.vp2
                val vp2 = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp2)
                if (vp2 != null) {
                    return@lazy FragmentImDialogBinding(view as ConstraintLayout, ivClose, tvTitle, vp2)
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the exception text
        // identify the layout id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    val binding get() = bindingLazy.value

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getScreenHeight(): Int {
        // For example, a 2000 px screen height gives 2000 × 0.65 = 1300 px.
        return (requireContext().let { ScreenUtils.getScreenHeight(it) } * 0.65).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache7.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.vp2
        val adapter = FmPagerAdapter(this)
        // If the route yields null or a non-Fragment, the cast throws instead of adding a page.
        adapter.setFragments(
            CommonUtils.newArrayListOf(
                Router.getInstance().build("/tuiKit/TUIConversationFragment").navigation() as Fragment
            )
        )
        pager.adapter = adapter
        binding.ivClose.setOnClickListener {
            kotlin.run {
                // Allowing state loss lets the close tap still dismiss after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
        }
    }
}
