/*
 * Builds the voice-room "effects" bottom sheet, which holds tiles for pictures, hand games, PK,
 * the voice effect, music, the lucky turntable and an optional embedded game list. onViewCreated
 * wires every tile to the single onClick dispatcher and binds the badge icons to LiveData from
 * three shared view models plus an RxBus PK-seat stream. Each tile click sends an analytics report
 * first, and then either checks permissions or room state or calls a server or room action. The Rx
 * subscription lives in a CompositeDisposable that onDestroyView disposes and clears, so each new
 * view gets its own container.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.fentedex.news.activity.ReportBuilderHelper
import com.fentedex.news.activity.ReportSender
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.framework.base.FwApp
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.databinding.FragmentRoomEffectBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.britenex.R
import app.observer.PhotoSelectUploader
import com.galviza.ui_component.photoClip.SelectPhotoManager
import events.PkSeatsUpdate
import app.gameconfig.GameConfigManager
import app.lantaren.coroutine.RoomHudongSender
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import network.RetrofitHolder
import app.support.SharedPrefsHelper
import app.user.UserInfoService
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.util5.ToastUtils

/**
 * Acts as its own click listener, so every tile's clicks go to onClick, which matches the clicked
 * view against the binding's view ids.
 */
class RoomEffectFragment : BottomSheetDialogFragment(), View.OnClickListener {

    val lantaRenViewModel: LantaRenViewModel by activityViewModels()
    /**
     * Taken from the store returned by SingletonViewModelStore.store() rather than the activity's,
     * so the music play state seen here is whatever that shared store holds, not a per-activity
     * copy.
     */
    private val roomMusicViewModel: RoomMusicViewModel by ViewModelLazy(
        RoomMusicViewModel::class,
        { SingletonViewModelStore.store() },
        { defaultViewModelProviderFactory }
    )
    private val valriLorViewModel: ValriLorCtlViewModel by activityViewModels()
    /**
     * Set from outside before the view is created. onViewCreated attaches PhotoSelectUploader,
     * which uploads a picked image and sends it to the room as a picture, and if this is still
     * null at that point, picking does nothing here.
     */
    @JvmField
    var photoManager: SelectPhotoManager? = null
    /**
     * Created on demand in onViewCreated and dropped in onDestroyView. A disposed
     * CompositeDisposable would dispose anything added to it later straight away, which is why it
     * is set back to null rather than reused.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Inflated once per fragment instance with no parent, and onCreateView hands back this root
     * instead of using the supplied inflater.
     */
    val binding: FragmentRoomEffectBinding by lazy {
        FragmentRoomEffectBinding.bind(layoutInflater.inflate(R.layout.fragment_room_effect, null, false))
    }

    /**
     * Resolved through the ARouter path on first use and cast to Fragment, so the cast fails at
     * runtime if that route does not give a Fragment.
     */
    val gameListFragment: Fragment by lazy {
        ARouter.getInstance().build("/game_func/GameListDialogFragment").navigation() as Fragment
    }

    /**
     * Returns the dialog animation style, which decides how the bottom sheet animates in and out.
     */
    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        disposables = null
    }

    /**
     * The order of steps is config check, click wiring, badge observers, owner-only tiles, the
     * page-show report, then the PK observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gameConfig = GameConfigManager.gameConfig
        // If game config is already loaded and enables room games, the game list goes straight
        // into the container. Otherwise a config request is made and the observer switches the
        // container's visibility through roomCheck and adds the game list when room games are on.
        if (gameConfig?.room == true) {
            childFragmentManager.beginTransaction()
                .replace(R.id.game_container, gameListFragment)
                .commitAllowingStateLoss()
        } else {
            GameConfigManager.requestCommonConfig()
            GameConfigManager.gameConfigLiveData.observe(viewLifecycleOwner) {
                roomCheck(it.room)
                if (it.room) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.game_container, gameListFragment)
                        .commitAllowingStateLoss()
                }
            }
        }


        binding.llPic.setOnClickListener(this)
        binding.llRoshambo.setOnClickListener(this)
        binding.llLuckNumber.setOnClickListener(this)
        binding.llPk.setOnClickListener(this)
        binding.llDice.setOnClickListener(this)
        binding.llEffect.setOnClickListener(this)
        binding.llMusic.setOnClickListener(this)

        binding.llTurntable.setOnClickListener(this)

        // The red dot on the PK tile stays until the "is_pk_clicked" flag is set in "sp_init",
        // which happens only on a PK click that gets past the game-room check.
        val isClicked = SharedPrefsHelper.getInstance("sp_init").sharedPreferences.getBoolean("is_pk_clicked", false)
        binding.ivPkRedPoint.visibility = if (isClicked) View.GONE else View.VISIBLE
        binding.ivEffectSwitch.setImageResource(if (lantaRenViewModel.isEffectOpen()) R.drawable.ic_room_effect_on else R.drawable.ic_room_effect_off)
        // A seat index below DEFAULT_INDEX (0) hides the music badge. For example, -1 hides it,
        // while 0 and above leave it alone, and the play-state observer below can still show it
        // again.
        lantaRenViewModel.selectedSeatIndex.observe(viewLifecycleOwner) { index: Int? ->
            if (index == null || index < DEFAULT_INDEX) {
                binding.ivMusicSwitch.visibility = View.GONE
            }
        }
        roomMusicViewModel.playStateLiveData.observe(viewLifecycleOwner) { ps: Int? ->
            // 1 is playing; -1 stopped and 2 paused hide the switch.
            if (ps == 1) {
                binding.ivMusicSwitch.visibility = View.VISIBLE
            } else {
                binding.ivMusicSwitch.visibility = View.GONE
            }
        }

        valriLorViewModel.spinEnabled.observe(viewLifecycleOwner) {
            binding.ivTurntableSwitch.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The turntable and PK tiles are shown only when the current roomInfo says the user is the
        // owner. This reads the value once, so a later roomInfo change does not update them while
        // the sheet is open.
        val entity = lantaRenViewModel.roomInfo.value
        if (entity?.isOwner() == true) {
            binding.llTurntable.visibility = View.VISIBLE
        } else {
            binding.llTurntable.visibility = View.GONE
        }

        val entity2 = lantaRenViewModel.roomInfo.value
        if (entity2?.isOwner() == true) {
            binding.llPk.visibility = View.VISIBLE
        } else {
            binding.llPk.visibility = View.GONE
        }

        photoManager?.callback = PhotoSelectUploader(this)
        // When roomInfo or roomSystemId is null, calling toString on the nullable value gives the
        // text "null", and that text is what the report sends.
        val roomId = lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
        val position = lantaRenViewModel.getRole()
        ReportSender.sendReportWithExtras(
            ReportBuilderHelper.createReport("room_effect_page_show", roomId, position,
                "", ""), "", "",
            "", ""
        )
        lantaRenViewModel.pkInfo.observe(viewLifecycleOwner) {
            // The PK badge shows while the room is in PK or has a pending invite. The RxBus event
            // below can also set it from the seat list, and whichever update comes last wins.
            binding.ivPkSwitch.isVisible = it?.isPkRoom() == true || it?.isPkInvited() == true
        }
        // MainThreadTransformer puts the event on the main thread before the view is touched. An
        // event with no blue or red seats hides the badge.
        val disposable = RxBus.SingletonHolder.INSTANCE.observeEvents(PkSeatsUpdate::class.java)
            .compose(MainThreadTransformer.INSTANCE)
            .subscribe {
                binding.ivPkSwitch.visibility = if (((it as PkSeatsUpdate).blueSeats.orEmpty() + it.redSeats.orEmpty()).isNotEmpty()) View.VISIBLE else View.GONE
            }
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    /**
     * Every branch except effect and music starts by sending a click report with the room id and
     * role. The extras label names which hand game was picked.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.llPic.id -> {
                val roomId = lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
                val position = lantaRenViewModel.getRole()
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("room_fun_picture_click", roomId,
                        position, "", ""), "", "",
                    "", ""
                )
                val userInfo = UserInfoService.getUserInfo()
                if (userInfo != null) {
                    // A user may send a picture with VIP level 1 or more, user level 4 or more, or
                    // super-admin power 0. For example, level 3 with no VIP gets the dialog, while
                    // level 4 opens the picker for one photo. A null userInfo does nothing.
                    if (userInfo.vipLevel >= 1 || userInfo.level >= 4 ||
                            UserInfoService.superAdminPowers?.contains(0) == true) {
                        photoManager?.pickPhoto(1, null)
                    } else {
                        // Both dialog buttons only close the dialog.
                        CommonDialog.DialogBuilder(context)
                            .setMessage(R.string.privilege_to_send_picture)
                            .setTitle(R.string.how_to_acquire_vip)
                            .setPositiveButton(R.string.get_vip_now) { dialog, _ -> dialog.dismiss() }
                            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
            }
            binding.llRoshambo.id -> {
                val roomId = lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
                val position = lantaRenViewModel.getRole()
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("room_fun_hudong_click",
                        roomId, position, "", ""),
                    "rosh", "", "", ""
                )
                // The sheet closes only when the action succeeds. Errors are ignored, so the sheet
                // stays open and the user can try again.
                RoomHudongSender.sendHudongAction(lantaRenViewModel, "ROOM_HUDONG_ROSHAMBO", object : RoomHudongSender.SendCallback {
                    override fun onSuccess() {
                        this@RoomEffectFragment.dismissAllowingStateLoss()
                    }
                    override fun onError(errorCode: Int, message: String) {
                    }
                })
            }
            binding.llLuckNumber.id -> {
                val roomId = lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
                val position = lantaRenViewModel.getRole()
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("room_fun_hudong_click",
                        roomId, position, "", ""),
                    "lucky number", "", "", ""
                )
                RoomHudongSender.sendHudongAction(lantaRenViewModel, "ROOM_HUDONG_LUCKY_NUMBER",
                    object : RoomHudongSender.SendCallback {
                        override fun onSuccess() {
                            this@RoomEffectFragment.dismissAllowingStateLoss()
                        }
                        override fun onError(errorCode: Int, message: String) {
                        }
                    })
            }
            binding.llDice.id -> {
                val roomId = lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
                val position = lantaRenViewModel.getRole()
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("room_fun_hudong_click",
                        roomId, position, "", ""),
                    "dice", "", "", ""
                )
                RoomHudongSender.sendHudongAction(lantaRenViewModel, "ROOM_HUDONG_DICE",
                    object : RoomHudongSender.SendCallback {
                        override fun onSuccess() {
                            this@RoomEffectFragment.dismissAllowingStateLoss()
                        }
                        override fun onError(errorCode: Int, message: String) {
                        }
                    })
            }
            binding.llPk.id -> {
                val entity = lantaRenViewModel.roomInfo.value
                // The PK tile does nothing for non-owners, even though it is hidden from them
                // anyway.
                if (entity?.isOwner() == true) {
                    val roomId = lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
                    val position = lantaRenViewModel.getRole()
                    ReportSender.sendReportWithExtras(
                        ReportBuilderHelper.createReport("room_pk_click", roomId, position, "", ""),
                        "", "", "", ""
                    )
                    // The checks run in this order: game room, then red-dot clearing, then already
                    // in PK, then seat count. So a game-room refusal keeps the red dot, but an
                    // "already PKing" refusal clears it.
                    if (lantaRenViewModel.roomInfo.value?.isGameRoom() == true) {
                        ToastUtils.showToastRes(R.string.switch_no_sup)
                        return
                    }
                    binding.ivPkRedPoint.visibility = View.GONE
                    SharedPrefsHelper.getInstance("sp_init").put("is_pk_clicked", true, false)
                    val value = lantaRenViewModel.pkInfo.value
                    if (value?.isPkRoom() == true) {
                        ToastUtils.showToastRes(R.string.toast_is_pking)
                        return
                    }
                    // PK needs at least two occupied seats. For example, one used seat shows the
                    // too-few-mics toast, and two open the create-PK page.
                    val count = lantaRenViewModel.seatList.count { it.isUsed }
                    if (count < 2) {
                        ToastUtils.showToastRes(R.string.mic_count_too_less)
                        return
                    }
                    val context = requireContext()
                    val roomInfo = lantaRenViewModel.roomInfo.value
                    // Opens a generic host activity that loads the create-PK route named in
                    // routerStr, with the room info passed inside the nested "childBundle".
                    val postcard = ARouter.getInstance().build("/common/BaseEmptyActivity")
                        .withString("routerStr", "/LantaRen/CreatePkFragment")
                    val bundle = Bundle()
                    bundle.putParcelable("ARG_ROOM_INFO", roomInfo)
                    postcard.withBundle("childBundle", bundle)
                        .navigation(context)
                }
            }
            binding.llEffect.id -> {
                // The flipped state is pushed to the TRTC room instance at once and posted to
                // effectEnabled. The report label and the icon below then read isEffectOpen
                // again at this point.
                val newOpenState = !lantaRenViewModel.isEffectOpen()
                TRTCVoiceRoom.sharedInstance(FwApp.appContext).effectIsOpen = newOpenState
                lantaRenViewModel.effectEnabled.postValue(newOpenState)
                val roomId = lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
                val position = lantaRenViewModel.getRole()
                val state = if (lantaRenViewModel.isEffectOpen()) "on" else "off"
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("room_effect_close_effect", roomId, position, "", ""),
                    state, "", "", ""
                )
                binding.ivEffectSwitch.setImageResource(if (lantaRenViewModel.isEffectOpen()) R.drawable.ic_room_effect_on else R.drawable.ic_room_effect_off)
            }
            binding.llMusic.id -> {
                val roomId = lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
                val position = lantaRenViewModel.getRole()
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("room_effect_music_click", roomId, position, "", ""),
                    "", "", "", ""
                )
                // Only the owner or an admin may open the music list. Anyone else, or a null
                // roomInfo, gets the toast instead.
                if (lantaRenViewModel.roomInfo.value?.isOwnerOrAdmin() != true) {
                    ToastUtils.showToastText(getString(R.string.only_owner_admin_use))
                } else {
                    // Asks for the STORAGE permission group and opens the music list only when it
                    // is granted. Denial does nothing, with no message.
                    PermissionUtils.permission("STORAGE")
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: List<String>) {
                                jumpToMusicListPage()
                            }

                            override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                            }
                        })
                        .request()
                }
            }
            binding.llTurntable.id -> {
                val roomId = lantaRenViewModel.roomInfo.value?.roomSystemId.toString()
                val position = lantaRenViewModel.getRole()
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("room_turntable_click", roomId, position, "", ""),
                    "", "", "", ""
                )

                val isGameRoom = lantaRenViewModel.roomInfo.value?.isGameRoom() == true
                // In a game room the switch is refused only while spin is known to be off. A null
                // spinEnabled value lets the request go ahead.
                if (isGameRoom && valriLorViewModel.spinEnabled.value == false) {
                    ToastUtils.showToastRes(R.string.switch_no_sup)
                } else {
                    // Tied to the fragment's lifecycleScope, so a request in flight is cancelled
                    // if the fragment is destroyed.
                    lifecycleScope.launch {
                        val entity: ResponseEntity<*>? = try {
                            RetrofitHolder
                                .createService(ValriLorApi::class.java)
                                .turntableSwitch(mapOf("roomId" to lantaRenViewModel.roomInfo.value?.roomSystemId.toString(),
                                    "switchStatus" to if (valriLorViewModel.spinEnabled.value == true) {
                                        "0"
                                    } else {
                                        "1"
                                    }), )
                        } catch (e: Exception) {
                            // Any exception is treated as no response, which gives code 0 below,
                            // so no toast is shown.
                            null
                        }
                        if (entity?.isSuccess != true) {
                            // Server messages are shown only for codes above 180000. For example,
                            // 180001 shows the message, while 500, or a null entity, fails without
                            // a toast. A successful response changes nothing locally, so the badge
                            // updates only through spinEnabled.
                            if ((entity?.code ?: 0) > 180000) {
                                ToastUtils.showToastText(entity?.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns quietly if the fragment is no longer attached. The room id extra may be null when
     * roomInfo is missing.
     */
    private fun jumpToMusicListPage() {
        val context = context ?: return
        val id = lantaRenViewModel.roomInfo.value?.roomSystemId
        context.startActivity(
            Intent(context, MusicListActivity::class.java).putExtra(
                "arg_room_id", id
            )
        )
    }

    /**
     * Shows the embedded game container when the loaded config enables room games and hides it
     * otherwise. It does not add the game list fragment itself.
     */
    private fun roomCheck(it: Boolean) {
        binding.gameContainer.visibility = if (it) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The lowest valid seat index. The seat observer hides the music badge for any index below
         * it.
         */
        const val DEFAULT_INDEX = 0
    }
}
