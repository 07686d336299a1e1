/*
 * The default view-model factory of a fragment's activity, for the activity-scoped view models of
 * the fragments (requireActivity().defaultViewModelProviderFactory).
 */
package androidx.fragment.app;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public final class i_2 {
    private i_2() {
    }

    public static ViewModelProvider.Factory a(Fragment fragment, String activityExpression) {
        FragmentActivity activity = Objects.requireNonNull(fragment.requireActivity(), activityExpression);
        return activity.getDefaultViewModelProviderFactory();
    }
}
