/*
 * Decides whether a user ID or a conversation should be shown. The String overload rejects empty
 * IDs and IDs starting with either reserved prefix. The conversation overload applies that check
 * to the conversation's user ID. It also hides the conversation when the last message is a
 * self-sent custom message whose JSON "type" field is "stra_txt" or "stra_img".
 */
package com.tencent.qcloud.tuicore.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

public class TUICoreUtils {

    /**
     * Any failure along the way yields false, so the conversation stays visible: a message from
     * someone else, no custom element, or data that cannot be parsed.
     */
    private static boolean isStrategyMessageByMe(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null || !v2TIMMessage.isSelf()) {
            return false;
        }
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        if (customElem == null) {
            return false;
        }

        String data = new String(customElem.getData());
        HashMap manage = null;
        // Malformed JSON is swallowed and leaves manage null, which falls through to a false
        // result.
        try {
            manage = new Gson().fromJson(data, HashMap.class);
        } catch (JsonSyntaxException e) {
        }
        Object typeObj = manage != null ? manage.get("type") : null;
        // A "type" that is not a string, for example the number 1, becomes null and matches
        // neither value.
        String type = typeObj instanceof String ? (String) typeObj : null;
        return TextUtils.equals(type, "stra_txt") || TextUtils.equals(type, "stra_img");
    }

    public static boolean shouldShow(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (userId.startsWith("melnorix_invisible")) {
            return false;
        }
        if (userId.startsWith("administrator")) {
            return false;
        }
        return true;
    }

    public static boolean shouldShow(V2TIMConversation v2TIMConversation) {
        if (v2TIMConversation == null) {
            return false;
        }
        if (!shouldShow(v2TIMConversation.getUserID())) {
            return false;
        }
        if (isStrategyMessageByMe(v2TIMConversation.getLastMessage())) {
            return false;
        }
        return true;
    }
}
