/*
 * Shows the voice room's chat messages in a RecyclerView, with a "new message" bar. The fragment
 * watches the activity's LantaRenViewModel message list through ObserverDispatcher2, which submits
 * it whole with RoomMsgScroller. MsgRVHelperViewModel is shared at activity scope. Its
 * atBottom value decides whether llNewMsg is shown when a message arrives, and it hides the bar
 * once the list reaches the end. Tapping the bar scrolls to the newest item and marks the list as
 * at the bottom.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.observer.ObserverDispatcher2
import com.galviza.func.lantaren.databinding.FragmentRoomMsgBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.MsgListAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.ui.widget.AutoScrollLayoutManager
import com.galviza.func.lantaren.viewmodel.MsgRVHelperViewModel

class RoomMsgFragment : Fragment() {

    val views: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Resolved on first use from the hosting activity, so the fragment must be attached to a
     * LantaRenActivity or the cast throws.
     */
    val lantaRenViewModel by lazy {
        ViewModelProvider(activity as LantaRenActivity)[LantaRenViewModel::class.java]
    }
    /**
     * The message count last seen at the list's end; RoomMsgScroller counts the new-message bar's
     * messages from it.
     */
    var msgCount = 0
    @JvmField
    var msgAdapter: MsgListAdapter? = null
    /**
     * Kept in the activity's ViewModelStore, so atBottom is the same instance for everything in
     * that activity using this class.
     */
    val msgViewModel by createViewModelLazy(
        MsgRVHelperViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    val binding by lazy {
        FragmentRoomMsgBinding.inflate(layoutInflater)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        msgAdapter = MsgListAdapter(requireContext())
        binding.rvImMsg.layoutManager = AutoScrollLayoutManager(context)
        binding.rvImMsg.adapter = msgAdapter

        // The helper receives the list only after its layout manager and adapter are attached.
        msgViewModel.initRV(binding.rvImMsg)

        lantaRenViewModel.messageListLive.observe(viewLifecycleOwner, ObserverDispatcher2(this))
        msgViewModel.atBottom.observe(viewLifecycleOwner) {
            if (it)
                binding.llNewMsg.isVisible = false
        }
        binding.llNewMsg.setOnClickListener {
            if (!binding.llNewMsg.isVisible) return@setOnClickListener
            // 處理新訊息，剛來，肯定是最後一個
            binding.rvImMsg.smoothScrollToPosition(msgAdapter!!.itemCount - 1)
            // postValue updates atBottom later on the main thread, so the bar is also hidden
            // directly on the next line.
            msgViewModel.atBottom.postValue(true)
            binding.llNewMsg.isVisible = false
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
