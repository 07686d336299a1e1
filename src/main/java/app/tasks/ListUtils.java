/*
 * Appends the item to the list and returns a new NetworkErrorState that is unrelated to that list.
 */
package app.tasks;

import java.util.List;

import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;

public final class ListUtils {

    public static NetworkErrorState addItem(List list, OopsEmptyState item) {
        list.add(item);
        return new NetworkErrorState();
    }
}
