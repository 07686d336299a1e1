package com.galviza.func.lantaren.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;

import org.junit.Test;

public class MsgEntityTest {

    @Test
    public void roomMessageKeepsItsSenderAndTakesTheRowTypeOfItsKind() {
        UserSimpleInfoVO sender = new UserSimpleInfoVO();
        sender.setUserId("u7");
        sender.setNickName("Mona");
        sender.setChatBubbleUrl("bubble.png");
        CustomRoomMessage message = new CustomRoomMessage();
        message.setType("ROOM_HUDONG_DICE");
        message.setContent("rolled");
        message.setUserSimpleInfo(sender);

        MsgEntity entity = MsgEntity.Companion.fromRoomMessage(message);

        assertEquals(MsgEntity.TYPE_CHAT_DICE, entity.type);
        assertEquals("u7", entity.userId);
        assertEquals("Mona", entity.userName);
        assertEquals("bubble.png", entity.bubbleUrl);
        assertEquals("rolled", entity.content);
    }

    @Test
    public void unknownKindAndMissingSenderLeaveTypeZeroAndNoSender() {
        CustomRoomMessage message = new CustomRoomMessage();
        message.setType("SOMETHING_NEW");

        MsgEntity entity = MsgEntity.Companion.fromRoomMessage(message);

        assertEquals(0, entity.type);
        assertNull(entity.userId);
        assertNull(entity.bubbleUrl);
        assertNull(entity.effectsUrl);
    }
}
