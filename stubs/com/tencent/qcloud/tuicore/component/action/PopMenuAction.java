/*
 * Stand-in for TUIKit (TUICore), which no registry serves.
 */
package com.tencent.qcloud.tuicore.component.action;

public class PopMenuAction {
    public void getActionName() {
    }

    public void setActionName(String p0) {
    }
}
