/*
 * Shows one emoji group as a RecyclerView page inside EmojiFragment's pager. Its type and from
 * come from the arguments. The adapter is built on first use from adapterListener and from, so the
 * parent must set adapterListener before the view is created or the adapter receives null. It
 * resolves EmojiViewModel through the same singleton store accessor as EmojiFragment and observes
 * its groupsLiveData for the view's lifetime.
 */
package com.galviza.audiolive.common.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.databinding.FragmentEmojiListBinding;
import com.galviza.audiolive.common.emoji.adapter.EmojiListAdapter;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.emoji3.EmojiSelectListener;

import app.home.listeners.LiveDataObserver;

/**
 * 表情列表 Fragment
 */
@Route(path = "/common/EmojiListFragment")
public final class EmojiListFragment extends BaseFragment {
    /**
     * Views cached by id; cleared in onDestroyView so a recreated view is searched afresh.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<Integer, View>();

    /**
     * Receiver of taps, handed to the adapter once when the adapter is first built; changing it
     * later does not reach an existing adapter.
     */
    public EmojiSelectListener adapterListener;

    public final Lazy binding$delegate;

    /**
     * Resolved from the singleton store, so the view model is not scoped to this page.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EmojiViewModel.class), EmojiListFragment$ListViewModelStoreProvider.INSTANCE, new EmojiListFragment$ListViewModelFactoryProvider(this));

    /**
     * Group type for this page; null when the arguments or the key are absent.
     */
    public final Lazy type$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Bundle arguments = EmojiListFragment.this.getArguments();
            if (arguments == null) {
                return null;
            }
            return arguments.getString("ARG_PARAM_TYPE");
        }
    });

    /**
     * Defaults to "room" just as EmojiFragment does, so both sides agree when the argument is
     * missing.
     */
    public final Lazy from$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Bundle arguments = EmojiListFragment.this.getArguments();
            String string = arguments != null ? arguments.getString("ARG_PARAM_FROM", "room") : null;
            return string == null ? "room" : string;
        }
    });

    /**
     * Built once per fragment instance and reused across view recreations.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(new Function0<EmojiListAdapter>() {
        @Override
        public EmojiListAdapter invoke() {
            return new EmojiListAdapter(EmojiListFragment.this.adapterListener, (String) EmojiListFragment.this.from$delegate.getValue());
        }
    });

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        View viewFindViewById;
        Map<Integer, View> map = this.cachedViews;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (viewFindViewById = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), viewFindViewById);
            view = viewFindViewById;
        }
        return view;
    }

    public EmojiListFragment() {
        this.binding$delegate = LazyKt.lazy(new Function0<FragmentEmojiListBinding>() {
            @Override
            public FragmentEmojiListBinding invoke() {
                // Inflated once without a parent; throws, naming recycle_view, if the layout lacks
                // that child.
                View view = EmojiListFragment.this.getLayoutInflater().inflate(R.layout.fragment_emoji_list, null, false);
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycle_view);
                if (recyclerView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.recycle_view);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new FragmentEmojiListBinding((FrameLayout) view, recyclerView);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the single lazily inflated root.
        FrameLayout root = ((FragmentEmojiListBinding) this.binding$delegate.getValue()).rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // After the base setup, attaches the adapter and starts observing the view model's groups
        // for the lifetime of the view.
        super.onViewCreated(view, savedInstanceState);
        ((FragmentEmojiListBinding) this.binding$delegate.getValue()).emojiList.setAdapter((EmojiListAdapter) this.adapter$delegate.getValue());
        ((EmojiViewModel) this.viewModel$delegate.getValue()).groupsLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
    }
}
