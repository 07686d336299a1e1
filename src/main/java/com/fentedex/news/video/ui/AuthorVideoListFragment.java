/*
 * Narrows the video list to one author, whose id comes from the ARG_AUTHOR_ID argument. A full
 * load asks the presenter's loadAuthorData for 50 items and each load-more for 10. Every full load
 * after the first tells the host activity, if it implements ReloadListener, that a reload was
 * requested. It keeps its own view cache and overrides both lookup methods, so the base class's
 * view lookups go through viewCache2.
 */
package com.fentedex.news.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthorVideoListFragment extends BaseVideoListFragment {
    public String authorId;
    public ReloadListener reloadListener;
    public Map<Integer, View> viewCache2 = new LinkedHashMap();
    /**
     * True until the first loadData, so the initial load is not reported as a reload.
     */
    public boolean firstLoad = true;

    public interface ReloadListener {
        void onReloadRequested();
    }

    @Override
    public void loadMoreData() {
        if (authorId != null) {
            mPresenter.loadAuthorData(authorId, 10);
        }
    }

    @Override
    public void setupLoadMoreState() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).B = false;
        if (adapter != null) {
            // The base initView builds the adapter just before it calls setupLoadMoreState, so it
            // is normally set here; the null check covers any other caller.
            adapter.defaultViewType = 2;
        }
    }

    @Override
    public void loadData() {
        if (firstLoad) {
            firstLoad = false;
        } else {
            if (reloadListener != null) {
                reloadListener.onReloadRequested();
            }
        }
        if (authorId != null) {
            mPresenter.loadAuthorData(authorId, 50);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is the host context only when that context implements ReloadListener;
        // otherwise reloads notify nobody. onDetach clears it.
        if (context instanceof ReloadListener) {
            reloadListener = (ReloadListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.authorId = arguments.getString("ARG_AUTHOR_ID");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((LinkedHashMap) this.viewCache2).clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        reloadListener = null;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache2.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache2;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
