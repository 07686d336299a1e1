/*
 * Runs when an entry in the second share list is chosen: it dismisses the sheet first, then asks
 * the activity-scoped LantaRenViewModel to share the room with the fragment's room id, which may
 * be null.
 */
package com.galviza.func.lantaren.ui.popwidget;

import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomSendAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShareDialogFragment $this_apply;

    public BottomSendAction(ShareDialogFragment shareDialogFragment) {
        super(0);
        this.$this_apply = shareDialogFragment;
    }

    @Override
    public final Unit invoke() {
        this.$this_apply.dismiss();
        ((LantaRenViewModel) this.$this_apply.viewModel$delegate.getValue()).shareRoom(this.$this_apply.getRoomId());
        return Unit.INSTANCE;
    }
}
