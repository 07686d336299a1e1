/*
 * Runs for an entry in the top share list and does the same as BottomSendAction: close the sheet,
 * then call shareRoom on the activity-scoped view model with the fragment's room id.
 */
package com.galviza.func.lantaren.ui.popwidget;

import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopSendAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShareDialogFragment $this_apply;

    public TopSendAction(ShareDialogFragment shareDialogFragment) {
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
