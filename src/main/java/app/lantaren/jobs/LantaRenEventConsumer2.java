/*
 * Reacts to room-wide events for one LantaRenActivity. Each instance is fixed to one branch by
 * caseIndex. accept casts the incoming value to that branch's event type, then acts on the
 * activity, its view models or the TRTCVoiceRoom instance. The branches cover the lucky-pan
 * enabled state, automatic seating when this user is targeted, sending emojis, lucky-pan cancel
 * and time events, closing a screen replaced by another, entering the room on seat events, and
 * resubscribing after an error. A value of another type passed to an instance throws
 * ClassCastException at the cast.
 */
package app.lantaren.jobs;

import java.util.Objects;

import app.emoji.SendEmojiCallback;
import app.valrilor.ValriLorCancelEvent;
import app.valrilor.ValriLorTimeEvent;
import app.support.GsonUtils;
import app.user.UserInfoService;
import app.lantaren.coroutine.RoomHudongSender;
import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import event.CodeTimeEvent;
import event.EmojiEvent;
import event.EnabledEvent;
import event.SeatEvent;
import event.TargetsEvent;
import io.reactivex.functions.Consumer;
import collections.ListUtils;

    public final class LantaRenEventConsumer2 implements Consumer {
        /**
         * Set at construction and never changed. Values 0 to 6 select the event branches; any
         * other value, including a negative one, reaches the default branch, which expects a
         * Throwable.
         */
        public final int caseIndex;
        public final LantaRenActivity activity;

        
        @Override 
        public final void accept(Object value) {
            switch (this.caseIndex) {
                case 0: {
                    LantaRenActivity activity = this.activity;
                    EnabledEvent event = (EnabledEvent) value;
                    // The enabled flag is pushed to the lucky-pan view model first. The overlay is
                    // then hidden with GONE (8) when enabled and shown with VISIBLE (0) when not.
                    activity.getValriLorViewModel().spinEnabled.setValue(Boolean.valueOf(event.enabled));
                    if (event.enabled) {
                        activity.getBinding().disabledStateView.setVisibility(8);
                    } else {
                        activity.getBinding().disabledStateView.setVisibility(0);
                    }
                    break;
                }
                case 1: {
                    LantaRenActivity activity = this.activity;
                    TargetsEvent targetsEvent = (TargetsEvent) value;
                    // Acts only while shouldRefresh is set and the user holds no seat (-1), so a
                    // user who already has a seat is never moved.
                    if (activity.shouldRefresh && activity.mySeatIndex == -1) {
                        long roomId = activity.roomId;
                        Long targetId = targetsEvent.targetId;
                        // The event must name this room and list the user's own id; a null
                        // targetId skips it. Example: roomId 42, targetId 42 and targetIds
                        // containing selfUserId lead on to the seat search.
                        if (targetId != null && roomId == targetId.longValue() && ListUtils.contains(targetsEvent.targetIds, activity.selfUserId)) {
                            int positionIndex = activity.getLantaRenViewModel().findFreeSeatIndex();
                            // A result of -1 means there is no free seat, so the event is dropped
                            // without asking for permission.
                            if (positionIndex != -1) {
                                // Ask for the microphone before taking the free seat
                                PermissionUtils permissionUtils = PermissionUtils.permission("MICROPHONE");
                                // The callback keeps the index found now, so the seat it acts on
                                // is the one chosen before the permission prompt.
                                permissionUtils.callback(new PositionPermissionCallback(activity, positionIndex));
                                permissionUtils.request();
                                break;
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    LantaRenActivity activity = this.activity;
                    EmojiEvent event = (EmojiEvent) value;
                    LantaRenViewModel viewModel = activity.getLantaRenViewModel();
                    RoomInfo currentRoom = viewModel.roomInfo.getValue();
                    // Matches the event to the current room by text: roomSystemId is turned into a
                    // string and compared with emojiId. With no room info String.valueOf yields
                    // "null", so only an emojiId of exactly that text would match.
                    if (Objects.equals(String.valueOf(currentRoom == null ? null : currentRoom.roomSystemId), event.emojiId)) {
                        EmojiInfo emojiInfo = event.emoji;
                        String id = emojiInfo.id;
                        // Interactive emojis and pictures have their own senders; the rest go out as a custom message
                        if (id != null) {
                            // Each matched id returns at once, so these emojis never also go out
                            // as an EMOJI_MSG. Unknown ids and a null id fall through to the
                            // custom message.
                            switch (id) {
                                case "1":
                                    RoomHudongSender.sendHudongAction(viewModel, "ROOM_HUDONG_DICE", null);
                                    return;
                                case "2":
                                    RoomHudongSender.sendHudongAction(viewModel, "ROOM_HUDONG_LUCKY_NUMBER", null);
                                    return;
                                case "3":
                                    RoomHudongSender.sendHudongAction(viewModel, "ROOM_HUDONG_ROSHAMBO", null);
                                    return;
                                case "pic":
                                    RoomHudongSender.sendHudongPicture(viewModel, event.emoji.picUrl, null);
                                    return;
                                default:
                                    break;
                            }
                        }
                        CustomRoomMessage customRoomMessage = new CustomRoomMessage();
                        Long roomSystemId = null;
                        CustomRoomMessage customRoomMessage2 = customRoomMessage;
                        // The room is read again rather than reused from the check above; a null
                        // room leaves the message's room id null.
                        RoomInfo messageRoom = viewModel.roomInfo.getValue();
                        if (messageRoom != null) {
                            roomSystemId = messageRoom.roomSystemId;
                        }
                        customRoomMessage.setRoomId(roomSystemId);
                        customRoomMessage2.setType("EMOJI_MSG");
                        customRoomMessage2.setUserSimpleInfo(UserSimpleInfoVO.Companion.createFromUserInfo(UserInfoService.INSTANCE.getUserInfo()));
                        customRoomMessage2.setEmojiInfo(emojiInfo);
                        // The message is turned into JSON at send time, so all setters must run
                        // before this call. The callback receives the same emoji, message object
                        // and view model to handle the result.
                        TRTCVoiceRoom.sharedInstance(FwApp.appContext).sendRoomCustomMsg(GsonUtils.toJson(customRoomMessage), new SendEmojiCallback(emojiInfo, customRoomMessage, viewModel, null));
                        break;
                    }
                    break;
                }
                case 3: {
                    LantaRenActivity activity = this.activity;
                    ValriLorCancelEvent valriLorCancelEvent = (ValriLorCancelEvent) value;
                    // A cancel reloads room and PK data for this room id; what happens after the
                    // reload is left to RoomRefreshCallback.
                    activity.getLantaRenViewModel().refreshRoomInfoAndPkInfo(activity.roomId, new RoomRefreshCallback(activity));
                    break;
                }
                case 4: {
                    LantaRenActivity activity = this.activity;
                    ValriLorTimeEvent timeEvent = (ValriLorTimeEvent) value;
                    Long time = timeEvent.time;
                    RoomInfo currentRoom = activity.getLantaRenViewModel().roomInfo.getValue();
                    // Objects.equals compares the two Longs by value, so time 42 and roomSystemId
                    // 42 match. It also treats a null time with no room info as a match. Seats are
                    // then reset only if the TRTC room exists.
                    if (Objects.equals(time, currentRoom == null ? null : currentRoom.roomSystemId)) {
                        TRTCVoiceRoom trtcRoom = activity.getTrtcRoom();
                        if (trtcRoom != null) {
                            trtcRoom.resetSeat(null);
                            break;
                        }
                    }
                    break;
                }
                case 5: {
                    LantaRenActivity activity = this.activity;
                    CodeTimeEvent codeTimeEvent = (CodeTimeEvent) value;
                    int code = codeTimeEvent.code;
                    activity.hashCode();
                    // Another room screen was opened: close this one
                    if (codeTimeEvent.code != activity.hashCode()) {
                        // When the event's time equals this room id, the close is marked as
                        // leaving by choice before finish runs.
                        if (codeTimeEvent.time == activity.roomId) {
                            activity.isLeavingByChoice = true;
                        }
                        activity.finish();
                        break;
                    }
                    break;
                }
                case 6: {
                    LantaRenActivity activity = this.activity;
                    SeatEvent seatEvent = (SeatEvent) value;
                    // Enters the room when refresh is off or seats are not yet set up; when both
                    // are true the event is ignored.
                    if (!activity.shouldRefresh || !activity.seatsInitialized) {
                        activity.enterRoom();
                        break;
                    }
                    break;
                }
                default: {
                    LantaRenActivity activity = this.activity;
                    Throwable throwable = (Throwable) value;
                    // An error on the event stream is answered by subscribing again through the
                    // activity.
                    activity.subscribeRoomEvents();
                    break;
                }
            }
        }

        public LantaRenEventConsumer2(LantaRenActivity lantaRenActivity, int i) {
            this.caseIndex = i;

            // The switch has only a default label, so activity is set for every index.
            switch (i) {

                default:
                    this.activity = lantaRenActivity;
                    return;
            }

        }
    }
