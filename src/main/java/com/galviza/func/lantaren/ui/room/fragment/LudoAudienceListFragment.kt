/*
 * Hosts the audience panel of a Ludo room, inflating its binding once and returning the same root
 * each time a view is created. Once the view exists, root clicks go to a ClickDispatcher built on
 * this fragment, and durationLive from the activity's LantaRenViewModel is observed for the
 * view's lifetime.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import tuple.TripleKey
import pk.ClickDispatcher
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.lantaren.databinding.FragmentAudienceListLudoBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.AudienceListAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import app.home.listeners.LiveDataObserver

class LudoAudienceListFragment : BaseFragment(),
    AudienceListAdapter.OnAudienceClickListener {

    val lantaRenViewModel by lazy {
        // Requires the host activity to be a LantaRenActivity, otherwise the cast throws.
        ViewModelProvider(activity as LantaRenActivity).get(LantaRenViewModel::class.java)
    }

    val binding: FragmentAudienceListLudoBinding by lazy {
        FragmentAudienceListLudoBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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

    override fun onAudienceClick(audience: TripleKey?) {
        // The audience argument is ignored; any audience tap replays a click on the root so it
        // takes the same ClickDispatcher path, which is only wired after onViewCreated.
        binding.root.performClick()
    }
}
