/*
 * Observes LiveData for the gift list fragment and applies each change to its view binding. The
 * action value picks the meaning of the observed object. Action 0 takes a user and shows their
 * avatar and nickname. Any other action takes a Class and hands it to a TaskRunnable posted on the
 * root layout. Both paths require the binding to be non-null when a value arrives.
 */
package app.gift.dialog;

import androidx.lifecycle.Observer;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.gift.databinding.DialogGiftBinding;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.ui_component.widget.CircleImageView;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch5.TaskRunnable;
import app.storage.ImageLoader;

public final class GiftUserObserver implements Observer {

    public final int action;

    public final GiftListDialogFragment fragment;

    public GiftUserObserver(GiftListDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int action = this.action;
        GiftListDialogFragment this$0 = this.fragment;
        switch (action) {
            case 0:
                // A null user clears the shown name and passes a null avatar URL to the image
                // loader.
                UserInfo userInfo = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DialogGiftBinding binding = this$0.binding;
                // checkNotNull throws if the binding has already been released, so this observer
                // must only be active while the fragment's view exists.
                Intrinsics.checkNotNull(binding);
                CircleImageView circleImageView = binding.logo;
                Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.logo");
                ImageLoader.loadImageWithDefaults(circleImageView, userInfo == null ? null : userInfo.getHeadAvatar(), 0, 0, 6);
                DialogGiftBinding binding2 = this$0.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.userNameText.setText(userInfo != null ? userInfo.getNickName() : null);
                return;
            default:
                Class task = (Class) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DialogGiftBinding rootBinding = this$0.binding;
                Intrinsics.checkNotNull(rootBinding);
                // Posting to rootLayout runs the task later on the view's message queue, not
                // inside this observer callback.
                rootBinding.rootLayout.post(new TaskRunnable(this$0, task));
                return;
        }
    }
}
