/*
 * Shows the audience list inside LantaRenActivity. It shares LantaRenViewModel and
 * UserListViewModel with the host activity and inflates its view from a lazily created binding. It
 * also acts as the click listener for audience items, sending each item click to a click on its
 * own root view.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.func.lantaren.databinding.FragmentAudienceListBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.AudienceListAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import tuple.TripleKey
import pk.ClickDispatcher
import app.home.listeners.LiveDataObserver

class AudienceListFragment : BaseFragment(),
    AudienceListAdapter.OnAudienceClickListener {

    companion object{
        const val defaultCode = 0
    }

    /**
     * The host activity is cast to LantaRenActivity, so attaching this fragment to any other
     * activity throws. The ViewModel is shared with the activity.
     */
    val lantaRenViewModel: LantaRenViewModel by lazy {
        ViewModelProvider(activity as LantaRenActivity).get(LantaRenViewModel::class.java)
    }

    private val userListViewModel: UserListViewModel by activityViewModels()

    /**
     * The fragment passes itself as the listener, so adapter item clicks arrive in
     * onAudienceClick.
     */
    private var audienceListAdapter: AudienceListAdapter = AudienceListAdapter(this)


    /**
     * The binding is inflated once with no parent. Every later onCreateView returns the same root
     * view.
     */
    val binding: FragmentAudienceListBinding by lazy {
        FragmentAudienceListBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setOnClickListener(ClickDispatcher(this))
        lantaRenViewModel.durationLive.observe(viewLifecycleOwner, LiveDataObserver(this))
    }

    override fun onAudienceClick(key: TripleKey) {
        // Routes an audience click to the root view's click listener.
        binding.root.performClick()
    }
}
