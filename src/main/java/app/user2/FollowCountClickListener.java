/*
 * Forwards a fixed index to the stored callback. Mode 0 invokes it with 1, and any other mode with
 * 3. FollowInfoBinder uses mode 0 on the following cell and mode 1 on the friends cell, which
 * match list positions 1 and 3.
 */
package app.user2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FollowCountClickListener implements View.OnClickListener {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;

    public FollowCountClickListener(kotlin.jvm.functions.Function1 function1, int i) {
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
                    callback.invoke(1);
                    return;
                }
            default:
                {
                    kotlin.jvm.functions.Function1 callback = this.callback;
                    Intrinsics.checkNotNullParameter(callback, "$callback");
                    callback.invoke(3);
                    return;
                }
        }
    }
}
