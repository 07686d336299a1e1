/*
 * A no-argument function that posts the dialog's current user (the receiver whose profile was
 * asked for) on the room view model's busOwner bus. It returns Unit so it can be used wherever a
 * Kotlin Function0 is expected.
 */
package app.gift.dialog;

import com.galviza.gift.dialog.GiftListDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PostValueLambda extends Lambda implements Function0 {
    public final GiftListDialogFragment this$0;

    public PostValueLambda(GiftListDialogFragment giftListDialogFragment) {
        super(0);
        this.this$0 = giftListDialogFragment;
    }

    @Override
    public Object invoke() {
        GiftListDialogFragment fragment = this.this$0;
        // postValue allows this to run off the main thread. If it is posted again before the main
        // thread handles it, observers get only the latest state.
        fragment.getLantaRenViewModel().busOwner.postValue(this.this$0.currentUser);
        return Unit.INSTANCE;
    }
}
