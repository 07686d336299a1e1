/*
 * One aristocracy level's page in the aristocracy pager: the level's privileges (welfare to
 * collect, customer service to contact), its price and the buy or subscribe button. The page's
 * level is its index in the list (argument "arg_type"); the list comes from the activity's
 * AristocracyViewModel, and ObserverDispatcher shows the item of that index.
 */
package com.galviza.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.galviza.framework.base.FwApp;
import com.galviza.wallet.adapter.AristocracyAdapter;
import com.galviza.wallet.api.AristocracyListItem;
import com.galviza.wallet.databinding.FragmentAristocracyBinding;
import com.galviza.wallet.viewmodel.AristocracyViewModel;

import app.observer.ObserverDispatcher;
import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import ui.handlers.ViewClickHandler;

public final class AristocracyFragment extends Fragment {
    public static int version = 0;

    /**
     * The index of this page's level in the aristocracy list.
     */
    public int argType;
    /**
     * The level shown, set by the list observer; null until the list arrives.
     */
    public AristocracyListItem item;
    /**
     * Rows of the level's privileges: a row tap does nothing, a welfare or contact button runs
     * AristocracyDetailClickHandler.
     */
    public final AristocracyAdapter adapter = new AristocracyAdapter(AristocracyDetailNoOpHandler.INSTANCE,
            new AristocracyDetailClickHandler(this));
    @Nullable
    public FragmentAristocracyBinding binding;

    private final Lazy<AristocracyViewModel> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            JvmClassMappingKt.getKotlinClass(AristocracyViewModel.class), new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    return requireActivity().getViewModelStore();
                }
            }, new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    return new AristocracyViewModel.Factory(FwApp.application);
                }
            });

    public final AristocracyViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            argType = arguments.getInt("arg_type");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAristocracyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setAdapter(adapter);
        binding.actionButton.setOnClickListener(new ViewClickHandler(this));
        getViewModel().aristocracyList.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
