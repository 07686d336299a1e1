/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each constructor
 * fixes a kind number and stores a target and a payload, and onClick switches on kind, casts both
 * objects back to the types that constructor took, and runs that screen's action. The actions take
 * a few shapes: forwarding a bound model to a callback, starting an activity or opening a router
 * URI, building and showing a CommonDialog, posting an event on the RxBus subject, and sending
 * analytics reports. All three fields are final and no state is shared between instances, so a
 * listener always acts on the same objects. Several branches read mutable fields of the target,
 * such as a holder's bound item or a fragment's presenter or popup, at click time rather than at
 * construction.
 */
package app.search.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.data.VideoSourceApp;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.search.adapter.SearchTribeAdapter;
import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.search.ui.SearchActivity;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.TribeRankingActivity;
import com.fentedex.news.tribe.adapter.TribeAdminListAdapter;
import com.fentedex.news.tribe.adapter.TribeRankingAdapter;
import com.fentedex.news.tribe.data.RankingData;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.data.TribeRankInfo;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;
import com.fentedex.news.user.UserProfileFragment;
import com.fentedex.news.video.adapter.NewVideoHolder;
import com.fentedex.news.video.ui.RelatedVideoActivity;
import com.fentedex.news.vote.fragment.VoteDetailFragment;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.appsflyer.AppsFlyerLib;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.news.publication.adapter.PostPhotosOrVideoAdapter;
import com.melnorix.user.model.FindMeModel;
import com.melnorix.user.ui.UserCenterFragment;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.ValriLorModel;
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.ChatService;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.service.NewbieTaskService;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.audiolive.common.user.UserRouterService;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.func.backpack.data.Equipment;
import com.galviza.func.backpack.list.BackpackListFragment;
import com.galviza.func.lantaren.data.ForbiddenUserInfo;
import com.galviza.func.lantaren.data.MiniCardUserBean;
import com.galviza.func.lantaren.data.PkSelectItem;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding;
import com.galviza.func.lantaren.ui.newbie.NewbieModel;
import com.galviza.func.lantaren.ui.pk.adapter.PkSelectListAdapter;
import com.galviza.func.lantaren.ui.popwidget.BaseLogDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.adapter.ShareAdapter;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenViewHolder;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;
import com.galviza.britenex.R;

import ads2.NineTwoNineAdLayout;
import analytics.EventLogger;
import app.core2.AppConfig;
import event.CustomEvent;
import event.RoomEnterEvent;
import event.RoomSystemEvent;
import app.follow.ui.FollowLabelRouter;
import forbidden.ErrorCallback;
import app.lantaren.forbidden.RemoveRoomBlockCoroutine;
import forbidden.SuccessCallback;
import app.callbacks2.ConfirmClickListener;
import app.chat.ui.DialogClickListener;
import kotlinx.coroutines.GlobalScope;
import it.g_2;
import kotlin.jvm.functions.Function1;
import app.country.CountryManager;
import app.more.state.UserCenterViewHolder2;
import app.profile.DialogDismissClickListener;
import app.profile.MiniCardActionClickListener;
import app.newbie.NewbieTaskViewHelper;
import kotlinx.coroutines.Dispatchers;
import roomsetting.RoomSettingItemBinder;
import model.PaymentItem;
import app.user.UserInfoService;
import app.usercenter.DialogShowListener;
import app.usercenter.FocusOnShowListener;
import app.usercenter.InputCounterWatcher;
import app.usercenter.UserCardDismissListener;
import app.util5.AppLanguage;
import app.util5.ClickUtils;
import app.util5.RxBus;
import app.util5.ToastUtils;
import app.widget.MeasuredPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Click listener shared by many screens: {@code kind} selects the action,
 * {@code target} and {@code payload} hold the values it works on.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Only the constructors set it, always to a value from 0 to 29,
     * so the default branch of the switch is reached only for kind 29.
     */
    public final int kind;
    /**
     * Stored as Object and cast back in onClick to the type the matching constructor accepted;
     * since kind and target are always set together by one constructor, the cast matches that
     * constructor's parameter.
     */
    public final Object target;
    /**
     * Second value for the action: a callback, model, popup or context. Some branches null-check
     * it, but others dereference it directly, so for those kinds a null payload fails inside
     * onClick.
     */
    public final Object payload;

    /**
     * Kind 0: on click, hands the tribe bound to the holder at that moment to the callback, so a
     * recycled holder reports its current item.
     */
    public DispatchingClickListener(SearchTribeAdapter.ViewHolder target, Function1 payload) {
        this.kind = 0; this.target = target; this.payload = payload;
    }

    /**
     * Kind 1: the payload is the text placed into the search box.
     */
    public DispatchingClickListener(SearchActivity target, String payload) {
        this.kind = 1; this.target = target; this.payload = payload;
    }

    /**
     * Kind 2: reports the ranking click and opens the ranking screen for this ranking's type.
     */
    public DispatchingClickListener(TribeHomePageActivity target, RankingData payload) {
        this.kind = 2; this.target = target; this.payload = payload;
    }

    /**
     * Kind 3: opens the follow-label page for an admin entry; a null payload makes the click do
     * nothing.
     */
    public DispatchingClickListener(TribeAdminListAdapter.ViewHolder target, FollowLabelData payload) {
        this.kind = 3; this.target = target; this.payload = payload;
    }

    /**
     * Kind 4: opens the label page for a ranked tribe, built from the rank entry's id and follow
     * type.
     */
    public DispatchingClickListener(TribeRankingAdapter.ViewHolder target, TribeRankInfo payload) {
        this.kind = 4; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(UserProfileFragment target, AccountInfo payload) {
        this.kind = 5; this.target = target; this.payload = payload;
    }

    /**
     * Kind 6: opens the app's download URL, launched from the holder's fragment.
     */
    public DispatchingClickListener(VideoSourceApp target, NewVideoHolder payload) {
        this.kind = 6; this.target = target; this.payload = payload;
    }

    /**
     * Kind 7: target is the video, payload the activity used to start the author page.
     */
    public DispatchingClickListener(ListVideo target, RelatedVideoActivity payload) {
        this.kind = 7; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(VoteDetailFragment target, RelatedTopicsBean payload) {
        this.kind = 8; this.target = target; this.payload = payload;
    }

    /**
     * Kind 9: opens the badge page through the router passed as payload.
     */
    public DispatchingClickListener(UserCenterViewHolder2 target, UIBusService payload) {
        this.kind = 9; this.target = target; this.payload = payload;
    }

    /**
     * Kind 10: removes the photo or video at the holder's current position from the adapter.
     */
    public DispatchingClickListener(PostPhotosOrVideoAdapter target, PostPhotosOrVideoAdapter.PhotoOrVideoViewHolder payload) {
        this.kind = 10; this.target = target; this.payload = payload;
    }

    /**
     * Kind numbers follow the constructor, not declaration order: this overload is 12, the
     * Function1 overload 13, and the FindMeModel overload 11.
     */
    public DispatchingClickListener(UserCenterFragment target, View.OnClickListener payload) {
        this.kind = 12; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(UserCenterFragment target, Function1 payload) {
        this.kind = 13; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(UserCenterFragment target, FindMeModel payload) {
        this.kind = 11; this.target = target; this.payload = payload;
    }

    /**
     * Kinds 14 and 15 keep their logic in static helpers on the target's class; this listener only
     * adds the clicked view.
     */
    public DispatchingClickListener(TUIC2CChatFragment target, MeasuredPopupWindow payload) {
        this.kind = 14; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(ChatView target, ChatInfo payload) {
        this.kind = 15; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(NineTwoNineAdLayout target, String payload) {
        this.kind = 16; this.target = target; this.payload = payload;
    }

    /**
     * Kind 17: payload is a room id; the branch opens the room held in the view model's state.
     */
    public DispatchingClickListener(RoomFragment target, Long payload) {
        this.kind = 17; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(BackpackListFragment target, Equipment payload) {
        this.kind = 18; this.target = target; this.payload = payload;
    }

    /**
     * Kind 19: toggles the newbie task panel in this binding.
     */
    public DispatchingClickListener(FloatBallLayoutNewbieBinding target, NewbieTaskViewHelper payload) {
        this.kind = 19; this.target = target; this.payload = payload;
    }

    /**
     * Kind 20: runs one newbie task and hides the panel of the given binding.
     */
    public DispatchingClickListener(NewbieModel.TaskItem target, FloatBallLayoutNewbieBinding payload) {
        this.kind = 20; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(PkSelectListAdapter.SelectViewHolder target, PkSelectListAdapter.OnItemSelectListener payload) {
        this.kind = 21; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(MiniUserCardDialogFragment target, MiniCardUserBean payload) {
        this.kind = 22; this.target = target; this.payload = payload;
    }

    /**
     * Kind 23 shows a block confirmation dialog; kind 24 below blocks straight from the popup
     * menu.
     */
    public DispatchingClickListener(MiniUserCardDialogFragment target, MeasuredPopupWindow payload) {
        this.kind = 23; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(MeasuredPopupWindow target, RoomInfoDialogFragment payload) {
        this.kind = 24; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(ShareAdapter target, PaymentItem payload) {
        this.kind = 25; this.target = target; this.payload = payload;
    }

    /**
     * Kind 26: starts the lucky pan if the model's userAuth rule allows the current user.
     */
    public DispatchingClickListener(ValriLorModel target, ValriLorFragment payload) {
        this.kind = 26; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(LantaRenSeatAdapter.ViewHolder target, LantaRenSeatAdapter.OnSeatClickListener payload) {
        this.kind = 27; this.target = target; this.payload = payload;
    }

    public DispatchingClickListener(RoomSettingItemBinder target, Context payload) {
        this.kind = 28; this.target = target; this.payload = payload;
    }

    /**
     * Kind 29, handled by the default branch: removes a room block for the holder's user.
     */
    public DispatchingClickListener(RoomForbiddenViewHolder target, ForbiddenUserInfo payload) {
        this.kind = 29; this.target = target; this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every case casts target and payload, performs its action and returns; no case falls
        // through to another.
        switch (kind) {
            case 0: {
                SearchTribeAdapter.ViewHolder holder = (SearchTribeAdapter.ViewHolder) target;
                Function1 itemClickedListener = (Function1) payload;
                // The tribe is read from the holder at click time; while the holder has no bound
                // tribe the click does nothing.
                SearchTribe searchTribe = holder.tribe;
                if (searchTribe != null) {
                    itemClickedListener.invoke(searchTribe);
                }
                return;
            }
            case 1: {
                SearchActivity activity = (SearchActivity) target;
                String title = (String) payload;
                // The search EditText is looked up per click through the activity's view cache
                // rather than kept by this listener.
                EditText searchEdit = (EditText) activity.findCachedView(R.id.et_search);
                activity.submitSearch(searchEdit, title);
                return;
            }
            case 2: {
                TribeHomePageActivity activity = (TribeHomePageActivity) target;
                RankingData ranking = (RankingData) payload;
                Report.Builder builder = new Report.Builder();
                TribeHomePagePresenter tribeHomePagePresenter = activity.mPresenter;
                // The tribe id for the report stays null while the presenter or its tribe info is
                // not loaded; the report is still sent with a null item id.
                String str = null;
                if (tribeHomePagePresenter != null) {
                    TribeInfo tribeInfo = tribeHomePagePresenter.getTribeInfo();
                    if (tribeInfo != null) {
                        str = tribeInfo.id;
                    }
                }
                // The report is sent before the activity starts, so it is logged even if
                // startActivity then throws.
                AnalyticsReporter.report(builder.itemId(str).actionParam(ranking.type).action("tribe_rank_list_click").build());
                String rankType = ranking.type;
                String titleForDetail = ranking.titleForDetail;
                String textForDetail = ranking.textForDetail;
                // rank_type is always put on the intent; title and detail extras are added only
                // when non-null, so the started screen sees them absent rather than present with
                // null values.
                Intent intent = new Intent(activity, TribeRankingActivity.class).putExtra("rank_type", rankType);
                if (titleForDetail != null) {
                    intent.putExtra("ranking_title", titleForDetail);
                }
                if (textForDetail != null) {
                    intent.putExtra("ranking_detail", textForDetail);
                }
                activity.startActivity(intent);
                return;
            }
            case 3: {
                RecyclerView.ViewHolder holder = (TribeAdminListAdapter.ViewHolder) target;
                FollowLabelData followLabelData = (FollowLabelData) payload;
                // Unlike kind 4, the third argument here is a one-element array holding null
                // instead of a source tag.
                if (followLabelData != null) {
                    FollowLabelRouter.open(holder.itemView.getContext(), followLabelData, new String[]{null});
                }
                return;
            }
            case 4: {
                RecyclerView.ViewHolder holder = (TribeRankingAdapter.ViewHolder) target;
                TribeRankInfo tribeRankInfo = (TribeRankInfo) payload;
                if (tribeRankInfo != null) {
                    // Only id and followType are copied from the rank entry into the new
                    // FollowLabelData; every other field keeps its default, and the source tag
                    // tribe_fame goes with it.
                    FollowLabelData followLabelData = new FollowLabelData();
                    followLabelData.id = tribeRankInfo.id;
                    followLabelData.followType = tribeRankInfo.followType;
                    FollowLabelRouter.open(holder.itemView.getContext(), followLabelData, "tribe_fame");
                }
                return;
            }
            case 5: {
                UserProfileFragment fragment = (UserProfileFragment) target;
                AccountInfo accountInfo = (AccountInfo) payload;
                // Needs both a router and a non-empty insightLink, otherwise the click is ignored;
                // accountInfo itself is dereferenced without a null check.
                if (fragment.uiBusService != null && !TextUtils.isEmpty(accountInfo.insightLink)) {
                    fragment.uiBusService.openUri(Uri.parse(accountInfo.insightLink), null);
                }
                return;
            }
            case 6: {
                VideoSourceApp videoSourceApp = (VideoSourceApp) target;
                NewVideoHolder holder = (NewVideoHolder) payload;
                // The download URL is opened with a plain VIEW intent; when no installed app
                // handles it, ActivityNotFoundException is caught and the click quietly does
                // nothing.
                Uri uri = Uri.parse(videoSourceApp.getDownloadUrl());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    holder.fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return;
            }
            case 7: {
                ListVideo listVideo = (ListVideo) target;
                RelatedVideoActivity activity = (RelatedVideoActivity) payload;
                ArticleSource articleSource = listVideo.publisher;
                // A video with no publisher opens no author page.
                if (articleSource != null) {
                    VideoAuthorActivity.start(activity, articleSource.authorId);
                }
                return;
            }
            case 8: {
                Fragment fragment = (VoteDetailFragment) target;
                RelatedTopicsBean topic = (RelatedTopicsBean) payload;
                // Opens the topic home page for the tapped related topic, with vote_page as the
                // source tag.
                NewsTopicHomepageActivity.Launcher.start(fragment.getActivity(), topic.getTopicId(), "vote_page");
                return;
            }
            case 9: {
                UserCenterViewHolder2 holder = (UserCenterViewHolder2) target;
                UIRouter router = (UIBusService) payload;
                // A router is required; otherwise nothing is reported or opened.
                if (router != null) {
                    String userId = holder.userId;
                    Report.Builder builder = new Report.Builder();
                    // channelId is self when the badge belongs to the viewing user, otherwise
                    // others.
                    AnalyticsReporter.report(builder.channelId(holder.isMe ? "self" : "others")
                            .action("button_click").refer("me_page_badge").build());
                    // Query values are joined as they are. Example: with BADGES_URL u,
                    // language en, country NG and user id 42, the URI opened is
                    // u?lang=en&country=NG&uid=42.
                    router.openUri(Uri.parse(AppConfig.BADGES_URL + "?lang=" + CountryManager.getLanguage()
                            + "&country=" + CountryManager.getCountry() + "&uid=" + userId), null);
                }
                return;
            }
            case 10: {
                PostPhotosOrVideoAdapter adapter = (PostPhotosOrVideoAdapter) target;
                RecyclerView.ViewHolder viewHolder = (PostPhotosOrVideoAdapter.PhotoOrVideoViewHolder) payload;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
                // being removed or its position is unknown; removing at -1 would throw, so such a
                // click is dropped.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != -1) {
                    // The backing list is changed before notifyItemRemoved, so the count the
                    // adapter reports already matches when RecyclerView animates the removal;
                    // later items shift down by one position.
                    adapter.photos.remove(adapterPosition);
                    adapter.notifyItemRemoved(adapterPosition);
                }
                return;
            }
            case 11: {
                Fragment fragment = (UserCenterFragment) target;
                FindMeModel findMe = (FindMeModel) payload;
                // isFastClick drops rapid repeats, so a double tap posts one event and enters the
                // room once.
                if (!ClickUtils.isFastClick()) {
                    // The event is posted before the service lookup, so subscribers receive it
                    // even when no service is found.
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(new RoomEnterEvent());
                    // Router path of the requested service type
                    String path = "";
                    // Each comparison is between fixed class literals, so only the
                    // EnterRoomService branch can match and path always ends up as
                    // /LantaRen/EnterRoomService.
                    if (Objects.equals(EnterRoomService.class, UserRouterService.class)) {
                        path = "/user/UserRouterService";
                    } else if (Objects.equals(EnterRoomService.class, EnterRoomService.class)) {
                        path = "/LantaRen/EnterRoomService";
                    } else if (Objects.equals(EnterRoomService.class, ChatService.class)) {
                        path = "/tuichat/ChatService";
                    } else if (Objects.equals(EnterRoomService.class, RoomPopService.class)) {
                        path = "/LantaRen/RoomPopService";
                    } else if (Objects.equals(EnterRoomService.class, EquipmentPreviewService.class)) {
                        path = "/mall_func/EquipmentPreviewService";
                    } else if (Objects.equals(EnterRoomService.class, NewbieTaskService.class)) {
                        path = "/LantaRen/NewbieTaskServiceImpl";
                    }
                    // ARouter resolves the path to a service instance; a null result means nothing
                    // is registered there and the click stops after the event.
                    EnterRoomService service = (EnterRoomService) ARouter.getInstance().build(path).navigation();
                    if (service != null) {
                        Context context = fragment.requireContext();
                        String roomId = findMe.getRoomId();
                        // roomId must be a decimal string: Long.parseLong throws
                        // NumberFormatException for null or non-numeric text, and that propagates
                        // out of onClick. Example: 12345 enters room 12345 with source findme.
                        service.enterRoomWithCode(context, Long.parseLong(roomId), "findme");
                    }
                }
                return;
            }
            case 12: {
                UserCenterFragment fragment = (UserCenterFragment) target;
                View.OnClickListener clickToRemoveFriend = (View.OnClickListener) payload;
                Context context = fragment.getContext();
                // The confirmation dialog is assembled by hand. Both the title and the confirm
                // button use user_Unfriend, and a null string becomes empty.
                CommonDialog.DialogParams builder = new CommonDialog.DialogParams();
                builder.context = context;
                String title = FwApp.appContext.getResources().getString(R.string.user_Unfriend);
                builder.title = title == null ? "" : title;
                builder.cancelable = true;
                builder.orientation = 1;
                Context builderContext = builder.context;
                builder.negativeText = builderContext.getText(R.string.cancel);
                builder.negativeListener = null;
                String confirmText = FwApp.appContext.getResources().getString(R.string.user_Unfriend);
                String positiveText = confirmText != null ? confirmText : "";
                // The remove-friend callback is not invoked here; it is given, with the clicked
                // view, to the listener behind the confirm button, so this click itself removes
                // nothing.
                ConfirmClickListener confirmListener = new ConfirmClickListener(clickToRemoveFriend, view);
                builder.positiveText = positiveText;
                builder.positiveListener = confirmListener;
                builder.onDismissListener = UserCardDismissListener.userCenter;
                builder.onShowListener = DialogShowListener.zeroInstance;
                Context dialogContext = builder.context;
                CommonDialog dialog = new CommonDialog(dialogContext, null);
                // The dialog takes the builder, then cancelable is applied both to back-key cancel
                // and to outside-touch cancel; the show listener is attached only when one was
                // set.
                dialog.params = builder;
                dialog.setCancelable(builder.cancelable);
                dialog.setCanceledOnTouchOutside(builder.cancelable);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(builder.onDismissListener);
                DialogInterface.OnShowListener showListener = builder.onShowListener;
                if (showListener != null) {
                    dialog.setOnShowListener(showListener);
                }
                dialog.show();
                // The overflow popup is closed only after the dialog is shown; a null popup is
                // skipped.
                PopupWindow morePopup = fragment.popupMenuWindow;
                if (morePopup != null) {
                    morePopup.dismiss();
                }
                return;
            }
            case 13: {
                Fragment fragment = (UserCenterFragment) target;
                Function1 clickToAddFriend = (Function1) payload;
                // A fresh input area is inflated on every click, so text typed in an earlier
                // dialog is not carried over.
                WidgetInputAreaBinding binding = WidgetInputAreaBinding.inflate(fragment.getLayoutInflater());
                TextView announceView = binding.etAnnounce;
                // The counter watcher is built from the same binding and attached to the announce
                // field, so it reacts to each edit there.
                announceView.addTextChangedListener(new InputCounterWatcher(binding));
                EditText announceEdit = binding.etAnnounce;
                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                String nickName;
                // With no logged-in user or a null nickname, the empty string goes into the hint
                // format instead of null.
                if (userInfo == null || (nickName = userInfo.getNickName()) == null) {
                    nickName = "";
                }
                String hint = FwApp.appContext.getResources().getString(R.string.user_add_friends_tips, nickName);
                announceEdit.setHint(hint);
                Context context = fragment.getContext();
                CommonDialog.DialogParams builder = new CommonDialog.DialogParams();
                builder.context = context;
                String title = FwApp.appContext.getResources().getString(R.string.user_friend_request);
                builder.title = title == null ? "" : title;
                builder.cancelable = true;
                // The input area is the dialog's custom view.
                builder.customView = binding.getRoot();
                builder.orientation = 1;
                String okText = FwApp.appContext.getResources().getString(R.string.user_ok);
                String positiveText = okText == null ? "" : okText;
                // clickToAddFriend is not called by this click; it only backs the OK button
                // through the confirm listener.
                DialogClickListener confirmListener = new DialogClickListener(clickToAddFriend);
                builder.positiveText = positiveText;
                builder.positiveListener = confirmListener;
                // Set as the show listener, so it runs only once show() has made the dialog
                // visible.
                builder.onShowListener = new FocusOnShowListener(binding);
                Context dialogContext = builder.context;
                CommonDialog dialog = new CommonDialog(dialogContext, null);
                dialog.params = builder;
                dialog.setCancelable(builder.cancelable);
                dialog.setCanceledOnTouchOutside(builder.cancelable);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(builder.onDismissListener);
                DialogInterface.OnShowListener showListener = builder.onShowListener;
                if (showListener != null) {
                    dialog.setOnShowListener(showListener);
                }
                dialog.show();
                // The add-friend click is reported after show(), with every field except the event
                // name left blank.
                new ReportBuilder().eventName("profile_add_friend").itemId("").refer("").actionParam("").label("")
                        .extra("").extra1("").extra2("").extra3("").send();
                return;
            }
            case 14: {
                // All the work happens in the static helper; onClick only passes the target, the
                // popup and the clicked view.
                TUIC2CChatFragment.V1((TUIC2CChatFragment) target, (MeasuredPopupWindow) payload, view);
                return;
            }
            case 15: {
                // Same pattern as kind 14, with the chat info as the second value.
                ChatView.c((ChatView) target, (ChatInfo) payload, view);
                return;
            }
            case 16: {
                NineTwoNineAdLayout adLayout = (NineTwoNineAdLayout) target;
                String adSpace = (String) payload;
                // The ad layout hides itself (8 is View.GONE) before the listener is called, so
                // the listener already sees it gone.
                adLayout.setVisibility(8);
                NineTwoNineAdLayout.OnAdItemClickListener adLoadListenerNine = adLayout.getAdLoadListenerNine();
                if (adLoadListenerNine != null) {
                    // The listener is optional; when absent, hiding the layout is the whole
                    // effect.
                    adLoadListenerNine.onItemClick(8, adSpace, adLayout);
                }
                return;
            }
            case 17: {
                RoomFragment fragment = (RoomFragment) target;
                Long roomId = (Long) payload;
                MyRoomViewModel.RoomState state = fragment.getViewModel().roomState.getValue();
                // Acts only when the current state says the user has a room; a null state, or a
                // hasRoom that is null or false, ignores the click.
                if (state != null && Boolean.TRUE.equals(state.hasRoom)) {
                    roomId.longValue();
                    // isFastClick drops repeated clicks, so the room activity starts once per burst
                    // of taps.
                    if (!ClickUtils.isFastClick()) {
                        new ReportBuilder().eventName("home_my_room_click").send();
                        LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                        Context context = fragment.getContext();
                        RoomInfo roomInfo = null;
                        // The state is read a second time for the room info; if it is null by
                        // then, the activity is started with a null RoomInfo.
                        MyRoomViewModel.RoomState currentState = fragment.getViewModel().roomState.getValue();
                        if (currentState != null) {
                            roomInfo = currentState.roomInfo;
                        }
                        companion.start(context, roomInfo);
                    }
                }
                return;
            }
            case 18: {
                BackpackListFragment fragment = (BackpackListFragment) target;
                Equipment item = (Equipment) payload;
                // The tapped equipment goes to the view model together with 0.
                fragment.getViewModel().equipmentAction(item, 0);
                return;
            }
            case 19: {
                FloatBallLayoutNewbieBinding binding = (FloatBallLayoutNewbieBinding) target;
                NewbieTaskViewHelper helper = (NewbieTaskViewHelper) payload;
                Group outerGroup = binding.outerGroup;
                int visibility = 0;
                // Toggles the panel: when visible (0) it becomes gone (8); in any other state it
                // is shown, and only this opening path refreshes the tasks and reports the click.
                if (outerGroup.getVisibility() == 0) {
                    visibility = 8;
                } else {
                    helper.requestData(0L, -1, null);
                    new ReportBuilder().eventName("newbie_ball_click").itemId("").refer("").actionParam("")
                            .label("").extra("").extra1("").extra2("").extra3("").send();
                }
                outerGroup.setVisibility(visibility);
                return;
            }
            case 20: {
                NewbieModel.TaskItem task = (NewbieModel.TaskItem) target;
                FloatBallLayoutNewbieBinding binding = (FloatBallLayoutNewbieBinding) payload;
                // isFastDoubleClick takes the clicked view, so a quick second tap on that view is
                // ignored.
                if (!ClickUtils.isFastDoubleClick(view)) {
                    String taskId = String.valueOf(task.getTaskId());
                    // newbie_go is reported before the task type is inspected, so it is sent even
                    // for a null or unknown type.
                    new ReportBuilder().eventName("newbie_go").itemId(taskId).refer("").actionParam("").label("")
                            .extra("").extra1("").extra2("").extra3("").send();
                    String taskType = task.getTaskType();
                    // A null task type ends the click after the report.
                    if (taskType != null) {
                        switch (taskType) {
                            // NOVICE_HALL and FIRST_RECHARGE break out to the shared code below,
                            // which opens the payload as a URI; the other known types post an
                            // event and return; an unknown type returns without hiding the panel.
                            case "NOVICE_HALL":
                                break;
                            // The event carries the task's payload unchanged, and the panel is
                            // hidden after posting.
                            case "SEND_GIFT": {
                                RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                                String giftPayload = task.getPayload();
                                rxBus.bus.onNext(new CustomEvent("SEND_GIFT", giftPayload));
                                binding.outerGroup.setVisibility(8);
                                return;
                            }
                            case "FIRST_RECHARGE":
                                break;
                            case "TO_FOLLOW": {
                                RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                                // TO_FOLLOW and TO_IN_MIC post events with no payload.
                                rxBus.bus.onNext(new CustomEvent("TO_FOLLOW", null));
                                binding.outerGroup.setVisibility(8);
                                return;
                            }
                            case "TO_IN_MIC": {
                                RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                                rxBus.bus.onNext(new CustomEvent("TO_IN_MIC", null));
                                binding.outerGroup.setVisibility(8);
                                return;
                            }
                            case "SEND_MESSAGE": {
                                RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                                String messagePayload = task.getPayload();
                                String nickName = "";
                                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                                if (userInfo != null) {
                                    String name = userInfo.getNickName();
                                    if (name != null) {
                                        nickName = name;
                                    }
                                }
                                // Every $username$ token is replaced with the nickname, or removed
                                // when there is no user. Example: payload Hi from $username$ with
                                // nickname Ada is sent as Hi from Ada.
                                String message = messagePayload.replace("$username$", nickName);
                                rxBus.bus.onNext(new CustomEvent("SEND_MESSAGE", message));
                                binding.outerGroup.setVisibility(8);
                                return;
                            }
                            default:
                                return;
                        }
                        // Reached only for NOVICE_HALL and FIRST_RECHARGE; the panel is hidden
                        // whether or not a router is available.
                        UIRouter uiBusService = AppLanguage.instance.getUiBusService();
                        if (uiBusService != null) {
                            uiBusService.openUri(task.getPayload(), null);
                        }
                        binding.outerGroup.setVisibility(8);
                    }
                }
                return;
            }
            case 21: {
                PkSelectListAdapter.SelectViewHolder holder = (PkSelectListAdapter.SelectViewHolder) target;
                PkSelectListAdapter.OnItemSelectListener listener = (PkSelectListAdapter.OnItemSelectListener) payload;
                // Rapid repeats are dropped, and a holder with no bound item ignores the click.
                if (!ClickUtils.isFastClick()) {
                    PkSelectItem pkSelectItem = holder.item;
                    if (pkSelectItem != null) {
                        listener.onItemSelected(pkSelectItem);
                    }
                }
                return;
            }
            case 22: {
                MiniUserCardDialogFragment fragment = (MiniUserCardDialogFragment) target;
                MiniCardUserBean miniBean = (MiniCardUserBean) payload;
                // The whole action is left to the fragment, which receives the clicked card's user
                // bean.
                fragment.showKickDialog(miniBean);
                return;
            }
            case 23: {
                MiniUserCardDialogFragment fragment = (MiniUserCardDialogFragment) target;
                PopupWindow popMenu = (MeasuredPopupWindow) payload;
                Context context = fragment.requireContext();
                CommonDialog.DialogParams builder = new CommonDialog.DialogParams();
                builder.context = context;
                // Block confirmation dialog: the OK button uses a MiniCardActionClickListener
                // built from this fragment and 3, and cancel just dismisses.
                builder.title = context.getText(R.string.block_this_user);
                Context messageContext = builder.context;
                builder.message = messageContext.getText(R.string.block_user_des);
                MiniCardActionClickListener blockListener = new MiniCardActionClickListener(fragment, 3);
                Context positiveContext = builder.context;
                builder.positiveText = positiveContext.getText(R.string.ok);
                builder.positiveListener = blockListener;
                DialogDismissClickListener dismissClickListener = DialogDismissClickListener.dismissOnly;
                Context negativeContext = builder.context;
                builder.negativeText = negativeContext.getText(R.string.cancel);
                builder.negativeListener = dismissClickListener;
                Context dialogContext = builder.context;
                CommonDialog dialog = new CommonDialog(dialogContext, null);
                dialog.params = builder;
                // cancelable is not assigned in this branch, so back-key and outside-touch
                // cancelling follow the builder's initial value.
                dialog.setCancelable(builder.cancelable);
                dialog.setCanceledOnTouchOutside(builder.cancelable);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(builder.onDismissListener);
                DialogInterface.OnShowListener showListener = builder.onShowListener;
                if (showListener != null) {
                    dialog.setOnShowListener(showListener);
                }
                dialog.show();
                // The menu closes after the dialog appears, and the block click is reported
                // whether or not the user confirms later.
                popMenu.dismiss();
                fragment.reportEvent("room_profile_block_click", "");
                return;
            }
            case 24: {
                PopupWindow popMenu = (MeasuredPopupWindow) target;
                BaseLogDialogFragment fragment = (RoomInfoDialogFragment) payload;
                // Unlike kind 23 there is no confirmation: the menu closes, RoomSystemEvent carries
                // the fragment's roomId, and the report uses the same roomId and roomName.
                popMenu.dismiss();
                RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                String blockedItemId = fragment.roomId;
                rxBus.bus.onNext(new RoomSystemEvent(blockedItemId));
                String itemId = fragment.roomId;
                String refer = fragment.roomName;
                new ReportBuilder().eventName("room_block_click").itemId(itemId).refer(refer).actionParam("").label("")
                        .extra("").extra1("").extra2("").extra3("").send();
                return;
            }
            case 25: {
                ShareAdapter adapter = (ShareAdapter) target;
                PaymentItem info = (PaymentItem) payload;
                ResolveInfo resolveInfo = info.resolveInfo;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(268435456);
                // With no resolved activity nothing happens: no intent is started and no analytics
                // are sent.
                if (resolveInfo != null) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    // Setting the class name sends the share straight to the tapped app instead of
                    // showing a chooser.
                    intent.setClassName(activityInfo.packageName, activityInfo.name);
                    String packageName = resolveInfo.activityInfo.packageName;
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("platform", packageName);
                    // The share is recorded twice: an AppsFlyer af_share event with the package as
                    // platform, and a share event with the package as method and shareText as
                    // item_id.
                    AppsFlyerLib.getInstance().logEvent(FwApp.appContext, "af_share", hashMap);
                    Bundle bundle = new Bundle();
                    bundle.putString("method", resolveInfo.activityInfo.packageName);
                    bundle.putString("item_id", adapter.shareText);
                    EventLogger.logEvent("share", bundle);
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", adapter.shareSubject);
                    // The intent is started from the adapter's context with the flags set above.
                    adapter.context.startActivity(intent);
                    // itemClickHandler runs only after startActivity returns; if starting throws,
                    // it is skipped.
                    adapter.itemClickHandler.invoke();
                }
                return;
            }
            case 26: {
                ValriLorModel valriLorModel = (ValriLorModel) target;
                ValriLorFragment fragment = (ValriLorFragment) payload;
                if (!ClickUtils.isFastDoubleClick(view)) {
                    // userAuth 0 lets anyone start; 1 requires the current user to hold a seat; 2
                    // refuses role user and allows any other role; any other value does nothing.
                    int userAuth = valriLorModel.getUserAuth();
                    if (userAuth != 0) {
                        if (userAuth != 1) {
                            if (userAuth == 2) {
                                String role = fragment.getViewModel().role.getValue();
                                if ("user".equals(role)) {
                                    ToastUtils.showToastRes(R.string.pan_no_authority);
                                } else {
                                    fragment.requestGo();
                                }
                            }
                        } else {
                            // myUserId stays null without user info; Objects.equals then matches a
                            // seat whose userId is also null.
                            Object myUserId = null;
                            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                            if (userInfo != null) {
                                myUserId = userInfo.getUserId();
                            }
                            boolean onSeat = false;
                            List<LantaRenSeatEntity> seats = (List<LantaRenSeatEntity>) fragment.getViewModel().seatList.getValue();
                            if (seats != null) {
                                // The loop does not stop at the first match; any matching seat
                                // makes onSeat true.
                                for (LantaRenSeatEntity entity : seats) {
                                    if (Objects.equals(entity.userId, myUserId)) {
                                        onSeat = true;
                                    }
                                }
                            }
                            if (onSeat) {
                                fragment.requestGo();
                            } else {
                                ToastUtils.showToastRes(R.string.pan_no_authority);
                            }
                        }
                    } else {
                        fragment.requestGo();
                    }
                }
                return;
            }
            case 27: {
                LantaRenSeatAdapter.ViewHolder holder = (LantaRenSeatAdapter.ViewHolder) target;
                LantaRenSeatAdapter.OnSeatClickListener listener = (LantaRenSeatAdapter.OnSeatClickListener) payload;
                View previewGroup = holder.previewGroup;
                // The seat callback runs only when there is no preview group or it is not visible
                // (0); while the preview shows, the tap is swallowed.
                if (previewGroup == null || previewGroup.getVisibility() != 0) {
                    // getLayoutPosition gives the position as currently laid out, which can differ
                    // from the adapter position while updates are pending.
                    listener.onItemClick(holder.headView, holder.getLayoutPosition());
                }
                return;
            }
            case 28: {
                RoomSettingItemBinder binder = (RoomSettingItemBinder) target;
                Context context = (Context) payload;
                RoomInfo roomInfo = binder.roomInfo;
                // String.valueOf turns a missing room id into the text null, so with no room info
                // the report's itemId is that four-letter string.
                String itemId = String.valueOf(roomInfo != null ? roomInfo.roomSystemId : null);
                RoomInfo currentRoom = binder.roomInfo;
                String role;
                // The role falls back to empty when there is no room or no role.
                if (currentRoom == null || (role = currentRoom.getRole()) == null) {
                    role = "";
                }
                new ReportBuilder().eventName("room_setting_type_click").itemId(itemId).refer(role).actionParam("")
                        .label("").extra("").extra1("").extra2("").extra3("").send();
                // Opens a generic host activity and passes the fragment route in routerStr; the
                // room info goes into a nested childBundle under ARG_ROOM_INFO and may be null.
                Postcard postcard = ARouter.getInstance().build("/common/BaseEmptyActivity")
                        .withString("routerStr", "/LantaRen/RoomTypeListFragment");
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_ROOM_INFO", binder.roomInfo);
                postcard.withBundle("childBundle", bundle).navigation(context);
                return;
            }
            // Only kind 29 reaches here, since the constructors set no other value.
            default: {
                RoomForbiddenViewHolder holder = (RoomForbiddenViewHolder) target;
                ForbiddenUserInfo forbiddenUser = (ForbiddenUserInfo) payload;
                Integer type = holder.type;
                // A null forbidden user or missing room info leaves the matching id null, and it
                // is passed on as is.
                String userId = forbiddenUser == null ? null : forbiddenUser.getUserId();
                Long roomSystemId = null;
                RoomInfo roomInfo = holder.roomInfo;
                if (roomInfo != null) {
                    roomSystemId = roomInfo.roomSystemId;
                }
                SuccessCallback success = SuccessCallback.INSTANCE;
                ErrorCallback error = ErrorCallback.INSTANCE;
                // A RemoveRoomBlockCoroutine built from the holder's type, the user id, the room
                // id and the shared error and success callbacks is handed to g_2.f; onClick reads
                // no result, so those two callbacks are the only outcome hooks.
                g_2.f(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new RemoveRoomBlockCoroutine(type, userId, roomSystemId, error, success, null), 2, null);
                return;
            }
        }
    }
}
