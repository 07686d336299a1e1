/*
 * One click listener shared by several screens. Each constructor stores a target and a type code,
 * and onClick switches on the code to run the matching action. Code 0 opens a chat for a
 * conversation row and 1 crops and saves an image. Code 2 goes back in the host activity, 5
 * finishes it, and 3 opens AristocracyActivity. Code 4 only null-checks its target. Any other
 * code, reached through the TagInfo constructor's 6, opens the tag's button action and sends a
 * report.
 */
package app.message.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.tech.uibus.UIRouter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.message.conversation.Conversation;
import com.galviza.message.conversation.ConversationViewHolder;
import com.galviza.ui_component.titleBar.TitleBarFragment;
import com.galviza.wallet.TestMainActivity;
import com.galviza.wallet.act.AristocracyActivity;
import com.galviza.wallet.adapter.RecordViewHolder;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.yalantis.ucrop.UCropFragment;

import app.util5.AppLanguage;
import billing2.UserProfile;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Each constructor pairs a fixed code with a target of one
     * class, and the branch casts target back to that class, so a code given the wrong target
     * would throw ClassCastException.
     */
    public final int type;
    /**
     * Typed Object because its real class depends on type; each branch casts it back.
     */
    public final Object target;

    public ConversationClickHandler(ConversationViewHolder conversationViewHolder) {
        this.type = 0;
        this.target = conversationViewHolder;
    }

    public ConversationClickHandler(TitleBarFragment titleBarFragment) {
        this.type = 2;
        this.target = titleBarFragment;
    }

    public ConversationClickHandler(TestMainActivity testMainActivity) {
        this.type = 3;
        this.target = testMainActivity;
    }

    public ConversationClickHandler(RecordViewHolder recordViewHolder) {
        this.type = 4;
        this.target = recordViewHolder;
    }

    public ConversationClickHandler(DialogPopFragment dialogPopFragment) {
        this.type = 5;
        this.target = dialogPopFragment;
    }

    /**
     * Takes code 1 although it is declared after codes 2 to 5; only the code decides the branch.
     */
    public ConversationClickHandler(UCropFragment uCropFragment) {
        this.type = 1;
        this.target = uCropFragment;
    }

    /**
     * Code 6 has no case of its own and is handled by the default branch.
     */
    public ConversationClickHandler(UserProfile.TagInfo tagInfo) {
        this.type = 6;
        this.target = tagInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ConversationViewHolder conversationViewHolder = (ConversationViewHolder) this.target;
                // Throws if the holder was constructed from null, before any field is read.
                Intrinsics.checkNotNullParameter(conversationViewHolder, "this$0");
                Conversation conversation = conversationViewHolder.conversation;
                // Friend request rows, rows without a conversation and rows without an IM
                // conversation do nothing when clicked.
                if (conversation != null && !Intrinsics.areEqual(conversation.type, "TYPE_FRIEND_REQUEST")) {
                    V2TIMConversation timConversation = conversation.timConversation;
                    if (timConversation != null) {
                        boolean group = conversation.isGroup();
                        // Groups get chat type 2 and one-to-one chats get 1. For example, a group
                        // row adds its avatar and group type to the bundle and opens
                        // TUIGroupChatActivity.
                        int chatType = group ? 2 : 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("chatType", chatType);
                        bundle.putString("chatId", conversation.getGroupOrUserId());
                        bundle.putString("chatName", conversation.getName());
                        if (group) {
                            bundle.putString("faceUrl", conversation.getAvatar());
                            bundle.putString("groupType", timConversation.getGroupType());
                            TUICore.startActivity("TUIGroupChatActivity", bundle);
                        } else {
                            // One-to-one chats get only chatType, chatId and chatName, with no
                            // avatar or group type.
                            TUICore.startActivity("TUIC2CChatActivity", bundle);
                        }
                    }
                }
                return;
            case 1:
                ((UCropFragment) this.target).cropAndSaveImage();
                return;
            case 2:
                TitleBarFragment titleBarFragment = (TitleBarFragment) this.target;
                Intrinsics.checkNotNullParameter(titleBarFragment, "this$0");
                // getActivity is null when the fragment is not attached, and then the click does
                // nothing.
                FragmentActivity activity = titleBarFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 3:
                TestMainActivity testMainActivity = (TestMainActivity) this.target;
                Intrinsics.checkNotNullParameter(testMainActivity, "this$0");
                // AristocracyActivity is started with an empty param1 extra.
                Intent putExtra = new Intent(testMainActivity, AristocracyActivity.class).putExtra("param1", "");
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, Aristocr\u2026.putExtra(ARG_PARAM1, \"\")");
                testMainActivity.startActivity(putExtra);
                return;
            case 4:
                // Checks that the holder is non-null and takes no further action.
                Intrinsics.checkNotNullParameter((RecordViewHolder) this.target, "this$0");
                return;
            case 5:
                DialogPopFragment dialogPopFragment = (DialogPopFragment) this.target;
                Intrinsics.checkNotNullParameter(dialogPopFragment, "this$0");
                // As with code 2, a detached fragment has no activity and the click is ignored.
                FragmentActivity activity2 = dialogPopFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            default:
                final UserProfile.TagInfo tagInfo = (UserProfile.TagInfo) this.target;
                Intrinsics.checkNotNullParameter(tagInfo, "$tagsDTO");
                AppLanguage instance = AppLanguage.instance;
                // The tag's button action URI is opened only when a UI bus service is available.
                UIRouter uiBusService = instance.getUiBusService();
                if (uiBusService != null) {
                    uiBusService.openUri(tagInfo.getButtonAction(), null);
                }
                // The report is sent whether or not routing happened, with fixed values and empty
                // optional fields.
                new ReportBuilder().eventName("me_vip_click_contact").itemId("").refer("").actionParam("bug").label("").extra("").extra1("").extra2("").extra3("").send();
                return;
        }
    }
}
