/*
 * Shows a bottom sheet, 80% of the screen tall, with a room header and a three-tab pager for
 * online users, members and room profile. newInstance packs the RoomInfo and the starting tab into
 * arguments. onCreate copies the RoomInfo into a fragment-scoped ViewModel, and onViewCreated
 * reads it back to fill the header and to pass the room id to the user-list pages. An RxBus
 * MicEvent subscription is opened in onCreate and disposed in onDestroy, so it lasts for the whole
 * fragment, not just its view.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.fentedex.news.activity.DispatchObserver
import com.fentedex.news.activity.ResultConsumer
import com.galviza.audiolive.common.viewmodel.RoomMemberViewModel
import com.galviza.audiolive.common.widget.CustomTabLayout
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentRoomInfoDialogBinding
import com.galviza.britenex.R
import com.galviza.ui_component.widget.CircleImageView
import pk.ClickDispatcher
import app.util8.CommonUtils
import event.MicEvent
import app.support.GlideImageLoader
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax
import io.reactivex.disposables.Disposable
import reactive.RxFunctions
import router.Router
import app.util5.RxBus
import app.util5.ScreenUtils
import java.util.concurrent.ThreadPoolExecutor

class RoomInfoDialogFragment : BaseBottomSheetDialogFragment() {
    private var viewCache9 = mutableMapOf<Int, View?>()
    // Inflates the layout and binds its children, failing with the id of the first missing one
    private val bindingLazy = lazy<FragmentRoomInfoDialogBinding> {
        val view = layoutInflater.inflate(R.layout.fragment_room_info_dialog, null, false)
        // Advanced before every lookup so the thrown message names the first child that could not
        // be found.
        var missingId = R.id.ctl
        val ctl = ViewBindings.findChildViewById<CustomTabLayout>(view, R.id.ctl)
        if (ctl != null) {
            missingId = R.id.iv_anchor_head
            val ivAnchorHead = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_anchor_head)
            if (ivAnchorHead != null) {
                missingId = R.id.iv_inform
                val ivInform = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_inform)
                if (ivInform != null) {
                    missingId = R.id.ll_room_info
                    val llRoomInfo = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_room_info)
                    if (llRoomInfo != null) {
                        missingId = R.id.tv_room_id
                        val tvRoomId = ViewBindings.findChildViewById<TextView>(view, R.id.tv_room_id)
                        if (tvRoomId != null) {
                            missingId = R.id.tv_room_name
                            val tvRoomName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_room_name)
                            if (tvRoomName != null) {
                                missingId = R.id.vp2
                                val vp2 = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp2)
                                if (vp2 != null) {
                                    // The layout's root must be a LinearLayout, or this cast
                                    // throws.
                                    return@lazy FragmentRoomInfoDialogBinding(view as LinearLayout, ctl,
                                        ivAnchorHead, ivInform, llRoomInfo, tvRoomId, tvRoomName, vp2)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    val binding get() = bindingLazy.value

    /**
     * If arguments are absent or lack the key, firstPos falls back to 0, the online-users tab.
     */
    private val firstPosLazy = lazy { arguments?.getInt("firstPos", DEFAULT_POS) ?: DEFAULT_POS }

    /**
     * Scoped to this fragment by viewModels, so the RoomInfo survives configuration changes
     * without re-reading arguments.
     */
    class RoomInfoViewModel: androidx.lifecycle.ViewModel() {
        @JvmField var roomInfo: RoomInfo? = null
    }
    /**
     * Held only so onDestroy can dispose it.
     */
    private var subscription: Disposable? = null
    private val roomInfoViewModelLazy = viewModels<RoomInfoViewModel>()
    val roomInfoViewModel get() = roomInfoViewModelLazy.value

    /**
     * Its speaker count is observed in onViewCreated.
     */
    private val roomMemberViewModelLazy = viewModels<RoomMemberViewModel>()

    companion object {
        const val DEFAULT_POS = 0

        // roomInfo may be null; the dialog then opens with the header left at its layout defaults.
        fun newInstance(roomInfo: RoomInfo?, firstPos: Int): RoomInfoDialogFragment {
            val fragment = RoomInfoDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("roomInfo", roomInfo)
            bundle.putInt("firstPos", firstPos)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getScreenHeight(): Int {
        // For example, a 2000 px screen height gives 2000 × 0.8 = 1600 px.
        return (requireContext().let { ScreenUtils.getScreenHeight(it) } * 0.8).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when arguments or the "roomInfo" key are missing, which skips all header
        // setup later.
        roomInfoViewModel.roomInfo = arguments?.getParcelable("roomInfo")
        // Reading a static field of RxBus makes sure the class is initialised
        val executor: ThreadPoolExecutor = RxBus.ioPool
        // Subscribed in onCreate so the stream lives as long as the fragment; the matching dispose
        // is in onDestroy.
        subscription = RxBus.SingletonHolder.INSTANCE.observeEvents(MicEvent::class.java)
            .subscribe({

            }, ResultConsumer.roomInfoErrorHandler, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        RxBus.disposeQuietly(subscription)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache9.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = binding.vp2
        val adapter = FmPagerAdapter(this)
        // Page order must match the three tab titles given to setupWithPager: 0 online users, 1
        // members, 2 profile. With a null roomInfo, the roomId argument becomes the text "null".
        adapter.setFragments(CommonUtils.newArrayListOf(
            Router.getInstance().build("/user/UserLinkFragment")
                .withString("roomId", roomInfoViewModel.roomInfo?.roomSystemId.toString())
                .withString("pageMode", "modeDark")
                .withString("pageType", "typeOnlineUsers")
                .navigation() as Fragment,
            Router.getInstance().build("/user/UserLinkFragment")
                .withString("roomId", roomInfoViewModel.roomInfo?.roomSystemId.toString())
                .withString("pageMode", "modeDark")
                .withString("pageType", "typeMember")
                .navigation() as Fragment,
            Router.getInstance().build("/LantaRen/ItemProfileFragment").navigation() as ItemProfileFragment
        ))
        viewPager.adapter = adapter
        // Called after the adapter is set, without animation. ViewPager2 clamps the index to the
        // page range, so firstPos 5 lands on page 2.
        binding.vp2.setCurrentItem(firstPosLazy.value, false)
        binding.ctl.setupWithPager(binding.vp2, arrayOf(
            FwApp.appContext.resources.getString(R.string.pop_online_users) ?: "",
            FwApp.appContext.resources.getString(R.string.pop_member) ?: "",
            FwApp.appContext.resources.getString(R.string.pop_room_profile) ?: ""
        ), true)
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed, not the
        // fragment.
        roomMemberViewModelLazy.value.speakerCountLive.observe(
            viewLifecycleOwner,
            DispatchObserver(this)
        )
        roomInfoViewModel.roomInfo?.let { roomInfo ->
            binding.tvRoomId.text = "ID:" + roomInfo.roomId
            binding.tvRoomName.text = roomInfo.roomName
            GlideImageLoader.loadImageIntoView(binding.ivAnchorHead, roomInfo.roomCover)
            // Each tap builds a new popup anchored at the tapped view and hands it this room's
            // info.
            binding.ivAnchorHead.setOnClickListener {
                CirclePopWindow().apply {
                    this.roomInfo = roomInfo
                    this.pop(it.context, it)
                }
            }
            binding.ivInform.setOnClickListener {
                kotlin.run {
                    dismissAllowingStateLoss()
                }
            }
            // setOnClickListener replaces the earlier listener, so owners get the settings icon,
            // which opens the room's settings.
            if (roomInfo.isOwner()) {
                binding.ivInform.setImageResource(R.drawable.ic_setting_white)
                binding.ivInform.setOnClickListener(ClickDispatcher(this))
            }
        }
    }
}
