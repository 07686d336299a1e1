/*
 * The view-model store of a fragment's activity, as the activity-scoped view models of the
 * fragments ask for it (requireActivity().viewModelStore, both values checked for null with the
 * given expression texts in the messages).
 */
package androidx.fragment.app;

import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

public final class h_2 {
    private h_2() {
    }

    public static ViewModelStore a(Fragment fragment, String activityExpression, String storeExpression) {
        FragmentActivity activity = Objects.requireNonNull(fragment.requireActivity(), activityExpression);
        return Objects.requireNonNull(activity.getViewModelStore(), storeExpression);
    }
}
