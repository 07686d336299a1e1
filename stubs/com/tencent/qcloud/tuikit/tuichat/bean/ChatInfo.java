/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class ChatInfo {}
