/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: the chat a screen shows.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class ChatInfo {
}
