/*
 * Stand-in for TUIKit (TUICore), which no registry serves.
 */
package com.tencent.qcloud.tuicore.component.action;

public interface PopActionClickListener {}
