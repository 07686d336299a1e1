/*
 * Shows the paged conversation list with pull-to-refresh. The binding, the view model and the
 * adapter are each built lazily and cached. onCreate forces the binding and the adapter, wires up
 * the list and launches three lifecycle-scoped jobs that are given this fragment; onCreateView
 * only returns the root inflated earlier. The view model comes from this fragment's own store,
 * through a factory built with this fragment.
 */
package com.galviza.message.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.message.databinding.FragmentConversationBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.FixDragLayout;

import app.message.conversation.LoadStateCollectionJob;
import app.message.conversation.PagingDataSubmitJob;
import app.message.conversation.RefreshScrollJob;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.TokenCompleteListener;

@Route(path = "/message/ConversationFragment")

public final class ConversationFragment extends BaseFragment {
    /**
     * Lazy holders: the first getValue on each runs its producer once, and later calls return the
     * cached result.
     */
    public final Lazy viewModel;
    public final Lazy binding;
    public final Lazy adapter;

    class BindingInflater extends Lambda implements Function0{

        BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            int id;
            // Inflated without a parent, so the root carries no layout params from a container.
            View rootView = getLayoutInflater().inflate(R.layout.fragment_conversation, null, false);
            // id always holds the last lookup tried, so the exception names the view that was
            // missing. For example, if the list is found but the swipe layout is not, id is
            // R.id.swipe_refresh when the message is built.
            id = R.id.list;
            final RecyclerView conversationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (conversationList != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    return new FragmentConversationBinding((FixDragLayout) rootView, conversationList,
                            refreshLayout);
                }
            }
            String resourceName1 = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName1));

        }
    }


    class ViewModelFactoryProvider extends Lambda implements Function0 {

        ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Object o = new ConversationViewModel.Factory("param", ConversationFragment.this);
            return o;
        }
    }

    public ConversationFragment() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider();
        // The store comes from this fragment itself, so the view model is scoped to the fragment
        // and not to its activity.
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(new FragmentProvider(this));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConversationViewModel.class), storeProvider, factoryProducer);
        this.binding = LazyKt.lazy(new BindingInflater());
        this.adapter = LazyKt.lazy(ListAdapterFactory.INSTANCE);
    }


    public static final int DEFAULT_VALUE = 0;

    public final FragmentConversationBinding getBinding() {
        return (FragmentConversationBinding) this.binding.getValue();
    }

    public final ConversationListAdapter getAdapter() {
        return (ConversationListAdapter) this.adapter.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling getBinding here inflates the layout, so the views already exist in onCreate,
        // before onCreateView hands back the root.
        this.getBinding().conversationList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.getBinding().conversationList.setAdapter(this.getAdapter());
        // Each job runs in the lifecycle scope, so it only proceeds while the lifecycle is at
        // least CREATED and is cancelled when the fragment is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new LoadStateCollectionJob(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new PagingDataSubmitJob(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new RefreshScrollJob(this, null));
        this.getBinding().refreshLayout.setOnRefreshListener(new TokenCompleteListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached root instead of inflating with the given inflater, so the container
        // argument is never used.
        FixDragLayout root = this.getBinding().dragLayout;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setLoadService(LoadSir.getDefault().register(this.getBinding().conversationList));
        // With no item animator, rows change without animation when paged updates rebind them.
        this.getBinding().conversationList.setItemAnimator(null);
    }
}
