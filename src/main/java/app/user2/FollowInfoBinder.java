/*
 * Fills a follow-statistics block that already exists inside the given view. It picks text styles
 * from i and clamps negative counts to zero. It then sets the four numbers and their labels, and
 * gives each cell a listener that calls function1 with that cell's index. The list must hold
 * exactly four counts: visitors, following, follows and friends.
 */
package app.user2;

import android.view.View;

import com.melnorix.user.databinding.LayoutItemFollowInfoBinding;
import com.galviza.britenex.R;

import java.util.List;

import ps.q_2;

public final class FollowInfoBinder {
    public final void bindFollowInfo(View view, List<Integer> list, int i, kotlin.jvm.functions.Function1<? super Integer, ?> function1) {
        int i2;
        int i3;
        // When i is 2, the n14_3 and bt18_7_3 styles are used, and any other value uses n14_f and
        // bt18_70_f. i3 styles the numbers and i2 styles the labels.
        if (i == 2) {
            i2 = R.style.n14_3;
            i3 = R.style.bt18_7_3;
        } else {
            i2 = R.style.n14_f;
            i3 = R.style.bt18_70_f;
        }
        // Any other size leaves the view completely untouched, including its old numbers and
        // listeners.
        if (list.size() == 4) {
            // Clamping writes back into the caller's list, so the list must be mutable. For
            // example, [5, -1, 3, 2] becomes [5, 0, 3, 2], and the caller sees that change.
            int size = list.size() - 1;
            int i4 = 0;
            // Negative counts are shown as zero
            if (size >= 0) {
                while (true) {
                    int i5 = i4 + 1;
                    if (list.get(i4).intValue() < 0) {
                        list.set(i4, 0);
                    }
                    if (i5 > size) {
                        break;
                    }
                    i4 = i5;
                }
            }
            LayoutItemFollowInfoBinding bind = LayoutItemFollowInfoBinding.bind(view);
            bind.friendsNumText.setTextAppearance(view.getContext(), i3);
            bind.followsNumText.setTextAppearance(view.getContext(), i3);
            bind.followingNumText.setTextAppearance(view.getContext(), i3);
            bind.visitorsNumText.setTextAppearance(view.getContext(), i3);
            bind.followingText.setTextAppearance(view.getContext(), i2);
            bind.visitorsText.setTextAppearance(view.getContext(), i2);
            bind.friendsText.setTextAppearance(view.getContext(), i2);
            bind.followersText.setTextAppearance(view.getContext(), i2);
            bind.visitorsNumText.setText(String.valueOf(list.get(0).intValue()));
            bind.followingNumText.setText(String.valueOf(list.get(1).intValue()));
            bind.followsNumText.setText(String.valueOf(list.get(2).intValue()));
            bind.friendsNumText.setText(String.valueOf(list.get(3).intValue()));
            // Each cell sends its own index to function1: visitors 0, following 1, follows 2 and
            // friends 3. These match the list positions above.
            bind.visitorsLayout.setOnClickListener(new FollowCallbackClickListener(function1, 0));
            bind.followingLayout.setOnClickListener(new FollowCountClickListener(function1, 0));
            bind.followsLayout.setOnClickListener(new FollowCallbackClickListener(function1, 1));
            bind.friendsLayout.setOnClickListener(new FollowCountClickListener(function1, 1));
        }
    }
}
