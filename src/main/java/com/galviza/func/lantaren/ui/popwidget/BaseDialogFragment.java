/*
 * Shared base for the pop-up bottom sheets. It holds a view cache, a LoadService slot and a
 * disposable, and releases the disposable and clears the cache in onDestroyView. onReload does
 * nothing unless a subclass overrides it.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

public class BaseDialogFragment extends BottomSheetDialogFragment implements Callback.OnReloadListener {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public LoadService<?> loadService;

    //观察者模式管理类
    public CompositeDisposable disposable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // dispose runs only while isDisposed() is false. Nulling the field afterwards keeps a repeated
        // onDestroyView from touching it again.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onReload(View view) {

    }

    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }
}
