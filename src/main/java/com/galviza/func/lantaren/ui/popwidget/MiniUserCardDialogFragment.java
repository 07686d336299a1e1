/*
 * Bottom-sheet card for one user in a voice room, offering chat, report, follow and, for room
 * owners or admins, mic, mute, ban, kick, invite and admin actions. Its input is a parcelled
 * ExtraInfo under the key "extraInfo". The user id from it and the current room's system id feed a
 * MiniCardDataCoroutine, launched in onCreate and again from onReload. Loaded data returns through
 * the miniUserCardViewModel userInfo LiveData observed in onViewCreated, and mic changes arrive as
 * MicEvent on RxBus until onDestroy disposes that subscription. The update*State methods keep each
 * control's icon, text and click listener in step, and the show*Dialog methods build confirmation
 * dialogs whose positive listeners are given this fragment.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import app.user.UserInfoService;
import app.util5.RxBus;
import app.callback3.DialogClickListener;
import app.usercenter.DialogShowListener;
import app.usercenter.UserCardDismissListener;
import app.input.click.MentionInputDialog;
import kotlin.jvm.internal.Intrinsics;
import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.fentedex.news.activity.ResponseConsumer;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.viewmodel.UserListViewModel;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.MiniCardUserBean;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FragmentMiniUserCardDialogBinding;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;
import coroutines.CoroutineBuilders;
import app.user2.MiniUserCardDismissListener;
import app.user2.MiniUserCardShowListener;
import app.assetpack.DialogUtils;
import io.reactivex.disposables.Disposable;
import event.MicEvent;
import kotlin.jvm.functions.Function0;
import app.britenex.home.EventDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.loadstate.LoadingCallback;
import app.profile.EmptyDismissListener;
import app.profile.EmptyShowListener;
import app.profile.MiniCardActionClickListener;
import app.profile.MiniCardDataCoroutine;
import app.profile.MiniCardItemClickListener;
import app.profile.MiniCardMicClickListener;
import app.profile.MiniUserCardClickListener;
import app.home.listeners.LiveDataObserver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import reactive.RxFunctions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import tagging.TagResult;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * As a MessageSendListener, onMessageSend takes a sent CustomRoomMessage, sends two reports, adds
 * it to the voice room's message list and then closes the card.
 */
public final class MiniUserCardDialogFragment extends BaseBottomSheetDialogFragment implements MentionInputDialog.MessageSendListener {
    public static final int NO_FLAG = 0;

    /**
     * Not assigned by this class's own methods; updateFollowState reads its user id, and a null
     * bean counts as a null id in that comparison.
     */
    public MiniCardUserBean miniCardUser;
    /**
     * Each Lazy below is built in the constructor, computed on the first getValue through its
     * getter, and then cached for the life of this fragment instance.
     */
    public final Lazy extraInfo$delegate;
    public final Lazy roomInfo$delegate;
    public final Lazy lantaRenViewModel$delegate;
    public final Lazy miniUserCardViewModel$delegate;
    public final Lazy userListViewModel$delegate;
    public final Lazy userId$delegate;
    /**
     * Subscription made in onCreate and released in onDestroy, so it spans the whole fragment
     * lifetime, not just the view's.
     */
    public Disposable disposable3;
    public final Lazy binding$delegate;
    public final Lazy commonHelper$delegate;
    /**
     * Nothing in this class puts entries here; it is only emptied, in onDestroyView and in
     * _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> viewCache8 = new LinkedHashMap<>();

    /**
     * Only wires up lazy producers; arguments, context, view models and the layout are read later,
     * when a getter is first called.
     */
    public MiniUserCardDialogFragment() {
        final class RoomInfoProvider extends Lambda implements Function0 {
            public RoomInfoProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Takes a snapshot of the roomInfo LiveData on first access, so getRoomInfo keeps
                // returning that first value; onMessageSend reads the LiveData directly when it
                // needs the current room.
                return (RoomInfo) MiniUserCardDialogFragment.this.getLantaRenViewModel().roomInfo.getValue();
            }
        }
        this.roomInfo$delegate = LazyKt.lazy(new RoomInfoProvider());
        final class ExtraInfoProvider extends Lambda implements Function0 {
            public ExtraInfoProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // With no arguments, or nothing stored under "extraInfo", this yields null, and
                // every caller handles a null ExtraInfo.
                Bundle arguments = MiniUserCardDialogFragment.this.getArguments();
                ExtraInfo fallback = null;
                ExtraInfo extraInfo;
                if (arguments == null) {
                    extraInfo = null;
                } else {
                    extraInfo = (ExtraInfo) arguments.getParcelable("extraInfo");
                }
                return extraInfo instanceof ExtraInfo ? extraInfo : fallback;
            }
        }
        this.extraInfo$delegate = LazyKt.lazy(new ExtraInfoProvider());
        // The user list and voice room view models take their store and factory from the producer
        // objects passed here, while MiniUserCardViewModel uses this fragment's own store through
        // FragmentGetter and the default factory (null factory producer).
        this.userListViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserListViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityGetter(this));
        this.lantaRenViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LantaRenViewModel.class), new OwnerViewModelStoreGetter(this), new OwnerGetter(this));
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        this.miniUserCardViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MiniUserCardViewModel.class), new ViewModelStoreGetter(fragmentGetter), null);
        final class UserIdProvider extends Lambda implements Function0 {
            public UserIdProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Falls back to the empty string when ExtraInfo or its user id is missing, so
                // getUserId2 never returns null, unlike the raw getUserId reads in onCreate and
                // onReload.
                ExtraInfo extraInfo = MiniUserCardDialogFragment.this.getExtraInfo();
                if (extraInfo != null) {
                    String userId = extraInfo.getUserId();
                    if (userId != null) {
                        return userId;
                    }
                }
                return "";
            }
        }
        this.userId$delegate = LazyKt.lazy(new UserIdProvider());
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated with no parent; the root becomes what onCreateView returns.
                View view = MiniUserCardDialogFragment.this.getLayoutInflater()
                        .inflate(R.layout.fragment_mini_user_card_dialog, null, false);
                // id always holds the ID being looked up, so a break out of the labelled block
                // leaves it on the first missing child. For example, if iv_chat is absent, id is
                // R.id.iv_chat and the exception below names that resource.
                int id;
                missingId:
                {
                    id = R.id.iv_ban;
                    AppCompatImageView ivBan = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_ban);
                    if (ivBan == null) {
                        break missingId;
                    }
                    id = R.id.iv_chat;
                    AppCompatImageView ivChat = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_chat);
                    if (ivChat == null) {
                        break missingId;
                    }
                    id = R.id.iv_cover;
                    AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
                    if (ivCover == null) {
                        break missingId;
                    }
                    id = R.id.iv_follow;
                    AppCompatImageView ivFollow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_follow);
                    if (ivFollow == null) {
                        break missingId;
                    }
                    id = R.id.iv_gender;
                    AppCompatImageView ivGender = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gender);
                    if (ivGender == null) {
                        break missingId;
                    }
                    id = R.id.iv_gift;
                    AppCompatImageView ivGift = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gift);
                    if (ivGift == null) {
                        break missingId;
                    }
                    id = R.id.iv_header;
                    EffectsHeaderView ivHeader = (EffectsHeaderView) ViewBindings.findChildViewById(view, R.id.iv_header);
                    if (ivHeader == null) {
                        break missingId;
                    }
                    id = R.id.iv_kick;
                    AppCompatImageView ivKick = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_kick);
                    if (ivKick == null) {
                        break missingId;
                    }
                    id = R.id.iv_level;
                    AppCompatImageView ivLevel = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_level);
                    if (ivLevel == null) {
                        break missingId;
                    }
                    id = R.id.iv_member;
                    AppCompatImageView ivMember = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_member);
                    if (ivMember == null) {
                        break missingId;
                    }
                    id = R.id.iv_member_icon;
                    AppCompatImageView ivMemberIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_member_icon);
                    if (ivMemberIcon == null) {
                        break missingId;
                    }
                    id = R.id.iv_mic;
                    AppCompatImageView ivMic = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_mic);
                    if (ivMic == null) {
                        break missingId;
                    }
                    id = R.id.iv_remind;
                    AppCompatImageView ivRemind = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_remind);
                    if (ivRemind == null) {
                        break missingId;
                    }
                    id = R.id.iv_report;
                    AppCompatImageView ivReport = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_report);
                    if (ivReport == null) {
                        break missingId;
                    }
                    id = R.id.iv_voice;
                    AppCompatImageView ivVoice = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_voice);
                    if (ivVoice == null) {
                        break missingId;
                    }
                    id = R.id.ll_ban;
                    LinearLayout llBan = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_ban);
                    if (llBan == null) {
                        break missingId;
                    }
                    id = R.id.ll_gender_age;
                    LinearLayout llGenderAge = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_gender_age);
                    if (llGenderAge == null) {
                        break missingId;
                    }
                    id = R.id.ll_kick;
                    LinearLayout llKick = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_kick);
                    if (llKick == null) {
                        break missingId;
                    }
                    id = R.id.ll_loading;
                    LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_loading);
                    if (llLoading == null) {
                        break missingId;
                    }
                    id = R.id.ll_manager;
                    LinearLayout llManager = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_manager);
                    if (llManager == null) {
                        break missingId;
                    }
                    id = R.id.ll_member;
                    LinearLayout llMember = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_member);
                    if (llMember == null) {
                        break missingId;
                    }
                    id = R.id.ll_mic;
                    LinearLayout llMic = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_mic);
                    if (llMic == null) {
                        break missingId;
                    }
                    id = R.id.ll_no_permission;
                    LinearLayout llNoPermission = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_no_permission);
                    if (llNoPermission == null) {
                        break missingId;
                    }
                    id = R.id.ll_out;
                    LinearLayout llOut = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_out);
                    if (llOut == null) {
                        break missingId;
                    }
                    id = R.id.rl_line1;
                    RelativeLayout rlLine1 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_line1);
                    if (rlLine1 == null) {
                        break missingId;
                    }
                    id = R.id.tv_age;
                    TextView tvAge = (TextView) ViewBindings.findChildViewById(view, R.id.tv_age);
                    if (tvAge == null) {
                        break missingId;
                    }
                    id = R.id.tv_ban;
                    AppCompatTextView tvBan = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_ban);
                    if (tvBan == null) {
                        break missingId;
                    }
                    id = R.id.tv_chat;
                    TextView tvChat = (TextView) ViewBindings.findChildViewById(view, R.id.tv_chat);
                    if (tvChat == null) {
                        break missingId;
                    }
                    id = R.id.tv_flag;
                    TextView tvFlag = (TextView) ViewBindings.findChildViewById(view, R.id.tv_flag);
                    if (tvFlag == null) {
                        break missingId;
                    }
                    id = R.id.tv_follow;
                    TextView tvFollow = (TextView) ViewBindings.findChildViewById(view, R.id.tv_follow);
                    if (tvFollow == null) {
                        break missingId;
                    }
                    id = R.id.tv_gift;
                    TextView tvGift = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gift);
                    if (tvGift == null) {
                        break missingId;
                    }
                    id = R.id.tv_id;
                    TextView tvId = (TextView) ViewBindings.findChildViewById(view, R.id.tv_id);
                    if (tvId == null) {
                        break missingId;
                    }
                    id = R.id.tv_kick;
                    AppCompatTextView tvKick = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_kick);
                    if (tvKick == null) {
                        break missingId;
                    }
                    id = R.id.tv_member;
                    AppCompatTextView tvMember = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_member);
                    if (tvMember == null) {
                        break missingId;
                    }
                    id = R.id.tv_mic;
                    AppCompatTextView tvMic = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_mic);
                    if (tvMic == null) {
                        break missingId;
                    }
                    id = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName == null) {
                        break missingId;
                    }
                    id = R.id.tv_remind;
                    TextView tvRemind = (TextView) ViewBindings.findChildViewById(view, R.id.tv_remind);
                    if (tvRemind == null) {
                        break missingId;
                    }
                    id = R.id.v_line_v;
                    View vLineV = ViewBindings.findChildViewById(view, R.id.v_line_v);
                    if (vLineV == null) {
                        break missingId;
                    }
                    // Reached only when every child was found; the root is cast to RelativeLayout,
                    // so the layout root must be one.
                    return new FragmentMiniUserCardDialogBinding((RelativeLayout) view,
                            ivBan, ivChat, ivCover, ivFollow, ivGender,
                            ivGift, ivHeader, ivKick, ivLevel, ivMember,
                            ivMemberIcon, ivMic, ivRemind, ivReport, ivVoice,
                            llBan, llGenderAge, llKick, llLoading,
                            llManager, llMember, llMic, llNoPermission,
                            llOut, rlLine1, tvAge, tvBan,
                            tvChat, tvFlag, tvFollow, tvGift, tvId,
                            tvKick, tvMember, tvMic, tvName, tvRemind,
                            vLineV);
                }
                // The exception surfaces from whichever getBinding call comes first, and no
                // partial binding is cached.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingInflater());
        final class DialogHelperProvider extends Lambda implements Function0 {
            public DialogHelperProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // requireContext throws when the fragment is not attached, so the first
                // getCommonHelper call must happen while attached.
                Context context = MiniUserCardDialogFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                return new MentionInputDialog(context);
            }
        }
        this.commonHelper$delegate = LazyKt.lazy(new DialogHelperProvider());
    }

    public final String getUserId2() {
        return (String) this.userId$delegate.getValue();
    }

    /**
     * The first call inflates the whole card; later calls return the same binding object.
     */
    public final FragmentMiniUserCardDialogBinding getBinding() {
        return (FragmentMiniUserCardDialogBinding) this.binding$delegate.getValue();
    }

    public final MentionInputDialog getCommonHelper() {
        return (MentionInputDialog) this.commonHelper$delegate.getValue();
    }

    public final ExtraInfo getExtraInfo() {
        return (ExtraInfo) this.extraInfo$delegate.getValue();
    }

    public final MiniUserCardViewModel getMiniUserCardViewModel() {
        return (MiniUserCardViewModel) this.miniUserCardViewModel$delegate.getValue();
    }

    public final RoomInfo getRoomInfo() {
        return (RoomInfo) this.roomInfo$delegate.getValue();
    }

    public final LantaRenViewModel getLantaRenViewModel() {
        return (LantaRenViewModel) this.lantaRenViewModel$delegate.getValue();
    }

    /**
     * -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    @Override
    public int getScreenHeight() {
        return -2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported once per fragment creation, before any data is requested; this also triggers
        // the first lazy reads of the arguments via getUserId2 and getExtraInfo.
        reportEvent("room_user_profile_show", "");
        MiniUserCardViewModel miniUserCardViewModel = getMiniUserCardViewModel();
        RoomInfo roomInfo = getRoomInfo();
        Long roomSystemId;
        String roomId;
        // The room system id is passed as text, so 12345L becomes "12345"; a missing room or id
        // passes null.
        if (roomInfo != null && (roomSystemId = roomInfo.roomSystemId) != null) {
            roomId = roomSystemId.toString();
        } else {
            roomId = null;
        }
        ExtraInfo extraInfo2 = getExtraInfo();
        // This is the raw id and may be null, not the empty-string default from getUserId2.
        String userId = extraInfo2 == null ? null : extraInfo2.getUserId();
        Objects.requireNonNull(miniUserCardViewModel);
        // Runs in the view model's scope, so it outlives view recreation; results come back
        // through miniUserCardViewModel.userInfo.
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(miniUserCardViewModel), null, null, new MiniCardDataCoroutine(userId, miniUserCardViewModel, roomId, null), 3, null);
        ThreadPoolExecutor executor = RxBus.ioPool;
        // EventDispatcher receives this fragment and is subscribed to MicEvent from onCreate until
        // onDestroy, even while no view exists, whereas the userInfo observer follows the view
        // lifecycle.
        this.disposable3 = RxBus.SingletonHolder.INSTANCE.observeEvents(MicEvent.class).subscribe(new EventDispatcher(this), ResponseConsumer.LOG_USER_CARD_ERROR, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the cached binding root and inflates it on the first call; the inflater argument
        // is not used.
        RelativeLayout root = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the subscription made in onCreate; it is not released in onDestroyView.
        RxBus.disposeQuietly(this.disposable3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache8.clear();
    }

    @Override
    public void onReload(View view) {
        // onReload is the retry callback of the LoadService registered in onViewCreated; before
        // that registration loadService is null, the loading state is skipped, and the load still
        // restarts.
        LoadService mLoadService = this.loadService;
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
        // This repeats the onCreate request exactly, so a change to its arguments must be made in
        // both places.
        MiniUserCardViewModel miniUserCardViewModel = getMiniUserCardViewModel();
        RoomInfo roomInfo = getRoomInfo();
        Long roomSystemId;
        String roomId;
        if (roomInfo != null && (roomSystemId = roomInfo.roomSystemId) != null) {
            roomId = roomSystemId.toString();
        } else {
            roomId = null;
        }
        ExtraInfo extraInfo2 = getExtraInfo();
        String userId = extraInfo2 == null ? null : extraInfo2.getUserId();
        Objects.requireNonNull(miniUserCardViewModel);
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(miniUserCardViewModel), null, null, new MiniCardDataCoroutine(userId, miniUserCardViewModel, roomId, null), 3, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // controlable stays true only when a room exists and isOwnerOrAdmin holds; otherwise the
        // manager row is hidden straight away.
        boolean controlable = true;

        RoomInfo roomInfo = getRoomInfo();
        if (roomInfo == null || !roomInfo.isOwnerOrAdmin()) {
            controlable = false;
        }
        if (controlable) {
            ExtraInfo extraInfo2 = getExtraInfo();
            String userId = extraInfo2 == null ? null : extraInfo2.getUserId();
            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
            // the manager row is hidden on the viewer's own card
            if (Intrinsics.areEqual(userId, userInfo != null ? userInfo.getUserId() : null)) {
                // areEqual treats two nulls as equal, so with no target id and no signed-in user
                // the row is hidden as well.
                getBinding().llManager.setVisibility(View.GONE);
            }
        } else {
            getBinding().llManager.setVisibility(View.GONE);
        }
        super.onViewCreated(view, savedInstanceState);
        LinearLayout loadingLayout = getBinding().llLoading;
        // Only the loading area is wrapped, and this fragment is the reload callback, which routes
        // retries to onReload.
        this.loadService = LoadSir.getDefault().register(loadingLayout, this);
        // Chat and report get fixed listeners here, both with index 0; the mic, voice, ban and
        // follow controls get theirs from the update*State methods whenever state changes.
        getBinding().ivChat.setOnClickListener(new MiniUserCardClickListener(this, 0));
        getBinding().ivReport.setOnClickListener(new MiniCardItemClickListener(this, 0));
        // Bound to the view lifecycle owner, so delivery stops after onDestroyView and resumes for
        // a new view.
        getMiniUserCardViewModel().userInfo.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
    }

    /**
     * Scans the mic seats from getCommonViewModel and returns the first index whose userId
     * matches, or -1 when the list is null or has no match. With seats [a, b, c] and "b" it
     * returns 1; a null userId matches a seat whose userId is null.
     */
    public final int findSeatIndex(String userId) {
        List<LantaRenSeatEntity> list = getCommonViewModel().seatList.getValue();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(list.get(i).userId, userId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final void updateSoundState(Boolean isMute9) {
        // Only Boolean.TRUE counts as muted; false and null both show the sound icon. Both
        // branches use index 10, and only the listener class differs between the states.
        if (Intrinsics.areEqual(isMute9, Boolean.TRUE)) {
            getBinding().ivVoice.setImageResource(R.drawable.ic_sound_mute);
            getBinding().ivVoice.setOnClickListener(new MiniCardItemClickListener(this, 10));
        } else {
            getBinding().ivVoice.setImageResource(R.drawable.ic_sound);
            getBinding().ivVoice.setOnClickListener(new MiniUserCardClickListener(this, 10));
        }
    }

    /**
     * The state picks the icon, the text and the listener class, all with index 8 on the llBan
     * row. The empty banText is used only if getString returns null.
     */
    public final void updateBanState(boolean isBan) {
        String banText = "";
        if (isBan) {
            getBinding().ivBan.setImageResource(R.drawable.ic_mic_banned);
            TextView textView = getBinding().tvBan;
            String string = FwApp.appContext.getResources().getString(R.string.pop_banned);
            textView.setText(string != null ? string : banText);
            getBinding().llBan.setOnClickListener(new MiniCardItemClickListener(this, 8));
        } else {
            getBinding().ivBan.setImageResource(R.drawable.ic_ban_mic);
            TextView textView2 = getBinding().tvBan;
            String string2 = FwApp.appContext.getResources().getString(R.string.pop_ban);
            textView2.setText(string2 != null ? string2 : banText);
            getBinding().llBan.setOnClickListener(new MiniUserCardClickListener(this, 8));
        }
    }

    /**
     * Same pattern as the ban row with index 9, except that the listener goes on ivFollow itself
     * rather than on a row.
     */
    public final void updateFollowState(boolean isFollow) {
        String followText = "";
        if (!isFollow) {
            getBinding().ivFollow.setImageResource(R.drawable.ic_to_follow_pop);
            TextView textView = getBinding().tvFollow;
            String string = FwApp.appContext.getResources().getString(R.string.pop_follow);
            textView.setText(string != null ? string : followText);
            getBinding().ivFollow.setOnClickListener(new MiniCardItemClickListener(this, 9));
        } else {
            getBinding().ivFollow.setImageResource(R.drawable.ic_following_pop);
            TextView textView2 = getBinding().tvFollow;
            String string2 = FwApp.appContext.getResources().getString(R.string.pop_following);
            textView2.setText(string2 != null ? string2 : followText);
            getBinding().ivFollow.setOnClickListener(new MiniUserCardClickListener(this, 9));
        }
        // Compares against miniCardUser, not ExtraInfo, so this check depends on that bean being
        // set before the call; two nulls compare as equal and hide the controls.
        MiniCardUserBean miniCardUserBean = this.miniCardUser;
        String targetUserId = miniCardUserBean == null ? null : miniCardUserBean.getUserId();
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
        // no follow button on the viewer's own card
        if (Intrinsics.areEqual(targetUserId, userInfo != null ? userInfo.getUserId() : null)) {
            getBinding().ivFollow.setVisibility(View.GONE);
            getBinding().tvFollow.setVisibility(View.GONE);
        }
    }

    /**
     * A null index is taken as already seated, with no lookup. -1 triggers findSeatIndex with the
     * ExtraInfo user id. For example, updateMicState(-1) with the user in seat 2 resolves to 2 and
     * shows the off-mic option; if the user is not seated it stays -1 and shows the on-mic option.
     */
    public final void updateMicState(Integer originIndex) {
        Integer index = originIndex;
        if (index != null && index.intValue() == -1) {
            ExtraInfo extraInfo2 = getExtraInfo();
            index = findSeatIndex(extraInfo2 == null ? null : extraInfo2.getUserId());
        }
        String micText = "";
        if (index == null || index.intValue() != -1) {
            getBinding().ivMic.setImageResource(R.drawable.ic_down_mic);
            TextView textView = getBinding().tvMic;
            String string = FwApp.appContext.getResources().getString(R.string.pop_off_mic);
            textView.setText(string != null ? string : micText);
            getBinding().llMic.setOnClickListener(new MiniCardItemClickListener(this, 7));
        } else {
            getBinding().ivMic.setImageResource(R.drawable.ic_up_mic);
            TextView textView2 = getBinding().tvMic;
            String string2 = FwApp.appContext.getResources().getString(R.string.pop_on_mic);
            textView2.setText(string2 != null ? string2 : micText);
            getBinding().llMic.setOnClickListener(new MiniUserCardClickListener(this, 7));
        }
    }

    /**
     * Adds the room id and name fields, the card's user id and the autoPop flag to every event
     * this card sends. autoPop counts as true only when it is exactly Boolean.TRUE, so null reads
     * as false.
     */
    public final void reportEvent(String eventName, String extra) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(extra, "extra");
        String roomId = this.roomId;
        String roomName = this.roomName;
        String userid = getUserId2();
        ExtraInfo extraInfo2 = getExtraInfo();
        boolean autoVal = extraInfo2 == null ? false : Intrinsics.areEqual(extraInfo2.getAutoPop(), Boolean.TRUE);
        // default-argument mask of the report call
        int i = 0x190;
        String extra1 = (i & 0x20) != 0 ? "" : extra;
        String extra2 = (i & 0x40) != 0 ? "" : autoVal ? "auto" : "";
        String extra3 = (i & 0x80) != 0 ? "" : null;
        String extra4 = (i & 0x100) == 0 ? null : "";
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport(eventName, (i & 2) != 0 ? "" : roomId,
                (i & 4) != 0 ? "" : roomName, (i & 8) != 0 ? "" : userid, (i & 0x10) != 0 ? "" : null), extra1, extra2, extra3, extra4);
    }

    /**
     * DialogClickListener gets this fragment and the passed bean, so confirming acts on the user
     * captured when the dialog opened. Unlike the other dialogs, outside-touch cancelling is set
     * directly here rather than through DialogUtils.configureDialog.
     */
    public final void showKickDialog(MiniCardUserBean miniCardUser2) {
        String fallback = "";
        reportEvent("room_profile_kick", "");
        // params.context comes from getContext and is checked non-null below before it is used for
        // the cancel text and the dialog.
        Context ctx = getContext();
        CommonDialog.DialogParams params = new CommonDialog.DialogParams();
        params.context = ctx;
        String title = FwApp.appContext.getResources().getString(R.string.pop_kick_out);
        params.title = title == null ? "" : title;
        params.cancelable = true;
        ExtraInfo extraInfo2 = getExtraInfo();
        String userName;
        if (extraInfo2 == null || (userName = extraInfo2.getUserName()) == null) {
            userName = "";
        }
        // The ExtraInfo name, or an empty string when it is missing, fills the format argument of
        // pop_kick_out_tips; the same pattern builds the other dialogs' messages.
        String aboutValue = FwApp.appContext.getResources().getString(R.string.pop_kick_out_tips, userName);
        Intrinsics.checkNotNullExpressionValue(aboutValue, "getContext().resources.getString(resId, string)");
        params.message = aboutValue;
        params.gravity = 1;
        Context context = params.context;
        Intrinsics.checkNotNull(context);
        params.negativeText = context.getText(R.string.cancel);
        params.negativeListener = null;
        String positiveText = FwApp.appContext.getResources().getString(R.string.confirm);
        String positiveText2 = positiveText != null ? positiveText : fallback;
        DialogClickListener kickConfirmListener = new DialogClickListener(this, miniCardUser2);
        params.positiveText = positiveText2;
        params.positiveListener = kickConfirmListener;
        // Empty dismiss and show listeners, so closing this dialog has no further effect on the
        // card.
        params.onDismissListener = EmptyDismissListener.INSTANCE;
        params.onShowListener = EmptyShowListener.INSTANCE;
        Context dialogContext = params.context;
        Intrinsics.checkNotNull(dialogContext);
        CommonDialog create = new CommonDialog(dialogContext, null);
        create.params = params;
        create.setCancelable(params.cancelable);
        create.setCanceledOnTouchOutside(params.cancelable);
        create.setOnCancelListener(null);
        create.setOnDismissListener(params.onDismissListener);
        DialogInterface.OnShowListener onShowListener = params.onShowListener;
        if (onShowListener != null) {
            create.setOnShowListener(onShowListener);
        }
        create.show();
    }

    /**
     * Reported with extra "add". The positive action is MiniCardActionClickListener with index 0,
     * and the dismiss and show listeners are the empty ones.
     */
    public final void showManageAdminDialog() {
        reportEvent("room_profile_admin_click", "add");
        Context ctx = getContext();
        CommonDialog.DialogParams params = new CommonDialog.DialogParams();
        params.context = ctx;
        String title = FwApp.appContext.getResources().getString(R.string.pop_manage_the_room);
        String fallback = "";
        params.title = title == null ? "" : title;
        params.cancelable = true;
        ExtraInfo extraInfo2 = getExtraInfo();
        String userName;
        if (extraInfo2 == null || (userName = extraInfo2.getUserName()) == null) {
            userName = "";
        }
        String aboutValue = FwApp.appContext.getResources().getString(R.string.pop_admin_tips, userName);
        Intrinsics.checkNotNullExpressionValue(aboutValue, "getContext().resources.getString(resId, string)");
        params.message = aboutValue;
        params.gravity = 1;
        Context context = params.context;
        Intrinsics.checkNotNull(context);
        params.negativeText = context.getText(R.string.cancel);
        params.negativeListener = null;
        String positiveText = FwApp.appContext.getResources().getString(R.string.confirm);
        String positiveText2 = positiveText != null ? positiveText : fallback;
        MiniCardActionClickListener actionClickListener = new MiniCardActionClickListener(this, 0);
        params.positiveText = positiveText2;
        params.positiveListener = actionClickListener;
        params.onDismissListener = EmptyDismissListener.INSTANCE;
        params.onShowListener = EmptyShowListener.INSTANCE;
        Context dialogContext = params.context;
        Intrinsics.checkNotNull(dialogContext);
        CommonDialog create = new CommonDialog(dialogContext, null);
        create.params = params;
        create.setCancelable(params.cancelable);
        // Cancel behaviour is delegated to DialogUtils.configureDialog with the same cancelable
        // flag given to setCancelable.
        DialogUtils.configureDialog(create, params.cancelable, params, null);
        create.setOnDismissListener(params.onDismissListener);
        Objects.requireNonNull(params);
        DialogInterface.OnShowListener onShowListener = params.onShowListener;
        if (onShowListener != null) {
            create.setOnShowListener(onShowListener);
        }
        create.show();
    }

    /**
     * Reported with extra "delete". The positive action is MiniCardMicClickListener with index
     * 1, and this dialog uses the MiniUserCard dismiss and show listeners instead of the empty
     * ones.
     */
    public final void showDismissAdminDialog() {
        reportEvent("room_profile_admin_click", "delete");
        Context ctx = getContext();
        CommonDialog.DialogParams params = new CommonDialog.DialogParams();
        params.context = ctx;
        String title = FwApp.appContext.getResources().getString(R.string.pop_dismiss_admin);
        String fallback = "";
        params.title = title == null ? "" : title;
        params.cancelable = true;
        ExtraInfo extraInfo2 = getExtraInfo();
        String userName;
        if (extraInfo2 == null || (userName = extraInfo2.getUserName()) == null) {
            userName = "";
        }
        String aboutValue = FwApp.appContext.getResources()
                .getString(R.string.pop_dismiss_admin_tips, userName);
        Intrinsics.checkNotNullExpressionValue(aboutValue, "getContext().resources.getString(resId, string)");
        params.message = aboutValue;
        params.gravity = 1;
        Context context = params.context;
        Intrinsics.checkNotNull(context);
        params.negativeText = context.getText(R.string.cancel);
        params.negativeListener = null;
        String positiveText = FwApp.appContext.getResources().getString(R.string.pop_dismiss);
        String positiveText2 = positiveText != null ? positiveText : fallback;
        MiniCardMicClickListener dialogClickListener = new MiniCardMicClickListener(this, 1);
        params.positiveText = positiveText2;
        params.positiveListener = dialogClickListener;
        params.onDismissListener = MiniUserCardDismissListener.dismissCard;
        params.onShowListener = MiniUserCardShowListener.showCard;
        Context dialogContext = params.context;
        Intrinsics.checkNotNull(dialogContext);
        CommonDialog create = new CommonDialog(dialogContext, null);
        create.params = params;
        create.setCancelable(params.cancelable);
        DialogUtils.configureDialog(create, params.cancelable, params, null);
        create.setOnDismissListener(params.onDismissListener);
        Objects.requireNonNull(params);
        DialogInterface.OnShowListener onShowListener = params.onShowListener;
        if (onShowListener != null) {
            create.setOnShowListener(onShowListener);
        }
        create.show();
    }

    /**
     * Reported as a member click. The positive action is MiniCardMicClickListener with index 0,
     * the same class as the dismiss-admin dialog, so only the index tells the two confirmations
     * apart.
     */
    public final void showInviteDialog() {
        String fallback = "";
        reportEvent("room_profile_member_click", "");
        Context ctx = getContext();
        CommonDialog.DialogParams params = new CommonDialog.DialogParams();
        params.context = ctx;
        String title = FwApp.appContext.getResources().getString(R.string.pop_invitation);
        params.title = title == null ? "" : title;
        params.cancelable = true;
        ExtraInfo extraInfo2 = getExtraInfo();
        String userName;
        if (extraInfo2 == null || (userName = extraInfo2.getUserName()) == null) {
            userName = "";
        }
        String aboutValue = FwApp.appContext.getResources().getString(R.string.pop_invitation_tips, userName);
        Intrinsics.checkNotNullExpressionValue(aboutValue, "getContext().resources.getString(resId, string)");
        params.message = aboutValue;
        params.gravity = 1;
        Context context = params.context;
        Intrinsics.checkNotNull(context);
        params.negativeText = context.getText(R.string.cancel);
        params.negativeListener = null;
        String positiveText = FwApp.appContext.getResources().getString(R.string.pop_invite);
        String positiveText2 = positiveText != null ? positiveText : fallback;
        MiniCardMicClickListener dialogClickListener = new MiniCardMicClickListener(this, 0);
        params.positiveText = positiveText2;
        params.positiveListener = dialogClickListener;
        // These dismiss and show listeners differ from those of both the admin dialogs and the
        // kick dialog.
        params.onDismissListener = UserCardDismissListener.miniUserCard;
        params.onShowListener = DialogShowListener.oneInstance;
        Context dialogContext = params.context;
        Intrinsics.checkNotNull(dialogContext);
        CommonDialog create = new CommonDialog(dialogContext, null);
        create.params = params;
        create.setCancelable(params.cancelable);
        DialogUtils.configureDialog(create, params.cancelable, params, null);
        create.setOnDismissListener(params.onDismissListener);
        Objects.requireNonNull(params);
        DialogInterface.OnShowListener onShowListener = params.onShowListener;
        if (onShowListener != null) {
            create.setOnShowListener(onShowListener);
        }
        create.show();
    }

    @Override
    public void onMessageSend(CustomRoomMessage message) {
        // Takes the first tag's id, or null when the tag list is null or empty.
        List<TagResult> tagList = message.getTagList();
        String tagId;
        if (tagList != null) {
            Collection<TagResult> tags = message.getTagList();
            Intrinsics.checkNotNull(tags);
            if (!tags.isEmpty()) {
                List<TagResult> tags2 = message.getTagList();
                Intrinsics.checkNotNull(tags2);
                tagId = tags2.get(0).id;
            } else {
                tagId = null;
            }
        } else {
            tagId = null;
        }
        RoomInfo currentRoom = getLantaRenViewModel().roomInfo.getValue();
        // String.valueOf turns a missing room or id into the text "null" here, while the text_chat
        // report below passes a real null itemId.
        String roomSystemId = String.valueOf(currentRoom == null ? null : currentRoom.roomSystemId);
        String role = getLantaRenViewModel().getRole();
        String tag = tagId == null ? "" : tagId;
        // For example, a first tag id "t7" gives tag "t7" and type "remind"; no tags, or an empty
        // id, gives tag "" and type "normal".
        String msgType = TextUtils.isEmpty(tagId) ? "normal" : "remind";
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("room_mesag_click", roomSystemId, role, tag, ""), msgType, "", "", "");
        // The message is added to the room first, both reports follow, and the card is dismissed
        // last.
        getLantaRenViewModel().addMessage(MsgEntity.Companion.fromRoomMessage(message));
        ReportBuilder builder = new ReportBuilder().eventName("text_chat");
        RoomInfo roomInfo = getRoomInfo();
        Long roomId;
        String itemId;
        if (roomInfo != null && (roomId = roomInfo.roomSystemId) != null) {
            itemId = roomId.toString();
        } else {
            itemId = null;
        }
        ReportBuilder builder1 = builder.itemId(itemId);
        ExtraInfo extraInfo2 = getExtraInfo();
        // The extra is the card user's raw id from ExtraInfo, which may be null.
        builder1.extra(extraInfo2 != null ? extraInfo2.getUserId() : null).send();
        dismiss();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Does the same clearing as onDestroyView.
        this.viewCache8.clear();
    }

    /**
     * Card arguments passed as a Parcelable under "extraInfo". Every field may be null, and the
     * two Booleans are three-state, where null is neither true nor false.
     */
    public static final class ExtraInfo implements Parcelable {
        /**
         * Parcelable unmarshalling looks up this static CREATOR to rebuild instances.
         */
        public static final ExtraInfo.ExtraInfoCreator CREATOR = new ExtraInfo.ExtraInfoCreator((DefaultConstructorMarker) null);
        public final String userId;
        public final String userAvatar;
        public final String userName;
        public final Boolean isFromGiftPop;
        public final Boolean autoPop;

        public ExtraInfo(String userId2, String userAvatar2, String userName2, Boolean isFromGiftPop2, Boolean autoPop2) {
            this.userId = userId2;
            this.userAvatar = userAvatar2;
            this.userName = userName2;
            this.isFromGiftPop = isFromGiftPop2;
            this.autoPop = autoPop2;
        }

        public final String getUserName() {
            return this.userName;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final Boolean isFromGiftPop() {
            return this.isFromGiftPop;
        }

        public final Boolean getAutoPop() {
            return this.autoPop;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeString(this.userId);
            parcel.writeString(this.userAvatar);
            parcel.writeString(this.userName);
            parcel.writeValue(this.isFromGiftPop);
            parcel.writeValue(this.autoPop);
        }

        /**
         * Rebuilds instances through the Parcel constructor and sizes typed arrays for Parcelable
         * arrays.
         */
        public static final class ExtraInfoCreator implements Parcelable.Creator {
            public ExtraInfoCreator(DefaultConstructorMarker $constructor_marker) {
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ExtraInfo(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                return new ExtraInfo[size];
            }
        }

        @Override
        public int describeContents() {
            // 0 means no special contents such as file descriptors.
            return 0;
        }

        /**
         * A value read back that is not a Boolean, including null, leaves the matching field null.
         */
        public ExtraInfo(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String userId2 = parcel.readString();
            String userAvatar2 = parcel.readString();
            String userName2 = parcel.readString();
            Class<Boolean> booleanClass = boolean.class;
            Object giftPopValue = parcel.readValue(booleanClass.getClassLoader());
            Boolean isFromGiftPop2 = giftPopValue instanceof Boolean ? (Boolean) giftPopValue : null;
            Object autoPopValue = parcel.readValue(booleanClass.getClassLoader());
            this.userId = userId2;
            this.userAvatar = userAvatar2;
            this.userName = userName2;
            this.isFromGiftPop = isFromGiftPop2;
            this.autoPop = autoPopValue instanceof Boolean ? (Boolean) autoPopValue : null;
        }
    }

}
