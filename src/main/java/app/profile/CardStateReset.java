/*
 * Boolean callback that calls updateBanState(false) on the held mini user card fragment when given
 * true, and ignores any exception it throws. False is a no-op, and Unit is always returned.
 */
package app.profile;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardStateReset extends Lambda implements Function1 {
    public final MiniUserCardDialogFragment fragment;

    public CardStateReset(MiniUserCardDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The unboxing cast sits outside the try, so a null argument throws instead of being
        // swallowed.
        if (((Boolean) obj).booleanValue()) {
            try {
                this.fragment.updateBanState(false);
            } catch (Exception exception) {
            }
        }
        return Unit.INSTANCE;
    }
}
