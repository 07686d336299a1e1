/*
 * Applies app events to a UserLinkFragment's list, and kind chooses the event type. A balance
 * event reloads the whole adapter. A block change event finds one row and updates only that row.
 * The block branch walks the adapter from position 0 and stops at the first item whose user id
 * matches the event. It then writes the event's block flag into that item and notifies just that
 * position.
 */
package app.userlink;

import event.BlockChangeEvent;

import com.melnorix.user.ui.setting.UserLinkFragment;
import com.melnorix.user.ui.setting.UserLinkListAdapter;
import com.galviza.audiolive.common.data.BlockedUserInfo;

import event.BalanceEvent;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserLinkUpdateConsumer implements io.reactivex.functions.Consumer {
    /**
     * 0 expects BalanceEvent, and any other value expects BlockChangeEvent.
     */
    public final int kind;

    public UserLinkUpdateConsumer(UserLinkFragment userLinkFragment, int kind) {
        this.kind = kind;
        this.fragment = userLinkFragment;
    }

    public final UserLinkFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                UserLinkFragment fragment = this.fragment;
                BalanceEvent event = (BalanceEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event's content is never read, so every balance event triggers a full
                // refresh.
                fragment.getAdapter().refresh();
                return;
            }
            default: {
                UserLinkFragment fragment = this.fragment;
                BlockChangeEvent event = (BlockChangeEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UserLinkListAdapter adapter = fragment.getAdapter();
                Intrinsics.checkNotNullExpressionValue(event, "it");
                Objects.requireNonNull(adapter);
                int itemCount = adapter.getItemCount();
                // When the adapter has no items, the loop is skipped and the event is dropped.
                if (itemCount > 0) {
                    int position = 0;
                    // Example with three items and the match at index 1: position 0 misses, next
                    // is 1, which is below 3, so position becomes 1. That item matches, row 1 is
                    // updated and notified, and the loop returns.
                    while (true) {
                        int next = position + 1;
                        BlockedUserInfo item = adapter.peek(position);
                        // Update the block state of the first item with the event's user id
                        if (Intrinsics.areEqual(item == null ? null : item.getUserId(), event.userId)) {
                            BlockedUserInfo matched = adapter.peek(position);
                            // The item is fetched again. If it is null, the row is still notified
                            // but no block flag is written.
                            if (matched != null) {
                                matched.setBlock(event.block);
                            }
                            adapter.notifyItemChanged(position);
                            return;
                        }
                        // Reaching the last position without a match leaves every row untouched.
                        if (next >= itemCount) {
                            return;
                        }
                        position = next;
                    }
                }
                return;
            }
        }
    }
}
