/*
 * The framework's root fragment: the app's base fragments (BaseFragment) extend it to get the
 * AndroidX fragment and its view lifecycle.
 */
package com.galviza.framework.base;

import androidx.fragment.app.Fragment;

public class FwBaseFragment extends Fragment {
}
