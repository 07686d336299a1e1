/*
 * Fragment base that folds the user-visible hint, hidden state, pause state and the parent's state
 * into one visibility flag. It calls onVisibleToUserChanged only when that flag flips. Every
 * lifecycle or parent callback updates its input and re-runs checkVisibleToUser. Parent state
 * arrives only through the two onParentFragment methods, which a parent or host must call.
 */
package com.fentedex.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.country.InjectorHolder;
import app.country.CountryManager;

/**
 * {@link Fragment#onHiddenChanged(boolean)}
 * {@link Fragment#setUserVisibleHint(boolean)}
 */
public class SmartBaseFragment extends Fragment {

  private static final String TAG = "SmartBaseFragment";
  private boolean isVisibleToUser = false;
  /**
   * Starts true so a fragment counts as invisible until onResume runs.
   */
  private boolean isPause = true;
  private boolean isParentFragmentHidden = false;
  private boolean isParentUserVisibleHint = true;

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getActivity() != null) {
      InjectorHolder.getInstance().updateLocale(getActivity(), CountryManager.getLanguage());
    }
  }

  private boolean isParentSmartFragmentVisible() {
    if (getParentFragment() instanceof SmartBaseFragment) {
      // Reads the parent's cached flag, so the parent must have re-checked first; a change in the
      // parent does not by itself re-check this child.
      return ((SmartBaseFragment) getParentFragment()).isVisibleToUser;
    }
    return true;
  }

  public void checkVisibleToUser() {
    boolean visibleToUser = getUserVisibleHint()
        && isVisible()
        && !isHidden()
        && !isPause
        && !isParentFragmentHidden
        && isParentUserVisibleHint
        && isParentSmartFragmentVisible();
    // Comparing against the cached value fires the callback only on a flip. For example,
    // setUserVisibleHint(true) while paused leaves the flag false and fires nothing; the later
    // onResume flips it to true and fires once.
    if (visibleToUser != this.isVisibleToUser) {
      this.isVisibleToUser = visibleToUser;
      onVisibleToUserChanged(visibleToUser);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    log("onHiddenChanged " + hidden);
    checkVisibleToUser();
  }

  public void onParentFragmentHiddenChanged(boolean hidden) {
    log("onParentFragmentHiddenChanged " + hidden);
    this.isParentFragmentHidden = hidden;
    checkVisibleToUser();
  }

  public void onParentFragmentSetUserVisibleHint(boolean isVisibleToUser) {
    log("onParentFragmentSetUserVisibleHint " + isVisibleToUser);
    this.isParentUserVisibleHint = isVisibleToUser;
    checkVisibleToUser();
  }

  @Override
  public void onPause() {
    super.onPause();
    log("onPause");
    this.isPause = true;
    checkVisibleToUser();
  }

  @Override
  public void onResume() {
    super.onResume();
    log("onResume");
    this.isPause = false;
    checkVisibleToUser();
  }

  public void onVisibleToUserChanged(boolean isVisibleToUser) {
    log("onVisibleToUserChanged " + isVisibleToUser);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    log("setUserVisibleHint " + isVisibleToUser);
    checkVisibleToUser();
  }

  private void log(String msg) {
  }
}
