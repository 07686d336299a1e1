/*
 * A base fragment with a composite for Rx subscriptions, an optional LoadSir load service, a
 * main-thread handler and a view lookup cache. Subscriptions and the view cache end with the view
 * in onDestroyView, while pending handler messages are dropped only in onDestroy.
 * registerLoadService must run before showCallBack has any effect.
 */
package com.galviza.audiolive.common.base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.framework.base.FwBaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseFragment extends FwBaseFragment implements Callback.OnReloadListener {

    private CompositeDisposable compositeDisposable;
    private LoadService<?> loadService;
    /**
     * Maps view ids to views found in the current view hierarchy; it is cleared in onDestroyView
     * so views from an old hierarchy are not handed out.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A null disposable is rejected with false and never creates the composite.
     */
    public final boolean addDisposable(Disposable disposable) {
        if (disposable == null) {
            return false;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the composite unless it is already disposed, then drops it, so subscriptions added
        // after the view is recreated go into a new composite.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        compositeDisposable = null;
        // The call is virtual, so subclasses that override it clear their own cache here.
        _$_clearFindViewByIdCache();
    }


    /**
     * Method utk register loading view
     */
    public final void registerLoadService(View rootView) {
        // Wraps rootView with LoadSir's default instance and routes reloads to onReload.
        loadService = LoadSir.getDefault().register(rootView, this);
    }

    /**
     * The loadService reload action
     */
    @Override
    public void onReload(View v) {
    }


    /**
     * Method utk menunjukann callback view
     *
     * @param callback the loadsir callback
     */
    public final void showCallBack(Class<? extends Callback> callback) {
        // Does nothing before registerLoadService or when callback is null.
        if (loadService != null && callback != null) {
            loadService.showCallback(callback);
        }
    }

    public final LoadService<?> getLoadService() {
        return loadService;
    }

    public final void setLoadService(LoadService<?> loadService) {
        this.loadService = loadService;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * A hit is served from the cache. A miss searches getView(), and only non-null results are
     * stored. The result is null when there is no view yet or the id is absent, so a miss is
     * searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = _$_findViewCache;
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
}
