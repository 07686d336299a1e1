/*
 * Shows a user's backpack as a two-column grid of a "wearing" section, an "available" section and
 * a footer. The list can be filtered by a tag passed in the fragment arguments. onViewCreated
 * starts loading in the view model and attaches observers to its LiveData fields, while
 * updateEquipmentList turns the view model's current values into adapter rows and load-state
 * pages. When an item is tapped, onEquipmentSelected posts a modified copy of the data back to the
 * view model. A Timer stored on the view model runs BackpackTimerTask every second while the
 * fragment is resumed.
 */
package com.galviza.func.backpack.list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fentedex.news.activity.ReportBuilderHelper
import com.fentedex.news.activity.ReportSender
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.func.backpack.api.IBackpackApi
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.data.EquipmentNewStatus
import com.galviza.func.backpack.databinding.FragmentBackpackListBinding
import com.galviza.func.backpack.list.adapter.EquipmentListAdapter
import com.galviza.func.backpack.list.viewmodel.BackpackListViewModel
import com.galviza.britenex.R
import app.util5.RxBus
import app.util5.MainThreadTransformer
import app.backpack.EquipmentSelectListener
import app.backpack.observers.BackpackListObserver
import app.backpack.observers.EquipmentObserver
import app.callback2.SwitchingCallback
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import app.backpack2.BackpackTimerTask
import app.britenex.home.EventDispatcher
import event.MuteEvent
import network.RetrofitHolder
import kotlinx.coroutines.launch
import java.util.Timer

class BackpackListFragment : SmartBaseFragment(), EquipmentSelectListener {
    /**
     * Set in onCreate and read lazily by the view model factory, so the view model must not be
     * touched before onCreate has run.
     */
    private var tagType: Int? = null

    val viewModel by viewModels<BackpackListViewModel> {
        BackpackListViewModel.Factory(tagType = tagType)
    }
    /**
     * Inflated lazily without a parent, so every onCreateView call on this fragment instance
     * returns the same root view.
     */
    val binding by lazy {
        FragmentBackpackListBinding.bind(layoutInflater.inflate(R.layout.fragment_backpack_list, null))
    }

    private val equipmentAdapter by lazy {
        EquipmentListAdapter(this)
    }

    companion object {
        const val defaultTagType = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 when the key is missing.
        arguments?.apply {
            tagType = getInt("tagType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.recycleView)
        // With no item animator, resubmitted lists swap changed cells in place instead of
        // animating them.
        binding.recycleView.itemAnimator = null
        binding.swipeRefresh.setOnRefreshListener(SwitchingCallback(this))
        binding.recycleView.adapter = equipmentAdapter
        val layoutManager = GridLayoutManager(context, 2)
        binding.recycleView.layoutManager = layoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // section headers span both columns
                return if (equipmentAdapter.getItemViewType(position) == 1001) {
                    2
                } else {
                    1
                }
            }
        }

        viewModel.loadData()

        viewModel.userEquipmentAction.observe(viewLifecycleOwner, BackpackListObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, EquipmentObserver(this, 0))
        viewModel.hasError.observe(viewLifecycleOwner, BackpackListObserver(this, 1))
        viewModel.updateTimeLiveData.observe(viewLifecycleOwner, EquipmentObserver(this, 1))
        viewModel.isActionLoading.observe(viewLifecycleOwner, BackpackListObserver(this, 2))
        viewModel.selectedEquipment.observe(viewLifecycleOwner, EquipmentObserver(this, 2))
        addDisposable(
            RxBus.SingletonHolder.INSTANCE.observeEvents(MuteEvent::class.java)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe(EventDispatcher(this))
        )
    }

    override fun onReload(view: View?) {
        super.onReload(view)
        viewModel.loadData()
    }

    /**
     * Resolves the page state first. While loading with data already shown, the list stays visible
     * under the refresh spinner. While loading with no data, the full loading page appears. An
     * error with no data shows the error page, but an error with existing data falls through and
     * redraws that data. Rows are a header, the worn item or a 1003 placeholder, a header, the
     * available items and a 1004 footer. One worn item plus two available items gives six rows.
     */
    fun updateEquipmentList(timeDelta: Long?) {
        val userEquipmentActionVO = viewModel.userEquipmentAction.value
        val isLoading = viewModel.isLoading.value
        val hasError = viewModel.hasError.value
        if (isLoading == true) {
            if (userEquipmentActionVO != null) {
                binding.swipeRefresh.isRefreshing = true
                showCallBack(SuccessCallback::class.java)
            } else {
                binding.swipeRefresh.isRefreshing = false
                showCallBack(LoadingCallback::class.java)
            }
            return
        } else if (hasError == true) {
            if (userEquipmentActionVO == null) {
                binding.swipeRefresh.isRefreshing = false
                showCallBack(ErrorCallback::class.java)
                return
            }
        }
        binding.swipeRefresh.isRefreshing = false
        when {
            userEquipmentActionVO != null -> {
                val data = mutableListOf<Equipment>()

                data.add(
                    Equipment(
                        viewType = 1001,
                        groupTitle = context?.getString(R.string.wearing)
                    )
                )
                // The placeholder is written into the view model's own value, so later calls find
                // it there. Its empty equipmentId keeps it typed 1003.
                if (userEquipmentActionVO.userEquipmentActionVo == null) {
                    userEquipmentActionVO.userEquipmentActionVo =
                        Equipment(viewType = 1003)
                }
                userEquipmentActionVO.userEquipmentActionVo?.let {
                    if (TextUtils.isEmpty(it.equipmentId)) {
                        it.viewType = 1003
                    } else {
                        it.viewType = 1002
                        it.isEquipped = true
                        it.timeDelta = timeDelta
                    }
                    // Copies are submitted so that later changes to the view model's objects do
                    // not alter items the adapter already holds.
                    data.add(it.copy())
                }

                data.add(
                    Equipment(
                        viewType = 1001,
                        groupTitle = context?.getString(R.string.available)
                    )
                )
                // viewType and timeDelta are set on the view model's own objects before they are
                // copied, so each refresh stamps the latest timeDelta.
                userEquipmentActionVO.availableVOList?.forEach {
                    it.viewType = 1002
                    it.timeDelta = timeDelta
                    data.add(it.copy())
                }
                // The last row leads to the mall.
                data.add(
                    Equipment(
                        viewType = 1004
                    )
                )

                equipmentAdapter.submitList(data)
                showCallBack(SuccessCallback::class.java)
            }
            else -> {
                // Reached when no data exists, nothing is loading, and any error case has already
                // returned.
                showCallBack(EmptyCallback::class.java)
            }
        }
    }

    /**
     * Items whose equipmentNewStatus is 1 trigger a background request to clear that flag on the
     * server. Any failure is swallowed, so the local update below still happens.
     */
    override fun onEquipmentSelected(data: Equipment) {
        if (data.equipmentNewStatus == 1) {
            lifecycleScope.launch {
                try {
                    RetrofitHolder.createService(IBackpackApi::class.java)
                        .refreshEquipmentNewStatus(EquipmentNewStatus(equipmentId = data.equipmentId))
                } catch (e: Exception) {
                }
            }
        }
        viewModel.apply {
            selectedEquipment.postValue(data)
            // copy() is shallow: the Equipment objects are the same instances already held. It is
            // the new wrapper passed to postValue that gives observers a fresh value.
            val wrapper = userEquipmentAction.value?.copy()
            wrapper?.let {
                // Selection is matched by equipmentId, which leaves at most one matching item per
                // id selected. Each selected item also has its new status reset to 0.
                it.userEquipmentActionVo?.isSelected = data.equipmentId == it.userEquipmentActionVo?.equipmentId
                it.userEquipmentActionVo?.takeIf { it.isSelected }?.equipmentNewStatus = 0
            }
            wrapper?.availableVOList?.forEach {
                it.isSelected = it.equipmentId == data.equipmentId
                if (it.isSelected) {
                    it.equipmentNewStatus = 0
                }
            }
            userEquipmentAction.postValue(wrapper)
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            ReportSender.sendReportWithExtras(
                ReportBuilderHelper.createReport("backpack_list_show", "", "", "", tagType.toString()),
                "", "", "", ""
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops further BackpackTimerTask runs while the fragment is paused. Clearing
        // the field lets onResume create a new Timer.
        viewModel.timer?.cancel()
        viewModel.timer = null
    }

    override fun onResume() {
        super.onResume()
        // The check avoids scheduling a second Timer if one is already running. The first run
        // comes after 1000 ms and then repeats every 1000 ms on the Timer's own thread.
        if (viewModel.timer == null) {
            viewModel.timer = Timer().apply {
                schedule(BackpackTimerTask(viewModel), 1000, 1000)
            }
        }
    }
}
