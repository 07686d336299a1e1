/*
 * Adds to the dialog base a LantaRenCommonViewModel scoped through the two producer lambdas,
 * passed as the store and factory producers. In onCreate it copies the current room title and id
 * into fields, defaulting null to empty strings, then registers observers on both LiveData. Its
 * cache-clearing override replaces the base one, so every clear call made from this class or
 * BaseDialogFragment empties logViewCache.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.fentedex.news.activity.DispatchObserver;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.home.listeners.LiveDataObserver;

public class BaseLogDialogFragment extends BaseDialogFragment {

    public Map<Integer, View> logViewCache = new LinkedHashMap<>();
    public final Lazy commonViewModel$delegate;
    public String roomId = "";
    public String roomName = "";

    public BaseLogDialogFragment() {
        // The view model is created on the first getCommonViewModel call, not here. The lambdas
        // therefore run only once the fragment is attached.
        commonViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LantaRenCommonViewModel.class),
                new ActivityViewModelStoreOwner(this), new ActivityViewModelStoreFactory(this));
    }

    public final LantaRenCommonViewModel getCommonViewModel() {
        return (LantaRenCommonViewModel) commonViewModel$delegate.getValue();
    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The values are read before the observers are registered, so roomName and roomId hold a
        // snapshot even before the first callback.
        String value = getCommonViewModel().roomTitle.getValue();
        roomName = value != null ? value : "";
        String value2 = getCommonViewModel().roomId.getValue();
        roomId = value2 != null ? value2 : "";


        getCommonViewModel().roomTitle.observe(this, new LiveDataObserver(this));
        getCommonViewModel().roomId.observe(this, new DispatchObserver(this));

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        logViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView, which already called the same override, so
        // logViewCache is cleared twice.
        _$_clearFindViewByIdCache();
    }
}
