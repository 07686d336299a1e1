/*
 * One click listener that serves three unrelated rows, chosen by the constructor used. Type 0
 * moves the selection highlight in a language list. Type 1 reports an unfollow tap and asks for
 * confirmation in a dialog. Type 2 opens a banner link and reports the click. Each constructor
 * stores its four arguments in untyped fields, and onClick casts them back by type. The argument
 * order of each constructor must therefore match the casts in its branch, or a ClassCastException
 * follows.
 */
package app.user2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Ref;

import com.netease.tech.uibus.UIRouter;
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding;
import com.melnorix.user.databinding.LayoutItemLanguageBinding;
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.ui.widget.active.ActiveFragment;
import com.galviza.func.lantaren.widget.bean.BannerBean;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;

import core.LiveVersionInfo;

import pager.PositionUtil;

import app.userlink.BlockedUserFollowListener;
import app.userlink.DismissNoOpListener;
import app.userlink.ShowNoOpListener;

import app.util5.AppLanguage;
import app.util5.TaskRunner;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Type is 0, 1 or 2. Any other value would fall into the banner branch.
     */
    public final int type;
    /**
     * The runtime class of each slot depends on type; see the matching constructor.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ItemClickListener(BlockedUserInfo blockedUserInfo, UserLinkInfoViewHolder userLinkInfoViewHolder, ItemBlockedUserInfoBinding itemBlockedUserInfoBinding, Ref.ObjectRef clickHandler) {
        this.type = 1;
        this.first = blockedUserInfo;
        this.second = userLinkInfoViewHolder;
        this.third = itemBlockedUserInfoBinding;
        this.fourth = clickHandler;
    }

    public ItemClickListener(ActiveFragment activeFragment, BannerBean bannerBean, BaseViewHolder baseViewHolder, ActiveFragment.SimpleAdapter simpleAdapter) {
        this.type = 2;
        this.first = activeFragment;
        this.second = bannerBean;
        this.third = baseViewHolder;
        this.fourth = simpleAdapter;
    }

    public ItemClickListener(TaskRunner taskRunner, LiveVersionInfo liveVersionInfo, LayoutItemLanguageBinding layoutItemLanguageBinding, Context context) {
        this.type = 0;
        this.first = taskRunner;
        this.second = liveVersionInfo;
        this.third = layoutItemLanguageBinding;
        this.fourth = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TaskRunner taskRunner = (TaskRunner) this.first;
                LiveVersionInfo liveVersionInfo = (LiveVersionInfo) this.second;
                LayoutItemLanguageBinding layoutItemLanguageBinding = (LayoutItemLanguageBinding) this.third;
                Context context = (Context) this.fourth;
                // Reset the previously selected item
                LayoutItemLanguageBinding selectedBinding = (LayoutItemLanguageBinding) ((HashMap) taskRunner.first).get((String) taskRunner.second);
                if (selectedBinding != null) {
                    selectedBinding.text.setTextColor(context.getResources().getColor(R.color.color_33));
                    selectedBinding.icon.setImageResource(R.drawable.ic_unsel);
                }
                // Saving the new key lets the next click reset this row. For example, with "en"
                // selected, a tap on "fr" greys the "en" row, stores "fr" and highlights the "fr"
                // row.
                String key = (String) liveVersionInfo.first;
                taskRunner.second = key;
                layoutItemLanguageBinding.text.setTextColor(context.getResources().getColor(R.color.BA36FE));
                layoutItemLanguageBinding.icon.setImageResource(R.drawable.ic_sel);
                return;
            case 1:
                BlockedUserInfo blockedUserInfo = (BlockedUserInfo) this.first;
                UserLinkInfoViewHolder userLinkInfoViewHolder = (UserLinkInfoViewHolder) this.second;
                ItemBlockedUserInfoBinding itemBlockedUserInfoBinding = (ItemBlockedUserInfoBinding) this.third;
                Ref.ObjectRef clickHandler = (Ref.ObjectRef) this.fourth;
                int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
                String partnerType = blockedUserInfo.TYPE;
                String followEvent;
                // A missing type gives an empty event name, and no report is sent.
                if (partnerType == null) {
                    followEvent = "";
                } else {
                    // The hash picks the branch, and equals confirms it, so a different string
                    // with the same hash still yields an empty event name.
                    int hashCode = partnerType.hashCode();
                    if (hashCode == -1643678945) {
                        if (partnerType.equals("typeVisitors")) {
                            String eventName = "profile_visitor_follow_user";
                            String userId = blockedUserInfo.getUserId();
                            // The report goes out on the tap itself, before the dialog is
                            // confirmed or cancelled. The event name is kept for the confirm
                            // listener.
                            new ReportBuilder().eventName(eventName).itemId("").refer("").actionParam("unfollow").label(userId).extra("").extra1("").extra2("").extra3("").send();
                            followEvent = eventName;
                        } else {
                            followEvent = "";
                        }
                    } else if (hashCode != -529074693) {
                        if (hashCode == -529070985 && partnerType.equals("typeFollowing")) {
                            String eventName = "profile_following_follow_click";
                            String userId = blockedUserInfo.getUserId();
                            new ReportBuilder().eventName(eventName).itemId("").refer("").actionParam("unfollow").label(userId).extra("").extra1("").extra2("").extra3("").send();
                            followEvent = eventName;
                        } else {
                            followEvent = "";
                        }
                    } else if (partnerType.equals("typeFollowers")) {
                        String eventName = "profile_follower_follow_click";
                        String userId = blockedUserInfo.getUserId();
                        new ReportBuilder().eventName(eventName).itemId("").refer("").actionParam("unfollow").label(userId).extra("").extra1("").extra2("").extra3("").send();
                        followEvent = eventName;
                    } else {
                        followEvent = "";
                    }
                }
                // The title and cancel text come from the holder's context. The message and
                // confirm text come from the application resources, with an empty string when none
                // is returned.
                Context holderContext = userLinkInfoViewHolder.getContext();
                CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
                dialogParams.context = holderContext;
                dialogParams.cancelable = true;
                dialogParams.title = holderContext.getText(R.string.user_unfollow);
                String message = FwApp.appContext.getResources().getString(R.string.user_unfollow_tips);
                if (message == null) {
                    message = "";
                }
                dialogParams.message = message;
                dialogParams.orientation = 1;
                Context dialogContext = dialogParams.context;
                dialogParams.negativeText = dialogContext.getText(R.string.user_cancel);
                // No callback is attached to the cancel button.
                dialogParams.negativeListener = null;
                String unfollowText = FwApp.appContext.getResources().getString(R.string.user_unfollow);
                String positiveText = unfollowText != null ? unfollowText : "";
                // The confirm listener gets the same event name, which is empty for unknown types,
                // along with the row objects it needs to update the item.
                BlockedUserFollowListener blockedUserFollowListener = new BlockedUserFollowListener(blockedUserInfo, followEvent, userLinkInfoViewHolder, itemBlockedUserInfoBinding, clickHandler);
                dialogParams.positiveText = positiveText;
                dialogParams.positiveListener = blockedUserFollowListener;
                dialogParams.onDismissListener = DismissNoOpListener.INSTANCE;
                dialogParams.onShowListener = ShowNoOpListener.INSTANCE;
                dialogContext = dialogParams.context;
                // The params are applied by hand: the cancelable flag covers both the back key and
                // touches outside the dialog.
                CommonDialog commonDialog = new CommonDialog(dialogContext, null);
                commonDialog.params = dialogParams;
                commonDialog.setCancelable(dialogParams.cancelable);
                commonDialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                commonDialog.setOnCancelListener(null);
                commonDialog.setOnDismissListener(dialogParams.onDismissListener);
                DialogInterface.OnShowListener onShowListener = dialogParams.onShowListener;
                // A show listener is attached only when one is set.
                if (onShowListener != null) {
                    commonDialog.setOnShowListener(onShowListener);
                }
                commonDialog.show();
                return;
            default:
                ActiveFragment activeFragment = (ActiveFragment) this.first;
                BannerBean bannerBean = (BannerBean) this.second;
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.third;
                ActiveFragment.SimpleAdapter simpleAdapter = (ActiveFragment.SimpleAdapter) this.fourth;
                Bundle bundle = new Bundle();
                int defaultIndex = ActiveFragment.DEFAULT_INDEX;
                // The room id travels to the opened page in the bundle.
                bundle.putString("roomId", activeFragment.getRoomId());
                UIRouter uiBusService = AppLanguage.instance.getUiBusService();
                // Without a router there is no navigation, but the click is still reported below.
                // A null banner opens a null link.
                if (uiBusService != null) {
                    uiBusService.openUri(bannerBean != null ? bannerBean.getLink() : null, bundle);
                }
                // PositionUtil reduces the adapter position against the data size, and 1 is added
                // to make the label 1-based: a result of 2 gives the label "3".
                int position = PositionUtil.getRealPosition(baseViewHolder.getAdapterPosition(), simpleAdapter.getData().size()) + 1;
                String itemId = (String) activeFragment.pageTitle$delegate.getValue();
                String label = String.valueOf(position);
                String refer = (String) activeFragment.pageSubtitle$delegate.getValue();
                String id;
                // The extra field is empty when the banner or its id is null.
                if (bannerBean == null || (id = bannerBean.getId()) == null) {
                    id = "";
                }
                ReportBuilder report = new ReportBuilder().eventName("room_event_click");
                report.itemId(itemId).refer(refer).actionParam("").label(label).extra(id).extra1("").extra2("").extra3("").send();
                return;
        }
    }
}
