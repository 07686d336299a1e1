/*
 * Shows a list of recommended lucky-pan entries and replaces the current one when the user taps an
 * entry. The fragment-scoped recommend view model loads the list, keyed by the room id of the
 * activity-scoped control view model, and its LiveData feeds the list through an observer bound to
 * this fragment. The list's own state callbacks switch the load-state page, and a reload repeats
 * the same load. A tap calls the replace API; success dismisses the parent dialog, and failure
 * shows a toast.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.databinding.ValriLorFragmentRecommendBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorRecommend
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorRecommendViewModel
import com.galviza.britenex.R
import app.home.listeners.LiveDataObserver
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.util5.ClickUtils
import app.util5.ToastUtils
import network.RetrofitHolder
import ui.ItemClickListener
import ui.ToggleListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * 推荐列表
 */
class ValriLorRecommendFragment : MultiLogFragment() {
    /**
     * Inflated once on first access and reused, so onCreateView always returns this same root
     * view.
     */
    val binding by lazy {
        ValriLorFragmentRecommendBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Shared with every fragment of the host activity that requests it, so roomId comes from
     * that shared instance.
     */
    private val ctlViewModel by activityViewModels<ValriLorCtlViewModel>()
    private val recommendViewModel by viewModels<ValriLorRecommendViewModel>()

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

    override fun onReload(v: View?) {
        super.onReload(v)
        // Uses the same key as the first load in onViewCreated, so a retry asks for the same list.
        recommendViewModel.loadRecommendList(ctlViewModel.roomId.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.ssrv)

        //注册推荐pan页面
        binding.ssrv.setDelegateType(RecommendViewDelegate::class.java)

        //根据列表状态切换加载页面
        binding.ssrv.listeners.add(object : ToggleListener {
            // Each callback ignores its argument and always shows one page: playing shows empty,
            // muted shows error, visible shows success.
            override fun onPlayingChanged(playing: Boolean) {
                showCallBack(EmptyCallback::class.java)
            }

            override fun onMutedChanged(muted: Boolean) {
                showCallBack(ErrorCallback::class.java)
            }

            override fun onVisibleChanged(visible: Boolean) {
                showCallBack(SuccessCallback::class.java)
            }
        })


        // Bound to viewLifecycleOwner, so list updates stop arriving once the view is destroyed.
        recommendViewModel.recommendList.observe(viewLifecycleOwner, LiveDataObserver(
            this))

        //监听点击事件
        binding.ssrv.setSweetOnClickListener(object : ItemClickListener {
            override fun onItemClick(v: View?, position: Int, item: Any?) {
                // Drops repeated quick taps, so a burst of taps starts a single replace request.
                if (ClickUtils.isFastDoubleClick(v)) return
                lifecycleScope.launch {
                    recommendReplace(item)
                }
            }
        })

        lifecycleScope.launch {
            recommendViewModel.loadRecommendList(ctlViewModel.roomId.toString())
        }

    }


    private suspend fun recommendReplace(item: Any?) {
        // Any exception but a cancellation is turned into null and then handled like a failed
        // response.
        val response: ResponseEntity<*>? = try {
            val api = RetrofitHolder.createService(ValriLorApi::class.java)
            // A null item or one that is not a ValriLorRecommend still sends the request, with an
            // empty id.
            val info = item as? ValriLorRecommend
            val param = mapOf(
                "roomId" to ctlViewModel.roomId.toString(),
                "id" to (info?.id ?: ""),
            )
            api.systemRecommendReplace(param)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // The dialog closes only on success, and only when the parent fragment is a
        // DialogFragment.
        if (response?.isSuccess == true) {
            //成功,关闭弹窗
            when (val parentFragment = parentFragment) {
                is DialogFragment -> {
                    parentFragment.dismissAllowingStateLoss()
                }
            }
        } else {
            // For example, after an exception the response is null, so msg is null and the generic
            // network-error string is shown.
            val msg = response?.message
            if (!msg.isNullOrEmpty()) {
                ToastUtils.showToastText(msg)
            } else {
                ToastUtils.showToastRes(R.string.no_net_work_error)
            }
        }

    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

}
