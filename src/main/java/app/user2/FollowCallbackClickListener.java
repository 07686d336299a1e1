/*
 * Forwards a fixed index to the stored callback. Mode 0 invokes it with 0, and any other mode with
 * 2. FollowInfoBinder uses mode 0 on the visitors cell and mode 1 on the follows cell, which match
 * list positions 0 and 2.
 */
package app.user2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FollowCallbackClickListener implements View.OnClickListener {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;

    public FollowCallbackClickListener(kotlin.jvm.functions.Function1 function1, int i) {
        this.mode = i;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    kotlin.jvm.functions.Function1 callback = this.callback;
                    Intrinsics.checkNotNullParameter(callback, "$callback");
                    callback.invoke(0);
                    return;
                }
            default:
                {
                    kotlin.jvm.functions.Function1 callback = this.callback;
                    Intrinsics.checkNotNullParameter(callback, "$callback");
                    callback.invoke(2);
                    return;
                }
        }
    }
}
