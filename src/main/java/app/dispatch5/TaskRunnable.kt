/*
 * Packs many unrelated deferred actions into one Runnable. Each constructor stores an integer type
 * code, a target and an argument. run() switches on that code, casts the two objects back to the
 * types that constructor accepted, and performs the matching action. Most branches are short UI or
 * callback updates. Branch 13 is long: it decodes, rotates and compresses images to JPEG files,
 * fills the photo slots of a template, and posts either a TemplateReadyTask or a
 * TemplateErrorTask. Nothing is shared between instances; each instance is built once and then
 * run.
 */
package app.dispatch5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.exifinterface.media.ExifInterface

import collector.EventRowCollector

import com.fentedex.common.BaseApp
import com.fentedex.common.data.template.TemplateItem
import com.google.android.exoplayer2.source.r_2
import com.google.android.exoplayer2.source.s_2
import com.google.android.exoplayer2.video.d_2
import com.google.android.play.core.assetpacks.x1_2
import com.kingja.loadsir.callback.Callback
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext
import com.quaveren.sxvideoengine.SXTemplate
import com.melnorix.user.ui.EditTextFragment
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.func.lantaren.databinding.FragmentEmojiDialogBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.popwidget.BaseBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import com.galviza.func.lantaren.ui.widget.SoundView
import com.galviza.game.fragment.GameCenterFragment
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.ui_component.widget.ClearEditText
import com.galviza.wallet.fragment.DiamondsFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment
import com.galviza.wallet.fragment.RedDiamondsFragment

import app.util5.RxBus

import db.UriLoader

import failure.TemplateErrorTask

import com.google.android.exoplayer2.decoder.DecoderCounters as FrameSink

import app.bridge.GiftEvent

import app.util9.ImageLoader

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import app.valrilor.ValriLorTagEvent as ValriLorResultEvent

import maker.TemplateConfig
import app.template.TemplateListPresenter as TemplateLoadCallback

import model.ReplaceableMedia
import model.TemplateModel

import okhttp3.Response

import preview.TemplateReadyTask


import app.util9.AppUtilHolder
import util.StoragePaths

import app.input.click.SoundPopupWindow as VolumeMonitor

/**
 * Which constructor the argument types select fixes taskType. Because of that, a type code never
 * exists without the target and argument types its branch expects.
 */
class TaskRunnable : Runnable {
    /**
     * Picks the branch in run(). The constructors set it to 2, 4, 6, 7 and 13 through 29. Any value
     * the when does not name, including 29, falls into the else branch, which expects a
     * RedDiamondsFragment target.
     */
    @JvmField val taskType: Int
    /**
     * Held untyped and cast back inside run(). A target or argument of another type than the
     * pairing its constructor declares would throw ClassCastException there.
     */
    @JvmField val target: Any?
    @JvmField val argument: Any?

    constructor(target: EditText, argument: EditTextFragment) {
        taskType = 15
        this.target = target
        this.argument = argument
    }

    constructor(target: r_2, argument: EventRowCollector) {
        taskType = 2
        this.target = target
        this.argument = argument
    }

    /**
     * Both d_2.a_2 overloads differ only in the argument type: an Exception selects 7 and a
     * FrameSink selects 6.
     */
    constructor(target: d_2.a_2, argument: Exception) {
        taskType = 7
        this.target = target
        this.argument = argument
    }

    constructor(target: d_2.a_2, argument: FrameSink) {
        taskType = 6
        this.target = target
        this.argument = argument
    }

    constructor(target: x1_2, argument: MutableList<String>) {
        taskType = 13
        this.target = target
        this.argument = argument
    }

    /**
     * The source is stored star-projected; branch 10 casts it to TaskCompletionSource<Any?> so it
     * can be completed with any result.
     */

    constructor(target: ValriLorModel, argument: ValriLorModel.TurntableItem) {
        taskType = 18
        this.target = target
        this.argument = argument
    }

    /**
     * The message may be null; branch 19 then does nothing.
     */
    constructor(target: MsgEntity?, argument: LantaRenActivity) {
        taskType = 19
        this.target = target
        this.argument = argument
    }

    constructor(target: BaseBottomSheetDialogFragment, argument: CoordinatorLayout.LayoutParams) {
        taskType = 17
        this.target = target
        this.argument = argument
    }

    constructor(target: EmojiDialogFragment, argument: Bitmap?) {
        taskType = 20
        this.target = target
        this.argument = argument
    }

    constructor(target: SoundView, argument: VolumeMonitor) {
        taskType = 21
        this.target = target
        this.argument = argument
    }

    constructor(target: GameCenterFragment, argument: Class<*>?) {
        taskType = 22
        this.target = target
        this.argument = argument
    }

    /**
     * GiftListDialogFragment has two overloads: a Class argument selects 23 and a Bitmap argument
     * selects 24.
     */
    constructor(target: GiftListDialogFragment, argument: Class<*>?) {
        taskType = 23
        this.target = target
        this.argument = argument
    }

    constructor(target: GiftListDialogFragment, argument: Bitmap?) {
        taskType = 24
        this.target = target
        this.argument = argument
    }

    internal constructor(target: GiftPlayerFragment, argument: GiftEvent) {
        taskType = 25
        this.target = target
        this.argument = argument
    }

    constructor(target: ClearEditText, argument: MotionEvent) {
        taskType = 26
        this.target = target
        this.argument = argument
    }

    constructor(target: DiamondsFragment, argument: Class<*>) {
        taskType = 27
        this.target = target
        this.argument = argument
    }

    constructor(target: PayChannelDialogFragment, argument: Class<*>?) {
        taskType = 28
        this.target = target
        this.argument = argument
    }

    /**
     * Code 29 has no branch of its own in run(), so this pairing is handled by the else branch.
     */
    constructor(target: RedDiamondsFragment, argument: Class<*>) {
        taskType = 29
        this.target = target
        this.argument = argument
    }

    constructor(target: UriLoader.Task, argument: Uri) {
        taskType = 4
        this.target = target
        this.argument = argument
    }

    constructor(target: TemplateLoadCallback, argument: Throwable) {
        taskType = 14
        this.target = target
        this.argument = argument
    }

    constructor(target: Response, argument: LDJSCallbackContext?) {
        taskType = 16
        this.target = target
        this.argument = argument
    }

    /**
     * Each branch reads target and argument only through casts matching its constructor. Branch 26
     * recycles its MotionEvent, so an instance must not be run twice.
     */
    override fun run() {
        when (taskType) {
            2 -> {
                val mediaPeriod = target as r_2
                val timeline = argument as EventRowCollector
                // y receives the collector only when r is null; otherwise it gets a Placeholder
                // built from the two constants.
                mediaPeriod.y = if (mediaPeriod.r == null) timeline else EventRowCollector.Placeholder(-9223372036854775807L, 0L)
                mediaPeriod.z = timeline.durationUs
                // A is true only when F is -1 and the collector's duration equals the same
                // constant given to the Placeholder.
                mediaPeriod.A = mediaPeriod.F == -1L && timeline.durationUs == -9223372036854775807L
                // B follows A: 7 when A is true, 1 otherwise. It is set before the call below,
                // which also receives A.
                mediaPeriod.B = if (mediaPeriod.A) 7 else 1
                (mediaPeriod.g as s_2).z(mediaPeriod.z, timeline.isSeekable, mediaPeriod.A)
                // A() is called only while v is false.
                if (!mediaPeriod.v) {
                    mediaPeriod.A()
                }
            }
            4 -> {
                val task = target as UriLoader.Task
                val uri = argument as Uri
                // The task is marked as not loading before load runs with the stored uri.
                task.loading = false
                task.load(uri)
            }
            6 -> {
                val videoSurfaceListener = target as d_2.a_2
                val frame = argument as FrameSink
                synchronized(frame) {  }
                videoSurfaceListener.b.f0(frame)
            }
            7 -> {
                val videoSurfaceListener2 = target as d_2.a_2
                val exception = argument as Exception
                // Forwards the stored exception to G on a_2's b member.
                videoSurfaceListener2.b.G(exception)
            }
            13 -> {
                val templateInfoDisplayDialogFragment = target as x1_2
                val medias = argument as MutableList<String>
                // Cleared first, so paths from an earlier run do not mix with this one.
                val replaceMedias = templateInfoDisplayDialogFragment.d as ArrayList<String>
                replaceMedias.clear()
                val context = templateInfoDisplayDialogFragment.a as Context
                // When this is empty, each item below recomputes it from the app's external cache
                // directory.
                var folderPath = StoragePaths.folderPath()
                val replaceMediaList = ArrayList<File>()
                for (item in medias) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    // This first decode only fills outWidth and outHeight; no pixels are
                    // allocated.
                    BitmapFactory.decodeFile(item, options)
                    options.inJustDecodeBounds = false
                    val bitmapWidth = options.outWidth
                    val bitmapHeight = options.outHeight
                    // Scale the longer side down to about 540 (landscape) or 960 (portrait) pixels
                    var sampleSize = if (bitmapWidth > bitmapHeight && bitmapWidth.toFloat() > 540.0f) {
                        (bitmapWidth.toFloat() / 540.0f).toInt()
                    } else if (bitmapWidth < bitmapHeight && bitmapHeight.toFloat() > 960.0f) {
                        (bitmapHeight.toFloat() / 960.0f).toInt()
                    } else {
                        1
                    }
                    if (sampleSize <= 0) {
                        sampleSize = 1
                    }
                    // Examples: 4000x3000 gives 4000/540 = 7.4, truncated to 7. 3000x4000 gives
                    // 4000/960 = 4. A square image matches neither branch and stays at 1.
                    // BitmapFactory rounds a sample size that is not a power of two down to one,
                    // so 7 decodes as 4.
                    options.inSampleSize = sampleSize
                    // The real decode uses the sample size; the options still hold the bounds from
                    // the first pass.
                    var bitmap = BitmapFactory.decodeFile(item, options)
                    // The starting quality is 90 because the first compression below is always
                    // done at 100.
                    var quality = 90
                    try {
                        // Apply the EXIF orientation to the decoded pixels
                        val orientationInExif = ExifInterface(item).getAttributeInt("Orientation", 1)
                        // EXIF orientations 3, 6 and 8 are plain 180, 90 and 270 degree rotations.
                        // All other values, including the mirrored ones, leave the bitmap as it
                        // is.
                        val degree = when (orientationInExif) {
                            3 -> 180
                            6 -> 90
                            8 -> 270
                            else -> 0
                        }
                        if (degree != 0) {
                            val matrix = Matrix()
                            matrix.postRotate(degree.toFloat())
                            // The rotated copy replaces bitmap. The filter flag smooths the
                            // rotation.
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                        }
                    } catch (e3: IOException) {
                        // If the EXIF data cannot be read, the unrotated bitmap is used.
                        e3.printStackTrace()
                    }
                    if (TextUtils.isEmpty(folderPath)) {
                        val appExternalCacheDirs = context.externalCacheDir
                        var replaceMediasFolder: File?
                        if (appExternalCacheDirs != null) {
                            replaceMediasFolder = File(appExternalCacheDirs, "compress_image")
                            // A failing mkdirs is accepted when the folder already exists as a
                            // directory.
                            if (!replaceMediasFolder.mkdirs() && (!replaceMediasFolder.exists() || !replaceMediasFolder.isDirectory)) {
                                replaceMediasFolder = null
                            }
                        } else {
                            replaceMediasFolder = null
                        }
                        folderPath = replaceMediasFolder!!.absolutePath
                    }
                    // Lower the JPEG quality until the image is at most 300 KB
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    // The size is in whole KB, so output up to 308223 bytes passes. Example: 450
                    // KB at quality 100 is redone at 90; if that gives 320 KB, it is redone at 80,
                    // and so on. quality is lowered only after each attempt.
                    while (baos.toByteArray().size / 1024 > 300) {
                        baos.reset()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                        quality -= 10
                    }
                    val folder = File(folderPath)
                    if (!folder.exists()) {
                        // The target folder is created on demand, whichever source the path came
                        // from.
                        folder.mkdirs()
                    }
                    // Files are named by the current time in milliseconds plus .jpg.
                    val f = File(folder.path, "${System.currentTimeMillis()}.jpg")
                    try {
                        val fOutputStream = FileOutputStream(f)
                        try {
                            fOutputStream.use {
                                it.write(baos.toByteArray())
                                it.flush()
                            }
                        } catch (e2: IOException) {
                            e2.printStackTrace()
                        }
                    } catch (e1: FileNotFoundException) {
                        e1.printStackTrace()
                    }
                    // The bitmap is recycled once its bytes are in baos; only those bytes are used
                    // from here on.
                    for (recycled in arrayOf(bitmap)) {
                        if (recycled != null && !recycled.isRecycled) {
                            recycled.recycle()
                        }
                    }
                    // One file is added for every input item, whether or not the write succeeded,
                    // so the count matches medias.size.
                    replaceMediaList.add(f)
                }
                val paths = ArrayList<String>()
                for (file in replaceMediaList) {
                    paths.add(file.absolutePath)
                }
                // maxPhotos comes from the template item held in c and is the number of slots to
                // fill.
                val maxPhotos = (templateInfoDisplayDialogFragment.c as TemplateItem).maxPhotos
                replaceMedias.addAll(paths)
                // Repeat the compressed images until every photo slot is filled
                while (paths.isNotEmpty() && replaceMedias.size < maxPhotos) {
                    val missing = maxPhotos - replaceMedias.size
                    // Example: maxPhotos 5 with 2 images. The list has 2, 3 are missing, and 3 >=
                    // 2, so both are added again (4). Then 1 is missing, so only the first path is
                    // added (5).
                    if (missing >= medias.size) {
                        replaceMedias.addAll(paths)
                        continue
                    }
                    replaceMedias.addAll(paths.subList(0, missing))
                }
                val loaded: Boolean
                // A blank template folder ends on the error path without building a model.
                if (templateInfoDisplayDialogFragment.templateFolder.isNullOrBlank()) {
                    Log.e("TemplateLoader", "template folder not found")
                    loaded = false
                } else {
                    templateInfoDisplayDialogFragment.templateModel = TemplateModel(
                        templateInfoDisplayDialogFragment.templateFolder,
                        templateInfoDisplayDialogFragment.b as TemplateConfig
                    )
                    loaded = true
                }
                if (loaded) {
                    val templateModel = templateInfoDisplayDialogFragment.templateModel as TemplateModel
                    var mediaIndex = 0
                    var itemIndex = 0
                    // Stops when either the template items or the prepared paths run out. Extra
                    // paths are ignored, and items left over keep their media.
                    while (itemIndex < templateModel.items.size && mediaIndex != replaceMedias.size) {
                        val replaceableItem = templateModel.items[itemIndex]
                        // Items marked replaceAuto are skipped and do not use up a path.
                        if (!(replaceableItem.media as ReplaceableMedia).replaceAuto) {
                            val path = replaceMedias[mediaIndex]
                            var isVideo = false
                            // The extension is the text from the last dot, compared without regard
                            // to case. Every path prepared above ends in .jpg, so setImage is
                            // used.
                            if (!TextUtils.isEmpty(path)) {
                                val index = path.lastIndexOf(".")
                                if (index != -1) {
                                    val left = path.substring(index)
                                    isVideo = left.equals(".mp4", true) || left.equals(".mov", true)
                                            || left.equals(".avi", true) || left.equals(".mkv", true)
                                            || left.equals(".3gp", true) || left.equals(".3gpp", true)
                                            || left.equals(".mpeg", true) || left.equals(".mpg", true)
                                }
                            }
                            if (isVideo) {
                                (replaceableItem.media as ReplaceableMedia).setVideo(replaceMedias[mediaIndex], false, 0.0f)
                            } else {
                                (replaceableItem.media as ReplaceableMedia).setImage(replaceMedias[mediaIndex])
                            }
                            (replaceableItem.media as ReplaceableMedia).setCenter(false)
                            // Only a replaced slot moves on to the next path.
                            mediaIndex++
                            // Each replaced slot must have an asset entry
                            templateModel.assets.get(replaceableItem.media.id)!!
                        }
                        itemIndex++
                    }
                    // Opens the template folder for preview use.
                    val template = SXTemplate(templateInfoDisplayDialogFragment.templateFolder, SXTemplate.TemplateUsage.kForPreview)
                    val jsonModel = templateInfoDisplayDialogFragment.templateModel as TemplateModel
                    val externalCacheDir = BaseApp.getInstance().externalCacheDir
                    // The replaceable JSON is built from the filled model against the external
                    // cache path, which is passed as null when there is no cache directory.
                    template.setReplaceableJson(jsonModel.buildReplaceableJson(externalCacheDir?.path))
                    template.enableSourcePrepare()
                    val textCacheDir = BaseApp.getInstance().externalCacheDir
                    template.setDrawTextCacheDir(textCacheDir?.path)
                    // commit() runs only after the JSON, source preparation and text cache
                    // directory are set.
                    template.commit()
                    // The configured template is handed on in a new task; the failure path below
                    // posts an error task instead.
                    AppUtilHolder.postMain(TemplateReadyTask(templateInfoDisplayDialogFragment, template))
                } else {
                    AppUtilHolder.postMain(TemplateErrorTask(templateInfoDisplayDialogFragment))
                }
            }
            14 -> {
                val socialUpFragment = target as TemplateLoadCallback
                val throwable = argument as Throwable
                // Hides the loading state before showing the error, passing code 500 and the
                // throwable.
                socialUpFragment.view.hideLoading()
                socialUpFragment.view.showError(500, null, throwable)
            }
            15 -> {
                val target = target as EditText
                val fragment = argument as EditTextFragment
                // In touch mode a view can take focus only if it is focusable in touch mode, so
                // this comes before requestFocus.
                target.isFocusableInTouchMode = true
                target.requestFocus()
                // Asks the fragment's context for the input method service and shows the keyboard
                // for the binding's input view.
                val `object` = fragment.requireContext().getSystemService("input_method")
                (`object` as InputMethodManager).showSoftInput(fragment.getBinding().input, 0)
            }
            16 -> {
                val response = target as Response
                val cbContext = argument as LDJSCallbackContext?
                if (response.body() != null && response.isSuccessful) {
                    try {
                        cbContext?.success(response.body()!!.string())
                    } catch (e: IOException) {
                        cbContext?.error("failure code:" + response.code())
                    }
                    response.body()!!.close() // 要求手动关闭
                } else {
                    response.body()?.close()
                    cbContext?.error("failure code:" + response.code())
                }
            }
            17 -> {
                val baseBottomSheetDialogFragment = target as BaseBottomSheetDialogFragment
                val marginLayoutParams: ViewGroup.MarginLayoutParams = argument as CoordinatorLayout.LayoutParams
                if (baseBottomSheetDialogFragment.contentView != null) {
                    // Both the peek height and the layout height take the content view's measured
                    // height, which means something only after a measure pass. Without a content
                    // view nothing changes.
                    baseBottomSheetDialogFragment.bottomSheetBehavior.setPeekHeight(baseBottomSheetDialogFragment.contentView!!.measuredHeight)
                    marginLayoutParams.height = baseBottomSheetDialogFragment.contentView!!.measuredHeight
                }
            }
            18 -> {
                val valriLorModel = target as ValriLorModel
                val turntableItem = argument as ValriLorModel.TurntableItem
                // Publishes the result through the shared RxBus subject, carrying the model and
                // the chosen item's title.
                val bus = RxBus.SingletonHolder.INSTANCE
                val itemTitle = turntableItem.itemTitle
                bus.bus.onNext(ValriLorResultEvent(valriLorModel, itemTitle))
            }
            19 -> {
                val messageItem = target as MsgEntity?
                val lantaRenActivity = argument as LantaRenActivity
                if (messageItem != null) {
                    // Non-null messages are appended to the activity's message panel.
                    lantaRenActivity.lantaRenViewModel.addMessage(messageItem)
                }
            }
            20 -> {
                val emojiDialogFragment = target as EmojiDialogFragment
                val bitmap = argument as Bitmap?
                val height: Int = (emojiDialogFragment.bindingLazy.value as FragmentEmojiDialogBinding).cv.width
                val height2: Int = (emojiDialogFragment.bindingLazy.value as FragmentEmojiDialogBinding).cv.height
                val imageView =  (emojiDialogFragment.bindingLazy.value as FragmentEmojiDialogBinding).cv
                val matrix2 = Matrix()
                val floatWidth = bitmap!!.width.toFloat()
                val floatHeight = bitmap.height.toFloat()
                val scale: Float = height.toFloat() / floatWidth.toFloat()
                val top = -(floatHeight * scale - height2.toFloat())
                // The bitmap is scaled to fill the view width, then moved up so its bottom lines
                // up with the view's bottom. Example: view 1080x600, bitmap 540x800. scale = 2,
                // the scaled height is 1600, and top = -(1600 - 600) = -1000.
                matrix2.setScale(scale, scale, 0.0f, 0.0f)
                matrix2.postTranslate(0.0f, top)
                imageView.imageMatrix = matrix2
                (emojiDialogFragment.bindingLazy.value as FragmentEmojiDialogBinding).cv.setImageBitmap(bitmap)
            }
            21 -> {
                val soundView = target as SoundView
                val volumeMonitor = argument as VolumeMonitor
                // Copies the monitor's current volume into the view.
                soundView.setVolume(volumeMonitor.volume)
            }
            22 -> {
                val gameCenterFragment = target as GameCenterFragment
                val cls = argument as Class<*>?
                gameCenterFragment.showCallBack(cls as Class<out Callback>?)
            }
            23 -> {
                val giftListDialogFragment = target as GiftListDialogFragment
                val cls2 = argument as Class<*>?
                val loadService = giftListDialogFragment.loadService
                // The callback is shown only when the fragment has a load service and a non-null
                // class.
                if (loadService != null) {
                    if (cls2 != null) {
                        loadService.showCallback(cls2 as Class<out Callback>)
                    }
                }
            }
            24 -> {
                val giftListDialogFragment2 = target as GiftListDialogFragment
                val bitmap2 = argument as Bitmap?
                val height22: Int = giftListDialogFragment2.binding!!.avatarImage.width
                val height32: Int = giftListDialogFragment2.binding!!.avatarImage.height
                // Same width-fit, bottom-aligned matrix as branch 20, here applied to the
                // background view in the binding.
                val imageView2 = giftListDialogFragment2.binding!!.avatarImage
                val matrix3 = Matrix()
                val floatWidth2 = bitmap2!!.width.toFloat()
                val floatHeight2 = bitmap2.height.toFloat()
                val scale2: Float = height22.toFloat() / floatWidth2.toFloat()
                val top2 = -(floatHeight2 * scale2 - height32.toFloat())
                matrix3.setScale(scale2, scale2, 0.0f, 0.0f)
                matrix3.postTranslate(0.0f, top2)
                imageView2.imageMatrix = matrix3
                giftListDialogFragment2.binding!!.avatarImage.setImageBitmap(bitmap2)
            }
            25 -> {
                val giftPlayerFragment = target as GiftPlayerFragment
                val giftEvent = argument as GiftEvent
                // The image view is made visible before loading, using the gift's image URL, which
                // may be null.
                giftPlayerFragment.binding.giftImg.visibility = View.VISIBLE
                ImageLoader.loadImageWithPlaceholders(
                    giftPlayerFragment.binding.giftImg,
                    giftEvent.giftInfo?.imgUrl,
                    null,
                    0,
                    0
                )
            }
            26 -> {
                val target = target as ClearEditText
                val ev = argument as MotionEvent
                // The event is dispatched first and then recycled, so it must not be used after
                // this branch.
                target.dispatchTouchEvent(ev)
                ev.recycle()
            }
            27 -> {
                val diamondsFragment = target as DiamondsFragment
                val aClass = argument as Class<*>?
                diamondsFragment.showCallBack(aClass as Class<out Callback>?)
            }
            28 -> {
                val payChannelDialogFragment = target as PayChannelDialogFragment
                val cls3 = argument as Class<*>?
                val loadService = payChannelDialogFragment.loadService
                if (loadService != null) {
                    // As in branch 23, nothing happens without a load service or with a null
                    // class.
                    if (cls3 != null) {
                        loadService.showCallback(cls3 as Class<out Callback>)
                    }
                }
            }
            else -> {
                // Handles code 29 and any unnamed code, casting the target to RedDiamondsFragment.
                val redDiamondsFragment = target as RedDiamondsFragment
                val cls4 = argument as Class<*>?
                redDiamondsFragment.showCallBack(cls4 as Class<out Callback>?)
            }
        }
    }
}
