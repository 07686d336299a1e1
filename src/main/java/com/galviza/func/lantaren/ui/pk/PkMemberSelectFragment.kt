/*
 * Picks the members of one PK team (ARG_EDIT_TYPE: 1 blue, 2 red) among the room's seated users.
 * The seats come from the PkSeatListViewModel kept in the shared store, the same one that
 * CreatePkFragment draws; a tap toggles the seat's team in place (at most four per team) and the
 * list is posted again so CreatePkFragment redraws its pick view. The submit button closes the
 * page.
 */
package com.galviza.func.lantaren.ui.pk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.newbie.ViewClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.databinding.FragmentPkMemberSelectBinding
import com.galviza.func.lantaren.ui.pk.adapter.PkMemberListAdapter
import com.galviza.func.lantaren.ui.pk.viewmodel.PkSeatListViewModel
import titlebar.TitleBarUtils

@Route(path = "/LantaRen/PkMemberSelectFragment")
class PkMemberSelectFragment : BaseFragment(), PkMemberListAdapter.SeatClickListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val pkSeatListViewModel: PkSeatListViewModel by ViewModelLazy(
        PkSeatListViewModel::class,
        { SingletonViewModelStore.store() },
        { defaultViewModelProviderFactory }
    )

    private val binding by lazy { FragmentPkMemberSelectBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.addTitleBar(this, 0, arguments?.getString("ARG_TITLE"), false, 5)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PkMemberListAdapter(arguments?.getInt("ARG_EDIT_TYPE"), this)
        binding.memberList.adapter = adapter
        pkSeatListViewModel.seats.observe(viewLifecycleOwner) { seats ->
            // Only seats with a user can be picked.
            adapter.submitList(seats?.filter { !it.userId.isNullOrEmpty() })
        }
        binding.submitButton.setOnClickListener(ViewClickListener(this))
    }

    override fun onSeatClick(seatEntity: LantaRenSeatEntity?) {
        pkSeatListViewModel.seats.value?.let { pkSeatListViewModel.seats.postValue(it) }
    }
}
