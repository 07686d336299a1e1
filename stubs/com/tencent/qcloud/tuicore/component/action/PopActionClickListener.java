/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: told of a tap on a pop-up menu action.
 */
package com.tencent.qcloud.tuicore.component.action;

public interface PopActionClickListener {
    void onActionClick(int index, Object data);
}
