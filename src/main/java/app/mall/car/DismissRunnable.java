/*
 * Runs a deferred dismissal of an Mp4PreviewFragment. Both branches end in
 * dismissAllowingStateLoss, which dismisses even after the fragment's state has been saved instead
 * of throwing as dismiss would. Type only decides whether the static initialStyle is read first.
 */
package app.mall.car;

import com.galviza.mall.fragment.Mp4PreviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissRunnable implements Runnable {
    public final int type;
    public final Mp4PreviewFragment fragment;

    public DismissRunnable(Mp4PreviewFragment mp4PreviewFragment, int type) {
        this.type = type;
        this.fragment = mp4PreviewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Mp4PreviewFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismissAllowingStateLoss();
                return;
            default:
                Mp4PreviewFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismissAllowingStateLoss();
                return;
        }
    }
}
