/*
 * Drives a lucky-pan popup. It fills the lpv view with result names and shows a tapped name for
 * three seconds. It also switches the ehv button between two images and click handlers, based on
 * the model's managerAuth and clickType and the room user role. Models arrive on RxBus:
 * each ValriLorMessageEvent updates the header and button, then updates the button again and
 * either refills the names or schedules a TaskRunnable four seconds later. lastModel keeps
 * the last fully handled model, so the LiveData observers can redraw the button and
 * repeated objects can be skipped. The tvFold toggle and updateHeader share the
 * "lucky_pan_auto_pop" preference, which defaults to true.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.group.WalletMenuClickListener
import app.dispatch5.TaskRunnable
import app.valrilor.ValriLorHistoryMessage
import app.valrilor.ValriLorMessage
import app.pushdetail.listeners.MenuClickListener
import app.search.click.DispatchingClickListener
import app.support.GlideImageLoader
import app.support.SharedPrefsHelper
import app.user.UserInfoService
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.util5.ToastUtils
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.databinding.ValrilorFragmentBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import com.galviza.britenex.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import valrilor.ValriLorMessageEvent
import network.RetrofitHolder

class ValriLorFragment : MultiLogFragment() {

    /**
     * Inflated once through lazy and returned by onCreateView every time, so the same views live
     * for the whole fragment instance.
     */
    val binding by lazy { ValrilorFragmentBinding.inflate(layoutInflater) }

    private val viewModel by activityViewModels<ValriLorCtlViewModel>()

    /**
     * Uses invisible rather than gone, so the title keeps its space; the item-click handler posts
     * this after 3000 ms.
     */
    private val hideResultRunnable = Runnable {
        binding.tvTitleShow.isInvisible = true
    }

    /**
     * Holds titles in turntable order, so a position from lpv maps straight to an index here; it
     * is refilled only by handleValriLorModel.
     */
    private val resultNames = arrayListOf<String>()

    /**
     * Stays null until handleValriLorModel finishes without its early return; the observers below
     * do nothing while it is null.
     */
    private var lastModel: ValriLorModel? = null

    @JvmField
    val hideWidgetsAction: () -> Unit = {
        binding.ivIc.isGone = true
        binding.ivHeader.isGone = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeGoEvents()
        subscribeValriLorEvents()
        binding.root.setOnClickListener {
            hideWidgetsAction.invoke()
        }
        binding.ehv.setOnClickListener(MenuClickListener.valriLor)
        // A true value forces the light button; false or null falls back to the managerAuth and
        // clickType rules in updateButtonState.
        viewModel.resultVisible.observe(viewLifecycleOwner) {
            val model = lastModel ?: return@observe
            if (it == true){
                showLightGoButton(model)
            } else {
                updateButtonState(model)
            }
        }
        // The emitted value is ignored; any change re-applies the current names through post, so
        // the call runs later on the view's queue.
        viewModel.panVisible.observe(viewLifecycleOwner) {
            binding.lpv.post{
                binding.lpv.setStrs(resultNames)
            }
        }
        // A missing key counts as true; a light background with pan_off text means auto-pop is on
        // now.
        val autoPop = SharedPrefsHelper.getInstance("temp_info").preferences
            .getBoolean("lucky_pan_auto_pop", true)
        if (autoPop) {
            binding.tvFold.background = resources.getDrawable(R.drawable.bg_bt_light)
            binding.tvFold.text = FwApp.appContext.resources.getString(R.string.pan_off) ?:""
        } else {
            binding.tvFold.background = resources.getDrawable(R.drawable.bg_bt_dark)
            binding.tvFold.text = FwApp.appContext.resources.getString(R.string.pan_on) ?:""
        }
        binding.tvFold.setOnClickListener {
            // Reads, negates and stores the flag; for example a stored or default true becomes
            // false, and the button turns dark with pan_on text.
            val b = !SharedPrefsHelper.getInstance("temp_info").preferences
                .getBoolean("lucky_pan_auto_pop", true)
            SharedPrefsHelper.getInstance("temp_info")
                .putBoolean("lucky_pan_auto_pop", b, false)
            if (b) {
                binding.tvFold.background = resources.getDrawable(R.drawable.bg_bt_light)
                binding.tvFold.text = FwApp.appContext.resources.getString(R.string.pan_off) ?:""
            } else {
                binding.tvFold.background = resources.getDrawable(R.drawable.bg_bt_dark)
                binding.tvFold.text = FwApp.appContext.resources.getString(R.string.pan_on) ?:""
            }
        }
        // updateHostControls reads the current role, so a role change must redraw the button from
        // the stored model.
        getViewModel().role.observe(viewLifecycleOwner) {
            lastModel?.let { model -> updateButtonState(model) }
        }
        binding.lpv.setOnItemClickListener(object : ValriLorView.OnItemClickListener {
            override fun onItemClick(pos: Int) {
                    binding.tvTitleShow.isVisible = true
                    // getOrNull guards against positions past the list; for example, pos 5 with
                    // three names shows empty text.
                    binding.tvTitleShow.text = resultNames.getOrNull(pos) ?: ""
                    // Removing the pending hide first means only the latest tap's three-second
                    // timer applies.
                    handler.removeCallbacks(hideResultRunnable)
                    handler.postDelayed(hideResultRunnable, 3000)
            }
        })
        binding.tvHistory.setOnClickListener {
            RxBus.SingletonHolder.INSTANCE.bus.onNext(ValriLorHistoryMessage())
        }
        // Starts the lplv animation once the view exists; onResume starts it again.
        binding.lplv.startAnimation()
        binding.vtv.setOnClickListener {
            requestGo()
        }
    }

    private fun subscribeGoEvents() {
        addDisposable(
            RxBus.SingletonHolder.INSTANCE
                .observeEvents(ValriLorMessageEvent::class.java)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe({ event ->
                    val messageEvent = event as ValriLorMessageEvent
                    updateHeader(messageEvent.model)
                    // Runs after updateHeader, which hides tvStart, so updateHostControls can show
                    // it again for hosts and admins.
                    updateButtonState(messageEvent.model)
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
        )
    }

    private fun subscribeValriLorEvents() {
        addDisposable(
            RxBus.SingletonHolder.INSTANCE
                .observeEvents(ValriLorMessageEvent::class.java)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe({ event ->
                    // The turntable model reaches the pan with each message event; the end event
                    // carries none
                    val endEvent = event as ValriLorMessageEvent
                    updateButtonState(endEvent.model)
                    // Runs first, so the button follows the incoming model even when
                    // handleValriLorModel returns early and leaves lastModel unchanged.
                    handleValriLorModel(endEvent.model)
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
        )
    }

    private fun handleValriLorModel(model: ValriLorModel) {
        // When the popup is visible and items exist, it only replaces the names and redraws, then
        // returns without scheduling anything or storing lastModel.
        if (binding.root.isVisible) {
            if (!model.turntableItem.isNullOrEmpty()) {
                resultNames.clear()
                resultNames.addAll(model.turntableItem.map { it.itemTitle })
                binding.lpv.post {
                    binding.lpv.setStrs(resultNames)
                }
                return
            }
        }
        // The check uses identity (!==), so an equal but new object still passes. With messageType
        // 1, any user's draw schedules work. With messageType 0, the model's userId must match the
        // current user and systemTimeStamp must be below endTimeStamp. Each item whose itemId
        // equals resultId posts its own TaskRunnable 4000 ms later.
        if (model.type == "go" && model.messageType == 1 && model !== lastModel) {
            //说明抽奖真正开始
            model.turntableItem.forEachIndexed { index, valriLorItem ->
                if (valriLorItem.itemId == model.resultId) {
                    val doUpdate = TaskRunnable(model, valriLorItem)
                    handler.postDelayed(doUpdate, 4000)
                }
            }
        } else if (model.type == "go" && model.messageType == 0 && model.userId == UserInfoService.getUserInfo()?.userId) {
            //自己开始抽奖
            if (model !== lastModel && model.systemTimeStamp < model.endTimeStamp) {
                model.turntableItem.forEachIndexed { index, valriLorItem ->
                    if (valriLorItem.itemId == model.resultId) {
                        val doUpdate = TaskRunnable(model, valriLorItem)
                        handler.postDelayed(doUpdate, 4000)
                    }
                }
            }
        }
        lastModel = model
    }

    fun requestGo() {
        lifecycleScope.launch {
            // Any exception other than cancellation from building the service or making the call
            // becomes null and drops to the toast branches.
            val result = try {
                val api = RetrofitHolder.createService(ValriLorApi::class.java)
                api.go(viewModel.roomId.toString())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // A success whose type is not "go" does nothing. A failure shows the server message if
            // there is one, and otherwise the pam_using_tips string; a null result counts as
            // having no message.
            if (result != null && result.isSuccess) {
                if (result.body.type == "go") {
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(ValriLorMessage(result.body))
                }
            } else if (!result?.message.isNullOrEmpty()) {
                ToastUtils.showToastText(result?.message)
            } else {
                ToastUtils.showToastText(
                    FwApp.appContext.resources.getString(R.string.pam_using_tips) ?: ""
                )
            }
        }
    }

    /**
     * Order matters: managerAuth 0 wins over clickType, so managerAuth 0 with clickType 0 still
     * shows the light button. The host controls and the normal go image appear only when
     * managerAuth is nonzero and clickType is not 1.
     */
    private fun updateButtonState(model: ValriLorModel) {
        when {
            model.managerAuth == 0 -> {
                showLightGoButton(model)
            }
            model.clickType == 1 -> {
                showLightGoButton(model)
            }
            else -> {
                updateHostControls(model)
                showGoButton()
            }
        }
    }

    private fun updateHostControls(model: ValriLorModel) {
        // tvStart shows only for "host" or "admin" with clickType 0; each call sets a fresh
        // listener that replaces the previous one.
        if ((getViewModel().role.value == "host" || getViewModel().role.value == "admin") && model.clickType == 0) {
            binding.tvStart.isVisible = true
            binding.tvStart.setOnClickListener {
                requestGo()
            }
        } else {
            binding.tvStart.isGone = true
        }
    }

    /**
     * Also hides tvStart and gives ehv's clicks to a DispatchingClickListener built from this
     * model and fragment.
     */
    private fun showLightGoButton(model: ValriLorModel) {
        binding.tvStart.isGone = true
        binding.ehv.setImageResource(R.drawable.ic_lucky_pan_go_light)
        binding.ehv.setOnClickListener(DispatchingClickListener(model, this))
    }

    private fun showGoButton() {
        binding.ehv.setImageResource(R.drawable.ic_lucky_pan_go)
        binding.ehv.setOnClickListener(WalletMenuClickListener.LUCKY_PAN_CLICK)
    }

    private fun updateHeader(model: ValriLorModel) {
        // Can only reveal the popup, when messageType is 1 and auto-pop is on; it never hides it.
        // tvStart always hides here, and headAvatar loads into ehv.
        if (model.messageType == 1 && SharedPrefsHelper.getInstance("temp_info").preferences
                .getBoolean("lucky_pan_auto_pop", true)) {
            binding.root.isVisible = true
        }
        binding.tvStart.isGone = true
        GlideImageLoader.loadImageIntoView(binding.ehv, model.headAvatar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //启用动画
    override fun onResume() {
        super.onResume()
        binding.lplv.startAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.lplv.startAnimation()
    }

    /**
     * Cancels both lplv animators, detaches their update listeners and clears lightPoints, so no
     * updates reach the view after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        val lightView = binding.lplv
        lightView.quickAnim.cancel()
        lightView.slowAnim.cancel()
        lightView.slowAnim.removeAllUpdateListeners()
        lightView.quickAnim.removeAllUpdateListeners()
        lightView.imgList.clear()
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }
}
