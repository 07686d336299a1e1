/*
 * A fragment that folds the visibility hint, visible, hidden and paused states into one
 * isVisibleToUser flag. It calls onVisibleToUserChanged only when that flag flips. Each lifecycle
 * hook updates its own input and then rechecks.
 */
package com.galviza.audiolive.common.base;

public class SmartBaseFragment extends BaseFragment {
    public boolean isVisibleToUser = false;
    /**
     * Starts true, so the fragment never counts as visible before its first onResume.
     */
    public boolean isPaused = true;
    /**
     * Changing this triggers no recheck by itself; it takes effect at the next lifecycle callback.
     */
    public boolean userVisibleEnabled = true;

    public void checkVisibleToUser() {
        // For example, a resumed and shown fragment flips to false once onHiddenChanged(true)
        // runs, and the callback receives false exactly once.
        boolean newVisibleToUser = getUserVisibleHint() && isVisible() && !isHidden() && !isPaused && userVisibleEnabled;
        if (newVisibleToUser != isVisibleToUser) {
            isVisibleToUser = newVisibleToUser;
            onVisibleToUserChanged(newVisibleToUser);
        }
    }

    public void onVisibleToUserChanged(boolean visibleToUser) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibleToUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        checkVisibleToUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        checkVisibleToUser();
    }


}
