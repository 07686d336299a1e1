/*
 * The "my room" card at the top of the room pages. On the home pages it shows the signed-in
 * user's own room from the MyRoomViewModel kept in the shared store (singletonViewModel), which is
 * refreshed when the recent, joined or following lists change (StringEvent) and when that room is
 * edited (RoomInfoUpdate). On a user's page (fromUser, with userId) it shows that user's room,
 * loaded into this fragment's own view model (fragmentViewModel). viewModel is the one shown. A
 * room card opens the room; the empty card creates one. ObserverDispatcher draws each RoomState.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.britenex.home.EventDispatcher
import app.dispatch2.CallbackDispatcher
import app.observer.MyRoomClickListener
import app.observer.ObserverDispatcher
import app.observer.loadRoomInfoUser
import app.util5.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.databinding.FragmentMyRoomBinding
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel
import events.RoomInfoUpdate
import events.StringEvent
import kotlinx.coroutines.launch
import pk.ClickDispatcher

@Route(path = "/LantaRen/MyRoomFragment")
class MyRoomFragment : BaseFragment() {
    companion object {
        /**
         * Uptime of the last accepted tap, shared by every card.
         */
        private var lastClickTime = 0L

        /**
         * True for a tap within half a second of the last accepted one; otherwise the tap is
         * accepted and its time kept.
         */
        fun isFastDoubleClick(companion: Companion): Boolean {
            val now = SystemClock.uptimeMillis()
            if (now - companion.lastClickTime in 0 until 500) {
                return true
            }
            companion.lastClickTime = now
            return false
        }
    }

    val singletonViewModel: MyRoomViewModel by ViewModelLazy(
        MyRoomViewModel::class,
        { SingletonViewModelStore.store() },
        { defaultViewModelProviderFactory }
    )

    val fragmentViewModel: MyRoomViewModel by viewModels()

    private val fromUser by lazy { arguments?.getBoolean("fromUser", false) ?: false }

    val viewModel: MyRoomViewModel
        get() = if (fromUser) fragmentViewModel else singletonViewModel

    /**
     * The user whose room a user page shows.
     */
    val userId = MutableLiveData<String?>()

    val binding by lazy { FragmentMyRoomBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId.value = arguments?.getString("userId")
        if (!fromUser) {
            addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(StringEvent::class.java).subscribe(CallbackDispatcher(this)))
            addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(RoomInfoUpdate::class.java).subscribe(EventDispatcher(this)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.roomState.observe(viewLifecycleOwner, ObserverDispatcher(this))
        binding.roomLayout.setOnClickListener(MyRoomClickListener(this, 0))
        if (!fromUser) {
            binding.noRoomLayout.setOnClickListener(ClickDispatcher(this))
        }
        loadRoom()
    }

    private fun loadRoom() {
        if (fromUser) {
            lifecycleScope.launch { loadRoomInfoUser(this@MyRoomFragment) }
        } else {
            singletonViewModel.refresh()
        }
    }
}
