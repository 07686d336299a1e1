/*
 * A fragment base that reads the room title and room id from a LantaRenCommonViewModel when it is
 * created and then observes both. The view model is created lazily on the first getViewModel call,
 * from the store and factory returned by ActivityStoreProvider and ActivityFactoryProvider. The
 * view cache again lives in a map of its own.
 */
package com.galviza.audiolive.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.fentedex.news.activity.DispatchObserver;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import app.home.listeners.LiveDataObserver;

import kotlin.jvm.internal.Reflection;

public class MultiLogFragment extends MultiFragment {

    public Map<Integer, View> viewCache4 = new LinkedHashMap<>();

    /**
     * Built through createViewModelLazy with providers that each hold this fragment.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(LantaRenCommonViewModel.class),
            new ActivityStoreProvider(this),
            new ActivityFactoryProvider(this));

    /**
     * Both start empty and are seeded in onCreate; null LiveData values become "".
     */
    public String cachedValueD = "";
    public String cachedValueE = "";

    public final LantaRenCommonViewModel getViewModel() {
        return (LantaRenCommonViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the values before observing gives the fields a value even if no change is ever
        // posted.
        String title = getViewModel().roomTitle.getValue();
        cachedValueE = title == null ? "" : title;
        String roomId = getViewModel().roomId.getValue();
        cachedValueD = roomId == null ? "" : roomId;
        // Observers are registered with this fragment as lifecycle owner, so they stop with the
        // fragment itself, not with its view.
        getViewModel().roomTitle.observe(this, new LiveDataObserver(this));
        getViewModel().roomId.observe(this, new DispatchObserver(this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache4.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache4;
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
        _$_clearFindViewByIdCache();
    }

}
