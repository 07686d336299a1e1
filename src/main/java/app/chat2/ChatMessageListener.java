/*
 * Receives Tencent IM one-to-one and group messages for the app and turns one-to-one custom
 * messages into account and voice-room actions. A single instance, created through getInstance,
 * registers itself as the SDK's simple-message listener and installs a conversation listener in
 * its constructor. Custom payloads are decoded from JSON into CustomRoomMessage and matched on
 * their type string. A platform ban aimed at the signed-in user sends a report and logs out. Stop
 * and mute commands aimed at that user send a report and post an event on the RxBus bus, and the
 * newbie-task notice posts a NoticeEvent for any recipient.
 */
package app.chat2;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.report.ReportBuilder;

import app.callback3.ReportHelper;
import app.support.GsonUtils;
import app.user.UserInfoService;
import app.util5.RxBus;

import event.MuteVoiceEvent;
import event.NoticeEvent;
import event.StopVoiceEvent;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class ChatMessageListener extends V2TIMSimpleMsgListener {
    public static ChatMessageListener instance;

    public ChatMessageListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(this);
        // Replaces any conversation listener earlier set on the conversation manager; its two
        // callbacks only call the base implementation.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                conversationList.size();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                conversationList.size();
            }

            // The served IM SDK (5.1.62) has no unread-count callback, so this is never called.
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            }
        });
    }

    /**
     * Synchronized on the class so two threads making the first call at once cannot both
     * construct, which would register the listener with the SDK twice.
     */
    public synchronized static ChatMessageListener getInstance() {
        if (instance == null) {
            instance = new ChatMessageListener();
        }
        return instance;
    }
    //接收文本消息
    @Override
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
        // No action is taken for one-to-one text messages beyond calling the base implementation.
        super.onRecvC2CTextMessage(msgID, sender, text);
        String nickname = sender.getNickName();

    }
    //C2C自定义消息
    @Override
    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
        super.onRecvC2CCustomMessage(msgID, sender, customData);
        String userName = sender.getNickName();
        // Decodes the payload with the platform default charset; an empty array gives an empty
        // string and the message is ignored.
        String customStr = new String(customData);
        if(!TextUtils.isEmpty(customStr)){
            CustomRoomMessage message = GsonUtils.fromJson2(customStr, CustomRoomMessage.class);
            // A null result from fromJson2 is skipped, so nothing below runs for it.
            if (message != null) {
                // Each type check is a separate if, but a message has one type, so at most one
                // branch acts.
                if ("USER_BAN_PLATFORM".equals(message.getType())) {
                    // Acts only when a user is signed in, the message carries user info, and the
                    // two user ids match; TextUtils.equals also treats two null ids as equal.
                    if (UserInfoService.INSTANCE.getUserInfo() != null && message.getUserSimpleInfo() != null &&
                            TextUtils.equals(UserInfoService.INSTANCE.getUserInfo().getUserId(),
                                    message.getUserSimpleInfo().getUserId())) {
                        new ReportBuilder().eventName("USER_BAN_PLATFORM").send();
                        UserInfoService.INSTANCE.logout(true);
                    }
                }

                if ("STOP_VOICE".equals(message.getType())) {
                    if (UserInfoService.INSTANCE.getUserInfo() != null) {
                        // Stop commands carry the target id directly on the message, not in
                        // userSimpleInfo as the ban case does.
                        if (TextUtils.equals(UserInfoService.INSTANCE.getUserInfo().getUserId(),
                                message.getUserId())) {
                            // The room id, when present, goes into the report's extra as a string;
                            // a missing room id sends null.
                            ReportHelper.newReport("STOP_VOICE")
                                    .extra(
                                            message.getRoomId() != null ? message.getRoomId().toString() : null
                                    ).send();
                            ThreadPoolExecutor executor = RxBus.ioPool;
                            RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                            StopVoiceEvent stopVoiceEvent = new StopVoiceEvent();
                            // Posts on the shared bus so any subscriber to StopVoiceEvent reacts;
                            // the event carries no data.
                            rxBus.bus.onNext(stopVoiceEvent);
                        }
                    }
                }

                // Same flow as STOP_VOICE, with its own report name and a MuteVoiceEvent.
                if ("MUTE_VOICE".equals(message.getType())) {
                    if (UserInfoService.INSTANCE.getUserInfo() != null) {
                        if (TextUtils.equals(UserInfoService.INSTANCE.getUserInfo().getUserId(),
                                message.getUserId())) {
                            ReportHelper.newReport("MUTE_VOICE")
                                    .extra(
                                            message.getRoomId() != null ? message.getRoomId().toString() : null
                                    ).send();
                            ThreadPoolExecutor executor = RxBus.ioPool;
                            RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                            MuteVoiceEvent muteVoiceEvent = new MuteVoiceEvent();
                            rxBus.bus.onNext(muteVoiceEvent);
                        }
                    }
                }

                // No user id is checked here, so every received message of this type posts a
                // NoticeEvent.
                if ("NEWBIE_TASK_PLATFORM".equals(message.getType())) {
                    ThreadPoolExecutor executor = RxBus.ioPool;
                    RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                    NoticeEvent newbieTaskEvent = new NoticeEvent();
                    rxBus.bus.onNext(newbieTaskEvent);
                }
            }
        }
    }
    //群文本消息
    @Override
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
        super.onRecvGroupTextMessage(msgID, groupID, sender, text);
        String nickname = sender.getNickName();
    }
    //群自定义消息
    @Override
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
        // Group custom payloads are turned into a string but not parsed or dispatched.
        super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
        String nickname = sender.getNickName();
        String customStr = new String(customData);
    }

}
