/*
 * A fragment base that adds helpers to place a child fragment or show a dialog under this
 * fragment's child fragment manager. It also keeps its view lookup cache in its own map,
 * overriding BaseFragment's lookup and clear methods.
 */
package com.galviza.audiolive.common.base;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MultiFragment extends BaseFragment {

    /**
     * Replaces BaseFragment's cache for lookups made through this class; the base map stays unused
     * here.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The default lazy-load hook does nothing.
     */
    public void onLazyLoad() { }

    /**
     * Adds the fragment to the given container through the child fragment manager and commits.
     * The tag used is "" when bit 0x4 of mask is set, otherwise null.
     *
     * @param fragmentContainerViewId       The target containerId to add the fragment
     * @param fragment                      The target to add.
     */
    public static void addChildFragment$default(
            MultiFragment multiFragment,
            int fragmentContainerViewId,
            Fragment fragment,
            String tag,
            int mask,
            Object nullConstructor) {
        // The incoming tag argument is overwritten; mask 4 or 5 yields "", while mask 0 or 2
        // yields null.
        tag = (mask & 0x4) != 0 ? "" : null;
        FragmentManager manager = multiFragment.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(fragmentContainerViewId, fragment, tag);
        // commit() only schedules the transaction, so the child fragment is not yet attached when
        // this method returns.
        fragmentTransaction.commit();
    }


    /**
     * Adds the fragment to the given container with the tag "", as Kotlin callers do.
     */
    public final void addChildFragment(int fragmentContainerViewId, Fragment fragment) {
        addChildFragment$default(this, fragmentContainerViewId, fragment, null, 4, null);
    }

    /**
     * Shows the dialog with the child fragment manager.
     * The tag used is "" when bit 0x2 of mask is set, otherwise null.
     */
    public static void showDialogFragment$default(MultiFragment multiFragment,
                                          DialogFragment dialogFragment,
                                          String tag,
                                          int mask,
                                          Object nullConstructor) {
        // For example mask 2 gives tag "", while mask 4 gives null.
        tag = (mask & 0x2) != 0 ? "" : null;
        // Using the child manager ties the dialog to this fragment's lifecycle rather than the
        // activity's.
        dialogFragment.show(multiFragment.getChildFragmentManager(), tag);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            final View view1 = getView();
            if (view1 != null) {
                view = view1.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                }else {
                    view = null;
                }
            }else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // BaseFragment.onDestroyView already calls this override once; the second call clears the
        // same map again.
        _$_clearFindViewByIdCache();
    }
}
