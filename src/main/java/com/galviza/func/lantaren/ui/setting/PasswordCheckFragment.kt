/*
 * Shows a centered, untitled dialog where the user types a room password. Once six digits are
 * present, verifyPsw sends the room id and digits to the room API, then either opens the voice
 * room or shows the server's message. onCreate reads the room id from the arguments. It also posts
 * an IntEvent carrying this instance's hash code on the shared RxBus and subscribes to IntEvents
 * on the main thread. That subscription lives in a composite disposable released in onDestroy, and
 * onCreateDialog wires the close and input callbacks through ClickDispatcher and
 * PasswordCheckInputListener.
 */
package com.galviza.func.lantaren.ui.setting

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import app.support.SoftInputUtils
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.util6.AppUtils
import app.observer.RoomEventConsumer
import com.galviza.britenex.R
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomPswCheck
import com.galviza.func.lantaren.databinding.FragmentPasswordCheckBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import events.IntEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import pk.ClickDispatcher
import network.RetrofitHolder
import roomsetting.PasswordCheckInputListener

class PasswordCheckFragment : AppCompatDialogFragment(){
    private val handler = Handler(Looper.myLooper()!!)
    private var disposables: CompositeDisposable? = null
    /**
     * Stays null without arguments, and then a successful check never launches the room; with
     * arguments lacking the key, getLong yields 0.
     */
    var roomId:Long? = null
    /**
     * Lazy, so onCreateDialog, dismiss and verifyPsw all share the one inflated view tree.
     */
    private val binding:FragmentPasswordCheckBinding
     by lazy { FragmentPasswordCheckBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        val window = dialog.window
        if (window != null) {
            // Outside-touch cancelling and the layout changes below are applied only when the
            // dialog has a window.
            dialog.setCanceledOnTouchOutside(true)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // Fixed width of 270 dp converted to pixels, while the height wraps the content.
            lp.width = AppUtils.dipToPx(270)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        binding.icClose.setOnClickListener(ClickDispatcher(this))
        binding.sms.setInputListener(PasswordCheckInputListener(this))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the bus subscription only if it is still live, then drops the container so a
        // later onCreate builds a new one.
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
        }
        disposables = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getLong("ARG_ROOM_ID")
        }
        val bus = RxBus.SingletonHolder.INSTANCE
        // The event goes out before this instance subscribes, so it is aimed at subscribers
        // already on the bus.
        bus.bus.onNext(IntEvent(hashCode()))
        val disp: Disposable = bus
            .observeEvents(IntEvent::class.java)
            .compose(MainThreadTransformer.INSTANCE)
            .subscribe(RoomEventConsumer(this))
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disp)
    }

    override fun dismiss() {
        // Hides the keyboard from the input field and clears pending handler work before the
        // dialog closes.
        SoftInputUtils.hideSoftInput(binding.sms)
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    fun verifyPsw(){
        // With fewer than six digits no request is made, so partial input never reaches the
        // server.
        if(binding.sms.currentNumber.length <6){
            return
        }
        binding.tvError.text = ""
        // Launched in lifecycleScope, so the request is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            try {
                val result = RetrofitHolder.createService(IRoomApi::class.java).checkRoomPassword(
                    RoomPswCheck(roomId, binding.sms.currentNumber.toString())
                )
                // A code of 1 launches the room only when both context and roomId exist, and
                // always dismisses; any other code shows the server's message.
                if (result.code == 1){
                    context?.let {
                        roomId?.let { roomId ->
                            LantaRenActivity.launch(it, roomId, null, null, false, null)
                        }
                    }
                    dismiss()
                }
                else {
                    binding.tvError.text = result.message
                }
            }catch (e:Exception){
                // Failures are printed and the error text tells of the network error.
                e.printStackTrace()
                binding.tvError.setText(R.string.no_net_work_error)
            }
        }
    }

    companion object{
        const val DEFAULT_CODE = 0
    }

    private val views = mutableMapOf<Int, View>()
}
