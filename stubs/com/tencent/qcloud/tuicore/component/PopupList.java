/*
 * Stand-in for TUIKit (TUICore), which no registry serves.
 */
package com.tencent.qcloud.tuicore.component;

public class PopupList {}
