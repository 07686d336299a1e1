/*
 * Handles the friend flow of the one-to-one chat screen and shows simple message dialogs.
 * reqIsFriends asks ChatApi whether the target is a friend and publishes the response in
 * isFriends. addFriendPop opens an input dialog with a 60-character counter and sends the typed
 * text, or a default greeting naming the current user, through UserInfoService.loginWithToken. One
 * failure code from that call is turned into a positive isFriends result. Dialogs use the Context
 * the caller passes, while strings come from the application context.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.launch
import network.RetrofitHolder
import app.support.SoftInputUtils
import app.user.UserInfoService
import app.util5.ToastUtils

/**
 * <pre>
 *     desc   : Private chat interface ViewModel
 * </pre>
 */
class TUIC2CChatViewModel : ViewModel() {
    /**
     * Written both by reqIsFriends and by the request dialog's failure path, so observers cannot
     * tell which one posted a value.
     */
    val isFriends = MutableLiveData<ResponseEntity<Boolean>>()

    fun addFriendPop(context: Context, targetUserId: String) {
        val binding = WidgetInputAreaBinding.inflate(LayoutInflater.from(context))
        binding.etAnnounce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Example: typing 12 characters shows "12/60", and the counter turns to the
                // warning color only at exactly 60.
                binding.tvNumTip.text = "${s?.length}/60"
                if (s?.length == 60) {
                    binding.tvNumTip.setTextColor(Color.parseColor("#FF0000"))
                } else {
                    binding.tvNumTip.setTextColor(Color.parseColor("#4D333333"))
                }
            }
        })
        // The same greeting is shown as the hint and is sent when the field is left empty.
        binding.etAnnounce.hint =
            FwApp.appContext.resources.getString(R.string.user_add_friends_tips, UserInfoService.getUserInfo()?.nickName ?: "")

        CommonDialog.DialogBuilder(context).apply {
            params.title = FwApp.appContext.resources.getString(R.string.user_friend_request) ?: ""
            params.cancelable = true
            params.customView = binding.root
            params.orientation = 1
            params.positiveText = FwApp.appContext.resources.getString(R.string.ok) ?: ""
            // The text is read back through the dialog by view id rather than through the binding;
            // empty input falls back to the greeting.
            params.positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                var msg = (dialog as CommonDialog).findViewById<EditText>(R.id.et_announce)?.text?.toString() ?: ""
                if (msg.isEmpty()) {
                    msg =
                        FwApp.appContext.resources.getString(R.string.user_add_friends_tips, UserInfoService.getUserInfo()?.nickName ?: "")
                }
                UserInfoService.loginWithToken(targetUserId,
                    msg,
                    success = { ToastUtils.showToastRes(R.string.toast_sent_successfully) },
                    error = {
                        if (it == 121009) {
                            // Only failure code 121009 is handled, by posting a built response
                            // with code 1 and body true as if the users were already friends. Any
                            // other failure gives the user no feedback.
                            isFriends.postValue(ResponseEntity<Boolean>().apply {
                                code = 1
                                body = true
                            })
                        }
                    })
                // Dismissed as soon as the request starts, before either callback runs.
                dialog.dismiss()
            }
            // Focus and the soft keyboard are requested 200 ms after the dialog is shown rather
            // than at once.
            params.onShowListener = DialogInterface.OnShowListener { _ ->
                binding.etAnnounce.postDelayed({
                    binding.etAnnounce.requestFocus()
                    //show input keyboard
                    SoftInputUtils.showSoftInput2(binding.etAnnounce)
                }, 200)
            }
        }.show()
    }

    fun reqIsFriends(userId: String) {
        viewModelScope.launch {
            val entity = try {
                RetrofitHolder.createService(ChatApi::class.java)
                    .reqIsFriends(userId)
            } catch (ignored: Exception) {
                // On an exception nothing is posted, so observers keep the previous value.
                return@launch
            }
            isFriends.postValue(entity)
        }
    }

    /**
     * The message may be null, and the single OK button only dismisses the dialog.
     */
    fun showPop(context: Context, message: String?) {
        CommonDialog.DialogBuilder(context).apply {
            params.cancelable = true
            params.message = message
            params.orientation = 1
            params.positiveText = FwApp.appContext.resources.getString(R.string.ok) ?: ""
            params.positiveListener = DialogInterface.OnClickListener { dialog, which -> onShowPopConfirmed(dialog, which) }
        }.show()
    }

    companion object {
        /** The OK button of showPop's dialog (also DialogButtonListener's action 0): it closes the dialog. */
        @JvmStatic
        fun onShowPopConfirmed(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
