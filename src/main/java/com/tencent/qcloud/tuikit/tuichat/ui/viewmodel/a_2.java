/*
 * The short name that the code gives DialogButtonListener's shared instances: b hands the click to
 * TUIC2CChatViewModel, c opens the aristocracy wallet, d closes the dialog, e opens the room-effect
 * wallet and f does nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel;

public final class a_2 {
    public static final DialogButtonListener b = DialogButtonListener.viewModelAction;
    public static final DialogButtonListener c = DialogButtonListener.aristocracyWalletAction;
    public static final DialogButtonListener d = DialogButtonListener.lantaRenDismissAction;
    public static final DialogButtonListener e = DialogButtonListener.roomEffectWalletAction;
    public static final DialogButtonListener f = DialogButtonListener.noOpAction;

    private a_2() {
    }
}
