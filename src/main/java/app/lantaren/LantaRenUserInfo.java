package app.lantaren;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef;

/**
 * 用户信息
 */
public class LantaRenUserInfo extends TRTCVoiceRoomDef.UserInfo {
}
