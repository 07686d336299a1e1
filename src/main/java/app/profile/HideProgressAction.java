/*
 * No-argument callback that calls updateFollowState(false) on the held fragment and returns Unit.
 * It mirrors ShowProgressAction, which passes true on the same fragment.
 */
package app.profile;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideProgressAction extends Lambda implements Function0 {
    public final MiniUserCardDialogFragment fragment;

    public HideProgressAction(MiniUserCardDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.updateFollowState(false);
        return Unit.INSTANCE;
    }
}
