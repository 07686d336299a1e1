/*
 * A tap on a follow label's card (a recommended label, a featured topic, one of the user's
 * teams): opens the label's page. A card without a label does nothing.
 */
package callback;

import android.view.View;

import com.fentedex.common.data.FollowLabelData;

import app.follow.ui.FollowLabelRouter;

public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final FollowLabelData item;

    public ItemClickListener(Object owner, FollowLabelData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item != null) {
            FollowLabelRouter.open(view.getContext(), item);
        }
    }
}
