/*
 * Builds a fragment from its route path through the router, with the host fragment's context.
 */
package app.util8;

import androidx.fragment.app.Fragment;

import router.Router;

public final class RouterHelper {
    private RouterHelper() {
    }

    public static Fragment createFragment(Fragment host, String path) {
        return (Fragment) Router.getInstance().build(path).navigation(host.getContext());
    }
}
