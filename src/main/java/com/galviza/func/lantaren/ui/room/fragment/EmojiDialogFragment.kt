/*
 * The room's emoji panel, a bottom sheet that hosts the emoji picker (EmojiFragment, from "room")
 * for the room id given as ARG_PARAM_ID, with the activity's photo picker for picture emojis.
 * On capable devices its background is a blurred shot of the room behind it, drawn by TaskRunnable
 * into cv. It closes when the user's mic state changes (MicEvent) and when an
 * EmojiDialogCloseEvent is posted.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.britenex.home.EventDispatcher
import app.dispatch2.CallbackDispatcher
import app.dispatch5.TaskRunnable
import app.util5.DevicePerformance
import app.util5.RxBus
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.func.lantaren.databinding.FragmentEmojiDialogBinding
import com.galviza.func.lantaren.ui.popwidget.BaseBottomSheetDialogFragment
import com.galviza.ui_component.photoClip.SelectPhotoManager
import app.util9.BlurUtils
import event.MicEvent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import event.EmojiEvent as EmojiDialogCloseEvent

class EmojiDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Set by the room before show(); handed to the emoji picker for picture emojis.
     */
    @JvmField
    var photoManager: SelectPhotoManager? = null

    val bindingLazy = lazy { FragmentEmojiDialogBinding.inflate(layoutInflater) }

    private val subscriptions = CompositeDisposable()

    override fun getScreenHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptions.add(RxBus.SingletonHolder.INSTANCE.observeEvents(MicEvent::class.java).subscribe(EventDispatcher(this)))
        subscriptions.add(
            RxBus.SingletonHolder.INSTANCE.observeEvents(EmojiDialogCloseEvent::class.java).subscribe(CallbackDispatcher(this))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bindingLazy.value.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val picker = EmojiFragment.Factory.newInstance("room", arguments?.getString("ARG_PARAM_ID"), photoManager)
            childFragmentManager.beginTransaction()
                .replace(bindingLazy.value.emojiContainer.id, picker)
                .commitAllowingStateLoss()
        }
        if (DevicePerformance.performanceLevel() > 12) {
            blurBackground()
        }
    }

    /**
     * Draws the room at half size, blurs it off the main thread and hands the result to the
     * background view.
     */
    private fun blurBackground() {
        val content = activity?.findViewById<View>(android.R.id.content) ?: return
        if (content.width < 2 || content.height < 2) {
            return
        }
        val shot = Bitmap.createBitmap(content.width / 2, content.height / 2, Bitmap.Config.ARGB_8888)
        Canvas(shot).apply {
            scale(0.5f, 0.5f)
            content.draw(this)
        }
        lifecycleScope.launch {
            val blurred = withContext(Dispatchers.Default) { BlurUtils.blur(shot, 6, true) }
            bindingLazy.value.cv.post(TaskRunnable(this@EmojiDialogFragment, blurred))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }
}
