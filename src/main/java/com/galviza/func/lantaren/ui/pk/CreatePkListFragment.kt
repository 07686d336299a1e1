/*
 * Lets the room owner pick one PK rule (ARG_EDIT_TYPE 1) or one PK duration (2) for the PK being
 * set up in the room ARG_ROOM_ID. The list comes from CreatePkListViewModel, which marks the entry
 * given as ARG_SELECTED_ITEM; loadState drives the loading, empty and error pages. A tap sends the
 * chosen rule or duration to CreatePkFragment as a PkRuleUpdate or PkDurationUpdate and closes
 * the page.
 */
package com.galviza.func.lantaren.ui.pk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.home.listeners.LiveDataObserver
import app.util5.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.lantaren.data.PkDuration
import com.galviza.func.lantaren.data.PkRule
import com.galviza.func.lantaren.data.PkSelectItem
import com.galviza.func.lantaren.databinding.FragmentCreatePkListBinding
import com.galviza.func.lantaren.ui.pk.adapter.PkSelectListAdapter
import com.galviza.func.lantaren.ui.pk.viewmodel.CreatePkListViewModel
import events.PkDurationUpdate
import events.PkRuleUpdate
import titlebar.TitleBarUtils

@Route(path = "/LantaRen/CreatePkListFragment")
class CreatePkListFragment : BaseFragment(), PkSelectListAdapter.OnItemSelectListener {

    val viewModel: CreatePkListViewModel by viewModels()

    private val binding by lazy { FragmentCreatePkListBinding.inflate(layoutInflater) }

    private var adapter: PkSelectListAdapter? = null

    private var roomId = -1L
    private var editType: Int? = null
    private var selectedItem: PkSelectItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getLong("ARG_ROOM_ID", -1L)
            editType = it.getInt("ARG_EDIT_TYPE")
            selectedItem = it.getParcelable("ARG_SELECTED_ITEM")
        }
        TitleBarUtils.addTitleBar(this, 0, arguments?.getString("ARG_TITLE"), false, 5)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.pkList)
        val listAdapter = PkSelectListAdapter(this)
        adapter = listAdapter
        binding.pkList.adapter = listAdapter
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { listAdapter.submitList(it) }
        viewModel.loadState.observe(viewLifecycleOwner, LiveDataObserver(this))
        viewModel.loadData(editType, selectedItem)
    }

    /**
     * The error page's retry loads the list again.
     */
    override fun onReload(v: View) {
        viewModel.loadData(editType, selectedItem)
    }

    override fun onItemSelected(item: PkSelectItem) {
        when (item) {
            is PkRule -> RxBus.SingletonHolder.INSTANCE.bus.onNext(PkRuleUpdate(roomId, item))
            is PkDuration -> RxBus.SingletonHolder.INSTANCE.bus.onNext(PkDurationUpdate(roomId, item))
        }
        activity?.finish()
    }
}
