/*
 * Shows a gift record message: a coloured "sent" line naming the receiver, the gift icon, and a
 * count label. bind derives everything from the message's custom message. The send type picks the
 * receiver name, the gift info supplies the icon URL and count, and the layout direction shapes
 * the count text. Every missing piece falls back to an empty string or a count of 0 instead of
 * failing. The binding is set once by createContentView and read through getGiftBinding
 * (getBinding is the bubble's).
 */
package com.galviza.func.lantaren.ui.room.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.GiftInfo;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.databinding.RoomMsgGiftRecordBinding;
import com.galviza.britenex.R;

import app.support.GlideImageLoader;

import app.util5.ScreenUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import qs.o_2;

public final class MsgGiftViewHolder extends com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder {
    public com.galviza.func.lantaren.databinding.RoomMsgGiftRecordBinding binding;
    public android.view.ViewGroup parent;

    public MsgGiftViewHolder(android.view.ViewGroup parent) {
        super(parent);
        this.parent = parent;

    }


    @Override
    public android.view.View createContentView() {
        // The layout root must be a LinearLayout holding iv_gift_ic, tv_gift_count and
        // tv_msg_content. i keeps the id being looked up so the exception names the first one
        // missing.
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_msg_gift_record, parent, false);
        int i = R.id.iv_gift_ic;
        AppCompatImageView ivGiftIc = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
        if (ivGiftIc != null) {
            i = R.id.tv_gift_count;
            TextView tvGiftCount = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (tvGiftCount != null) {
                i = R.id.tv_msg_content;
                TextView tvMsgContent = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (tvMsgContent != null) {
                    binding = new RoomMsgGiftRecordBinding((LinearLayout) inflate, ivGiftIc, tvGiftCount, tvMsgContent);
                    LinearLayout root = getGiftBinding().root;
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    public final com.galviza.func.lantaren.databinding.RoomMsgGiftRecordBinding getGiftBinding(){
        return binding;
    }

    @Override
    public void bind(com.galviza.func.lantaren.ui.base.MsgEntity msgEntity) {

        super.bind(msgEntity);
        // This local UserInfo only carries the receiver name into the text below and never leaves
        // this method.
        final UserInfo userInfo = new UserInfo();

        CustomRoomMessage customRoomMessage = msgEntity.customMsg;
        java.lang.Integer sendType;
        if (customRoomMessage == null) {
            sendType = null;
        } else {
            sendType = customRoomMessage.getSendType();
        }
        // i is the gift count, left at 0 when the message, gift info or number is missing. content
        // is the empty fallback for the receiver name.
        int i = 0;
        java.lang.String content = "";
        // The nested tests route by send type. 0 takes the outer else (everyone in room), 1 the
        // inner else (everyone on mic), and 2 the first target user; null or any other value
        // leaves userInfo untouched. For example, sendType 1 passes this test (it is not 0), fails
        // the next one, and takes its else.
        if (sendType == null || sendType.intValue() != 0) {
            if (sendType == null || sendType.intValue() != 1) {
                if (sendType != null && sendType.intValue() == 2) {
                    CustomRoomMessage customRoomMessage2 = msgEntity.customMsg;
                    List<UserSimpleInfoVO> toUserSimpleInfo;
                    UserSimpleInfoVO userSimpleInfo;
                    String nickName3;
                    // Only the first entry of the target list is used. A null message, list, entry
                    // or nickname gives an empty name.
                    if (customRoomMessage2 == null || (toUserSimpleInfo = customRoomMessage2.getToUserSimpleInfo()) == null
                            || (userSimpleInfo = o_2.K(toUserSimpleInfo, 0)) == null
                            || (nickName3 = userSimpleInfo.getNickName()) == null) {
                        nickName3 = "";
                    }
                    userInfo.setNickName(nickName3);
                }
            }else{
                // The same string fills both userId and nickname, so group sends carry no real
                // user id.
                String userId2 = FwApp.appContext.getResources().getString(R.string.sent_everyone_on_mic);
                userInfo.setUserId(userId2 == null ? "" : userId2);
                String nickName2 = FwApp.appContext.getResources().getString(R.string.sent_everyone_on_mic);
                userInfo.setNickName(nickName2 == null ? "" : nickName2);
            }
        }else{
            String userId = FwApp.appContext.getResources().getString(R.string.sent_everyone_in_room);
            userInfo.setUserId(userId == null ? "" : userId);
            String nickName = FwApp.appContext.getResources().getString(R.string.sent_everyone_in_room);
            userInfo.setNickName(nickName == null ? "" : nickName);
        }

        CustomRoomMessage customRoomMessage3 = msgEntity.customMsg;
        GiftInfo giftInfo2;
        String imgUrl;
        // An empty URL goes to the loader when the message, gift info or image URL is missing.
        if (customRoomMessage3 == null || (giftInfo2 = customRoomMessage3.getGiftInfo()) == null
                || (imgUrl = giftInfo2.getImgUrl()) == null) {
            imgUrl = "";
        }
        String giftCount;
        // RTL and LTR build the count label through different helpers, passing the count with " x"
        // or "x " respectively.
        if (ScreenUtils.isRtl()){
            StringBuilder builder = new StringBuilder();
            CustomRoomMessage customRoomMessage4 = msgEntity.customMsg;
            if (customRoomMessage4 != null) {
                GiftInfo giftInfo3 = customRoomMessage4.getGiftInfo();
                if (giftInfo3 != null) {
                    Integer giftNum = giftInfo3.getGiftNum();
                    if (giftNum != null) {
                        i = giftNum;
                    }
                }
            }
            giftCount = builder.append(i).append(" x").toString();
        } else {
            CustomRoomMessage customRoomMessage5 = msgEntity.customMsg;
            if (customRoomMessage5 != null) {
                GiftInfo giftInfo4 = customRoomMessage5.getGiftInfo();
                if (giftInfo4 != null) {
                    Integer giftNum2 = giftInfo4.getGiftNum();
                    if (giftNum2 != null) {
                        i = giftNum2.intValue();
                    }
                }
            }
            giftCount = Intrinsics.stringPlus("x ", i);
        }


        // The text is the msg_sent string, a space, then the receiver name. start is taken after
        // the space, so only the name is coloured.
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        String string3 = FwApp.appContext.getResources().getString(R.string.msg_sent);
        spannableStringBuilder2.append(string3 == null ? "" : string3);
        spannableStringBuilder2.append(" ");
        int color = Color.parseColor("#FFAB00");
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        int start = spannableStringBuilder2.length();
        String receiverName = userInfo.getNickName();
        spannableStringBuilder2.append(receiverName != null ? receiverName : content);
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. For example, if msg_sent plus the space is
        // 5 characters and the name is "Ann", the span covers indexes 5 to 8.
        spannableStringBuilder2.setSpan(span, start, spannableStringBuilder2.length(), 17);

        // A SpannedString copy is set, so later edits to the builder would not reach the view.
        getGiftBinding().msgContentText.setText(new SpannedString(spannableStringBuilder2));
        GlideImageLoader.loadImageIntoView(getGiftBinding().giftIcon, imgUrl);
        getGiftBinding().giftCountText.setText(giftCount);
    }
}
