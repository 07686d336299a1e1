/*
 * Routes many unrelated click actions through one View.OnClickListener. Each constructor stores
 * its argument in target and fixes a numeric kind, and onClick switches on kind, casts target back
 * to that constructor's type and runs the action for it. The kind codes do not follow constructor
 * order (UserInfo is 16, ActivityDebugBinding is 23). Adding a handler therefore needs an unused
 * code, a constructor that sets it and a matching case. Most actions forward the click to a
 * listener or dialog callback held by the target, close the host screen, or start navigation, and
 * then return at once.
 */
package com.fentedex.news.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.data.template.TemplateItem;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.UserCenterAdData;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.cloud.tmc.vuid.ui.activity.ActionActivity;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.news.player.newplayer.BaseView;
import com.news.publication.data.Background;
import com.news.publication.ui.BgImageListDialogFragment;
import com.news.publication.ui.PostCommonActivity;
import com.news.publication.ui.PostLinkFragment;
import com.news.publication.ui.PostTemplateFragment;
import com.news.publication.ui.PostTextFragment;
import com.news.publication.ui.PostVideoFragment;
import com.news.publication.ui.SelectAudienceDialogFragment;
import com.news.publication.ui.SelectHashtagActivity;
import com.news.publication.ui.SelectLocationActivity;
import com.news.publication.ui.template.adapter.TemplateListItemAdapter;
import com.news.publication.widget.CircleImage;
import com.melnorix.user.ui.EditTextFragment;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.VisitorsFragment;
import com.melnorix.user.ui.search.SearchFragment;
import com.melnorix.user.ui.setting.LanguageFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageImageHolder;
import com.galviza.audiolive.act.DebugActivity;
import com.galviza.audiolive.act.SplashActivity;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.dialog.PhotoDisPlayDialogFragment;
import com.galviza.audiolive.common.dialog.PicPreviewDialogFragment;
import com.galviza.audiolive.common.dialog.RoomRecommendDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.ChatService;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.service.NewbieTaskService;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.audiolive.common.user.UserRouterService;
import com.galviza.audiolive.databinding.ActivityDebugBinding;
import com.galviza.framework.base.FwApp;
import com.galviza.func.backpack.BackpackFragment;
import com.galviza.func.backpack.data.Equipment;
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentExpiredViewHolder;
import com.galviza.britenex.R;

import java.util.ArrayList;
import router.Router;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * The object the click acts on. Its runtime type is fixed by the constructor that also set
     * kind, and onClick casts it back according to kind, so the two must always agree or the click
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Dispatch code from 0 to 29. Each value in that range is set by exactly one constructor, and
     * 29 is the value the switch handles in its default branch.
     */
    public final int kind;

    /**
     * Every constructor pairs one parameter type with one fixed kind and stores the argument
     * unchanged. Both fields are final, so a listener never changes what it dispatches to.
     */
    public ViewClickListener(final GenderCircleView target) {
        this.kind = 0;
        this.target = target;
    }

    public ViewClickListener(final TribeCardView target) {
        this.kind = 1;
        this.target = target;
    }

    public ViewClickListener(final UserCenterAdData target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Java picks the most specific overload at compile time. A target whose static type is a plain
     * FragmentActivity gets kind 3 and opens the download center, even if its runtime class has
     * its own constructor here.
     */
    public ViewClickListener(final FragmentActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ViewClickListener(final ActionActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public ViewClickListener(final BaseView target) {
        this.kind = 5;
        this.target = target;
    }

    public ViewClickListener(final PostCommonActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public ViewClickListener(final PostLinkFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ViewClickListener(final PostTemplateFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ViewClickListener(final PostTextFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ViewClickListener(final PostVideoFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public ViewClickListener(final SelectAudienceDialogFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public ViewClickListener(final SelectHashtagActivity target) {
        this.kind = 12;
        this.target = target;
    }

    public ViewClickListener(final SelectLocationActivity target) {
        this.kind = 13;
        this.target = target;
    }

    public ViewClickListener(final TemplateListItemAdapter.TemplateListItemViewHolder target) {
        this.kind = 14;
        this.target = target;
    }

    public ViewClickListener(final EditTextFragment target) {
        this.kind = 15;
        this.target = target;
    }

    public ViewClickListener(final VisitorsFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public ViewClickListener(final SearchFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public ViewClickListener(final LanguageFragment target) {
        this.kind = 19;
        this.target = target;
    }

    public ViewClickListener(final TUIC2CChatFragment target) {
        this.kind = 20;
        this.target = target;
    }

    public ViewClickListener(final DebugActivity target) {
        this.kind = 22;
        this.target = target;
    }

    public ViewClickListener(final UserInfo target) {
        this.kind = 16;
        this.target = target;
    }

    public ViewClickListener(final CustomRoomMessage target) {
        this.kind = 21;
        this.target = target;
    }

    public ViewClickListener(final CommonDialog target) {
        this.kind = 24;
        this.target = target;
    }

    public ViewClickListener(final PhotoDisPlayDialogFragment target) {
        this.kind = 25;
        this.target = target;
    }

    public ViewClickListener(final PicPreviewDialogFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public ViewClickListener(final RoomRecommendDialog target) {
        this.kind = 27;
        this.target = target;
    }

    /**
     * Kind 23 takes the debug screen's binding rather than the activity, because its click reads
     * the binding's input field.
     */
    public ViewClickListener(final ActivityDebugBinding target) {
        this.kind = 23;
        this.target = target;
    }

    public ViewClickListener(final BackpackFragment target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * Kind 29 has no case label of its own and reaches the default branch of the switch.
     */
    public ViewClickListener(final Equipment target) {
        this.kind = 29;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Each case casts target to the type its kind was created with. Returning ends the click,
        // while break is reached when a missing listener, service, activity or input cut the
        // action short.
        switch (this.kind) {
            // Kind 29, an equipment item. The if-chain below sets the route string s, which stays
            // empty if no branch is taken. The object reached through that route is cast to
            // EquipmentPreviewService and shows a preview from the item's position type and effect
            // URL.
            default: {
                final Equipment equipment = (Equipment)this.target;
                int defaultValue = EquipmentExpiredViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(equipment, "$item");
                String s = "";
                if (Intrinsics.areEqual(EquipmentPreviewService.class, UserRouterService.class)) {
                    s = "/user/UserRouterService";
                }
                else if (Intrinsics.areEqual(EquipmentPreviewService.class, EnterRoomService.class)) {
                    s = "/LantaRen/EnterRoomService";
                }
                else if (Intrinsics.areEqual(EquipmentPreviewService.class, ChatService.class)) {
                    s = "/tuichat/ChatService";
                }
                else if (Intrinsics.areEqual(EquipmentPreviewService.class, RoomPopService.class)) {
                    s = "/LantaRen/RoomPopService";
                }
                else if (Intrinsics.areEqual(EquipmentPreviewService.class, EquipmentPreviewService.class)) {
                    s = "/mall_func/EquipmentPreviewService";
                }
                else if (Intrinsics.areEqual(EquipmentPreviewService.class, NewbieTaskService.class)) {
                    s = "/LantaRen/NewbieTaskServiceImpl";
                }
                final EquipmentPreviewService equipmentPreviewService = (EquipmentPreviewService)Router.getInstance().build(s).navigation();
                // When navigation yields null, the preview is skipped and the click ends with no
                // effect.
                if (equipmentPreviewService != null) {
                    equipmentPreviewService.showPreview(equipment.equipmentPositionType, equipment.equipmentEffectUrl);
                    return;
                }
                break;
            }
            case 28: {
                final BackpackFragment backpackFragment = (BackpackFragment)this.target;
                int defaultValue = BackpackFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(backpackFragment, "this$0");
                // Navigates to the /common/BaseEmptyActivity route with routerStr set to the
                // expired-backpack fragment path, starting from the fragment's context.
                Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/backpack/BackpackExpiredFragment").navigation(backpackFragment.getContext());
                return;
            }
            case 27: {
                final RoomRecommendDialog roomRecommendDialog = (RoomRecommendDialog)this.target;
                int default_VALUE = RoomRecommendDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomRecommendDialog, "this$0");
                // Forwards the click to the dialog's cancel listener, passing the dialog as the
                // DialogInterface and the clicked view's id as the which argument. With no params
                // or no listener set, the click is ignored, and this branch never dismisses the
                // dialog itself.
                final RoomRecommendDialog.RoomRecommendParams params = roomRecommendDialog.params;
                if (params != null) {
                    final DialogInterface.OnClickListener cancelListener = params.cancelListener;
                    if (cancelListener != null) {
                        cancelListener.onClick(roomRecommendDialog, view.getId());
                        return;
                    }
                }
                break;
            }
            case 26: {
                final PicPreviewDialogFragment picPreviewDialogFragment = (PicPreviewDialogFragment)this.target;
                int default_VALUE2 = PicPreviewDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(picPreviewDialogFragment, "this$0");
                picPreviewDialogFragment.dismiss();
                return;
            }
            case 25: {
                final PhotoDisPlayDialogFragment photoDisPlayDialogFragment = (PhotoDisPlayDialogFragment)this.target;
                int default_VALUE3 = PhotoDisPlayDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(photoDisPlayDialogFragment, "this$0");
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw.
                photoDisPlayDialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 24: {
                final CommonDialog commonDialog = (CommonDialog)this.target;
                int default_VALUE4 = CommonDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(commonDialog, "this$0");
                // Same forwarding as the cancel path, but to the positive listener. The dialog and
                // the view id reach the listener, and nothing happens if params or the listener is
                // unset.
                final CommonDialog.DialogParams params2 = commonDialog.params;
                if (params2 != null) {
                    final DialogInterface.OnClickListener positiveListener = params2.positiveListener;
                    if (positiveListener != null) {
                        positiveListener.onClick(commonDialog, view.getId());
                        return;
                    }
                }
                break;
            }
            case 23: {
                final ActivityDebugBinding activityDebugBinding = (ActivityDebugBinding)this.target;
                int flag_NONE = DebugActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(activityDebugBinding, "$this_with");
                final String string = String.valueOf(activityDebugBinding.inputField.getText());
                // Only non-empty input is opened. It goes to the UI router as a URI, and a null
                // router leaves the click without effect.
                if (!TextUtils.isEmpty(string)) {
                    final UIRouter uiRouter = app.util5.AppLanguage.instance.getUiBusService();
                    if (uiRouter != null) {
                        uiRouter.openUri(string, null);
                        return;
                    }
                    break;
                }
                break;
            }
            case 22: {
                final DebugActivity debugActivity = (DebugActivity)this.target;
                int flag_NONE2 = DebugActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(debugActivity, "this$0");
                // Reads the current test mode and stores its opposite under IS_TEST, then clears
                // the stored user info before the restart below.
                boolean isTestMode = app.gameconfig.ServerConfig.testMode;
                app.support.SharedPrefsHelper.getInstance("IS_TEST").putBoolean3("IS_TEST", !isTestMode, true);
                app.user.UserInfoService.INSTANCE.logout(true);
                final Intent intent = new Intent(debugActivity, SplashActivity.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), so the splash screen
                // starts in a new task.
                intent.addFlags(268435456);
                debugActivity.startActivity(intent);
                // Ends the process right after the splash screen is requested, so no in-memory
                // state from the old mode carries into the next launch.
                System.exit(0);
                return;
            }
            case 21: {
                // Delegates to a static helper on MessageImageHolder with the room message and the
                // clicked view.
                MessageImageHolder.M((CustomRoomMessage)this.target, view);
                return;
            }
            case 20: {
                // Delegates to the chat fragment's static W1 with the fragment and the clicked
                // view.
                TUIC2CChatFragment.W1((TUIC2CChatFragment)this.target, view);
                return;
            }
            case 19: {
                final LanguageFragment languageFragment = (LanguageFragment)this.target;
                int defaultValue = LanguageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                final app.util5.AppLanguage appLanguage = app.util5.AppLanguage.instance;
                // Both languages are read before anything changes, so the report carries the old
                // value as label and the new one as actionParam. For example, switching from en to
                // fr reports label en and actionParam fr.
                final String currentLanguage = appLanguage.getLanguage2();
                final String selectedLanguage = (String)languageFragment.itemBinder.second;
                new ReportBuilder().eventName("me_setting_laguage_save").itemId("").refer("").actionParam(selectedLanguage).label(currentLanguage).extra("").extra1("").extra2("").extra3("").send();
                // Only a real change rewrites the language, marks languageLoaded false, runs
                // AppReset.reset and routes to /app/main. Picking the language already in use just
                // reports and closes.
                if (!Intrinsics.areEqual((String)languageFragment.itemBinder.second, appLanguage.getLanguage2())) {
                    appLanguage.setLanguage((String)languageFragment.itemBinder.second);
                    app.util5.AppLanguage.languageLoaded = false;
                    app.activity.AppReset appReset = app.activity.AppReset.INSTANCE;
                    app.activity.AppReset.reset();
                    Router.getInstance().build("/app/main").navigation();
                }
                // The settings screen is finished in both cases, but only while the fragment is
                // still attached to an activity.
                final Activity activity = languageFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                break;
            }
            case 18: {
                final SearchFragment searchFragment = (SearchFragment)this.target;
                int defaultIndex = SearchFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                final String string2 = searchFragment.getToolBarBinding().searchInput.getText().toString();
                // A null or zero-length query ends the click with no search and no report.
                final boolean isEmpty = string2 == null || string2.length() == 0;
                if (!isEmpty) {
                    // postValue hands the keyword to the view model's LiveData, which delivers it
                    // on the main thread later. After that the keyboard is hidden and search_start
                    // is reported with the typed text as label.
                    searchFragment.getViewModel().keyword.postValue(searchFragment.getToolBarBinding().searchInput.getText().toString());
                    app.support.SoftInputUtils.hideSoftInput(searchFragment.getToolBarBinding().searchInput);
                    final String string3 = searchFragment.getToolBarBinding().searchInput.getText().toString();
                    new ReportBuilder().eventName("search_start").itemId("").refer("").actionParam("").label(string3).extra("").extra1("").extra2("").extra3("").send();
                    return;
                }
                break;
            }
            case 17: {
                final VisitorsFragment visitorsFragment = (VisitorsFragment)this.target;
                int defaultIndex2 = VisitorsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(visitorsFragment, "this$0");
                // Finishes the host activity. A detached fragment has none, and then the click
                // does nothing.
                final FragmentActivity activity = visitorsFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                break;
            }
            case 16: {
                final UserInfo userInfo = (UserInfo)this.target;
                int defaultFlags = UserCenterFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(userInfo, "$data");
                // Copies the user's view id as plain text, with the app package name as the clip
                // label. It then confirms with the pop_copied toast, falling back to empty toast
                // text if the string lookup yields null.
                final String getUserViewId = userInfo.getUserViewId();
                final ClipData primaryClip = ClipData.newPlainText(com.blankj.utilcode.util.i_2.a().getPackageName(), getUserViewId);
                ((ClipboardManager)com.blankj.utilcode.util.i_2.a().getSystemService("clipboard")).setPrimaryClip(primaryClip);
                final String copiedText = FwApp.appContext.getResources().getString(R.string.pop_copied);
                app.util5.ToastUtils.showToastText(copiedText != null ? copiedText : "");
                return;
            }
            case 15: {
                final EditTextFragment editTextFragment = (EditTextFragment)this.target;
                int default_VALUE5 = EditTextFragment.UNSET;
                Intrinsics.checkNotNullParameter(editTextFragment, "this$0");
                // Returns the typed text to the caller under result code 199 and extra
                // edittextContent, then finishes. requireActivity throws if the fragment is no
                // longer attached.
                editTextFragment.requireActivity().setResult(199, new Intent().putExtra("edittextContent", editTextFragment.getBinding().etContent.getText().toString()));
                editTextFragment.requireActivity().finish();
                return;
            }
            case 14: {
                final TemplateListItemAdapter.TemplateListItemViewHolder templateListItemViewHolder = (TemplateListItemAdapter.TemplateListItemViewHolder)this.target;
                int default_TYPE = TemplateListItemAdapter.TemplateListItemViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(templateListItemViewHolder, "this$0");
                // Starts making the bound template through the adapter's listener, and with no
                // listener the click is ignored. An unbound data ends in an exception from the
                // throw below instead of passing null on.
                final TemplateListItemAdapter.ItemActionListener listener = templateListItemViewHolder.listener;
                if (listener != null) {
                    TemplateItem templateItem;
                    if ((templateItem = templateListItemViewHolder.data) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    listener.onStartMaking(templateItem);
                    return;
                }
                break;
            }
            case 13: {
                final SelectLocationActivity selectLocationActivity = (SelectLocationActivity)this.target;
                int defaultValue = SelectLocationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectLocationActivity, "this$0");
                // Result code 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled
                // result as the picker closes.
                selectLocationActivity.setResult(0);
                selectLocationActivity.finish();
                return;
            }
            case 12: {
                final SelectHashtagActivity selectHashtagActivity = (SelectHashtagActivity)this.target;
                int defaultValue = SelectHashtagActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectHashtagActivity, "this$0");
                // Same cancelled-result close as the location picker.
                selectHashtagActivity.setResult(0);
                selectHashtagActivity.finish();
                return;
            }
            case 11: {
                final SelectAudienceDialogFragment selectAudienceDialogFragment = (SelectAudienceDialogFragment)this.target;
                SelectAudienceDialogFragment.Companion companion = SelectAudienceDialogFragment.companion;
                Intrinsics.checkNotNullParameter(selectAudienceDialogFragment, "this$0");
                // Clears the current choice, applies selection 1 and then closes the dialog, in
                // that order.
                selectAudienceDialogFragment.resetSelection();
                selectAudienceDialogFragment.updateSelection(1);
                selectAudienceDialogFragment.dismiss();
                return;
            }
            case 10: {
                final PostVideoFragment postVideoFragment = (PostVideoFragment)this.target;
                int defaultFlag = PostVideoFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(postVideoFragment, "this$0");
                // Passes WRITE_EXTERNAL_STORAGE to a helper built on the fragment. It subscribes a
                // ConsumerDispatcher bound to the fragment, with CommonConsumer.postVideoError as
                // the error consumer.
                new permission.PermissionRequester(postVideoFragment).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new app.dispatch6.ConsumerDispatcher(postVideoFragment), com.fentedex.news.activity.CommonConsumer.postVideoError);
                return;
            }
            case 9: {
                final PostTextFragment postTextFragment = (PostTextFragment)this.target;
                int zero2 = PostTextFragment.zero;
                Intrinsics.checkNotNullParameter(postTextFragment, "this$0");
                // Shows the background picker over the fragment's current backgrounds list. The
                // key BACKGROUND_LSIT must match the one BgImageListDialogFragment reads, and the
                // child fragment manager ties the dialog to this fragment.
                final ArrayList<Background> backgrounds = postTextFragment.backgrounds;
                final BgImageListDialogFragment bgImageListDialogFragment = new BgImageListDialogFragment();
                final Bundle arguments = new Bundle();
                arguments.putParcelableArrayList("BACKGROUND_LSIT", backgrounds);
                bgImageListDialogFragment.setArguments(arguments);
                bgImageListDialogFragment.show(postTextFragment.getChildFragmentManager(), "dialog");
                return;
            }
            case 8: {
                final PostTemplateFragment postTemplateFragment2 = (PostTemplateFragment)this.target;
                int zero3 = PostTemplateFragment.zero;
                Intrinsics.checkNotNullParameter(postTemplateFragment2, "this$0");
                // Only an attached fragment (non-null context) is reset. The chosen video path is
                // cleared, the play and delete icons are set to 8 (View.GONE) and the submit
                // button state is recomputed. The image slot then returns to the post_add
                // placeholder with a fresh TemplateImageClickListener.
                if (postTemplateFragment2.getContext() != null) {
                    postTemplateFragment2.videoPath = null;
                    ((ImageView)postTemplateFragment2._$_findCachedViewById(R.id.play)).setVisibility(8);
                    ((ImageView)postTemplateFragment2._$_findCachedViewById(R.id.delete)).setVisibility(8);
                    postTemplateFragment2.updateSubmitButton();
                    ((CircleImage)postTemplateFragment2._$_findCachedViewById(com.appsflyer.R.id.image)).setImageResource(R.drawable.post_add);
                    ((CircleImage)postTemplateFragment2._$_findCachedViewById(com.appsflyer.R.id.image)).setOnClickListener(new app.group.TemplateImageClickListener(postTemplateFragment2));
                    return;
                }
                break;
            }
            case 7: {
                final PostLinkFragment postLinkFragment2 = (PostLinkFragment)this.target;
                int defaultValue2 = PostLinkFragment.defaultValue;
                Intrinsics.checkNotNullParameter(postLinkFragment2, "this$0");
                ((EditText)postLinkFragment2._$_findCachedViewById(R.id.et_link)).setText("");
                return;
            }
            case 6: {
                final PostCommonActivity postCommonActivity = (PostCommonActivity)this.target;
                int default_VALUE6 = PostCommonActivity.defaultValue;
                Intrinsics.checkNotNullParameter(postCommonActivity, "this$0");
                // Uses the same permission helper as the video case, through its requestEach method, with a
                // PermissionObserver bound to the activity as subscriber.
                new permission.PermissionRequester(postCommonActivity).requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new app.group.PermissionObserver(postCommonActivity));
                return;
            }
            case 4: {
                final ActionActivity actionActivity = (ActionActivity)this.target;
                ActionActivity.Companion companion3 = ActionActivity.Companion;
                Intrinsics.checkNotNullParameter(actionActivity, "this$0");
                // Treats the click as the activity's back action.
                actionActivity.onBackPressed();
                return;
            }
            case 5: {
                final BaseView baseView = (BaseView)this.target;
                int default_VALUE7 = BaseView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(baseView, "this$0");
                // Toggles muting for the player's detail object through AudioMuteManager.
                app.audio.AudioMuteManager.toggleMute(baseView.getDetail());
                return;
            }
            case 3: {
                final FragmentActivity fragmentActivity = (FragmentActivity)this.target;
                Intrinsics.checkNotNullParameter(fragmentActivity, "$mActivity");
                // Opens the download center with EXTRA_FROM set to download_me.
                final Intent intent2 = new Intent(fragmentActivity, DownloadCenterActivity.class);
                intent2.putExtra("EXTRA_FROM", "download_me");
                fragmentActivity.startActivity(intent2);
                return;
            }
            case 2: {
                final UserCenterAdData userCenterAdData = (UserCenterAdData)this.target;
                Intrinsics.checkNotNullParameter(userCenterAdData, "$updateUserAd");
                // The banner link opens only if a UIBusService is found. The button_click report,
                // with refer me_banner and the link as item id, is sent either way.
                final UIBusService uiBusService3 = (UIBusService)app.util9.ServiceLocator.getService(UIBusService.class);
                if (uiBusService3 != null) {
                    uiBusService3.openUri(userCenterAdData.linkUrl, null);
                }
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("me_banner").itemId(userCenterAdData.linkUrl).build());
                return;
            }
            case 1: {
                final TribeCardView tribeCardView = (TribeCardView)this.target;
                int default_VALUE8 = TribeCardView.DEFAULT_VALUE;
                // Delegates entirely to the card's openTribePage.
                tribeCardView.openTribePage();
                return;
            }
            case 0: {
                final GenderCircleView genderCircleView = (GenderCircleView)this.target;
                // A click on a circle that is already selected does nothing. Otherwise the circle
                // is marked selected before the listener is called, so the listener sees the new
                // state.
                if (!genderCircleView.selected) {
                    genderCircleView.setSelectedState(true);
                    final GenderCircleView.SelectListener selectListener = genderCircleView.selectListener;
                    if (selectListener != null) {
                        selectListener.onSelected();
                        return;
                    }
                }
                break;
            }
        }
    }
}
