/*
 * Page-state list helper: adds the network-error state to the states being built and gives the
 * "oops" state that follows it.
 */
package helper;

import java.util.List;

import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;

public final class StateHelper {
    private StateHelper() {
    }

    public static OopsEmptyState addAndCreateOops(List list, NetworkErrorState networkErrorState) {
        list.add(networkErrorState);
        return new OopsEmptyState();
    }
}
