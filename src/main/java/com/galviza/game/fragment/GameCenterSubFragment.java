/*
 * Shows one list of game tabs inside a parent fragment, with pull-to-refresh. It shares a
 * GameCenterViewModel kept in the parent fragment's ViewModelStore, so the parent and sibling
 * pages see the same loading and gameList data. The binding and the adapter are built lazily on
 * first use. onCreateView returns the cached binding root, and onViewCreated wires the adapter,
 * the refresh listener and two LiveData observers. Item clicks pass through GameItemClickHandler
 * and GameClickAction to the shared view model's onGameClick.
 */
package com.galviza.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.game.adapter.GameCenterListAdapter;
import com.galviza.game.databinding.FragmentGameCenterSubBinding;
import com.galviza.britenex.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import refresh.TokenCompleteListener;

import app.observer.ObserverDispatcher;
import app.observer.ObserverDispatcher2;

import kotlin.jvm.internal.Reflection;

@Route(path = "/group/GameCenterSubFragment")
public final class GameCenterSubFragment extends Fragment {
    public static final int DEFAULT_PARAM = 0;
    private static final String ARG_PARAM1 = "param1";

    /**
     * Read from the "param1" argument in onCreate; it stays 0 when there are no arguments or the
     * key is absent.
     */
    public int param1 = DEFAULT_PARAM;

    // The view model is shared with the parent fragment.
    public final Lazy gameCenterViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(GameCenterViewModel.class),
            new GameCenterSubFragment$ViewModelStoreProvider(() -> requireParentFragment()), null);
    /**
     * Inflated with no parent, so the root is not attached here; the fragment container attaches
     * it after onCreateView returns. id follows the view being checked, so the exception names the
     * first missing child: list if it is absent, otherwise swipe_refresh.
     */
    public final Lazy binding = LazyKt.lazy(() -> {
        View view = getLayoutInflater()
                .inflate(R.layout.fragment_game_center_sub,
                        null, false);
        int id = R.id.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
        if (list != null) {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                    R.id.swipe_refresh);
            if (swipeRefresh != null) {
                return new FragmentGameCenterSubBinding((FrameLayout) view, list, swipeRefresh);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });
    /**
     * Built once on first access; its click handler keeps a reference to this fragment.
     */
    public final Lazy adapter = LazyKt.lazy(() -> new GameCenterListAdapter(new GameItemClickHandler(this)));
    public final FragmentGameCenterSubBinding getBinding() {
        return (FragmentGameCenterSubBinding) binding.getValue();
    }
    public final GameCenterViewModel getGameCenterViewModel() {
        return (GameCenterViewModel) gameCenterViewModel.getValue();
    }

    public GameCenterSubFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getInt(ARG_PARAM1, DEFAULT_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentGameCenterSubBinding binding = getBinding();
        binding.list.setAdapter((GameCenterListAdapter) adapter.getValue());
        // 设置下拉刷新监听器
        binding.swipeRefresh.setOnRefreshListener(new TokenCompleteListener(this));

        // Both observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are not stacked up when the view is recreated.
        GameCenterViewModel viewModel = getGameCenterViewModel();
        viewModel.loading.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        viewModel.gameList.observe(getViewLifecycleOwner(), new ObserverDispatcher2(this));
    }
}
