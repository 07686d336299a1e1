/*
 * No-argument callback that calls updateFollowState(true) on the held fragment and returns Unit.
 * HideProgressAction is its counterpart and passes false instead.
 */
package app.profile;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowProgressAction extends Lambda implements Function0 {
    public final MiniUserCardDialogFragment fragment;

    public ShowProgressAction(MiniUserCardDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.updateFollowState(true);
        return Unit.INSTANCE;
    }
}
