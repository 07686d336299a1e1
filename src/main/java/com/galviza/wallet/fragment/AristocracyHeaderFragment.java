/*
 * One aristocracy level's header in the upper pager: the level's badge, whether the user owns
 * it, and the user's avatar in the owned or not-owned frame. The level is its index in the list
 * (argument "arg_type"); the list comes from the activity's AristocracyViewModel and the avatar
 * from the signed-in user.
 */
package com.galviza.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galviza.framework.base.FwApp;
import com.galviza.wallet.databinding.FragmentAristocracyHeaderBinding;
import com.galviza.wallet.viewmodel.AristocracyViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.observer.ObserverDispatcher;
import app.observer.ObserverDispatcher2;
import app.user.UserInfoService;

public final class AristocracyHeaderFragment extends Fragment {
    /**
     * The index of this header's level in the aristocracy list.
     */
    public int argType;
    public FragmentAristocracyHeaderBinding binding;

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
        binding = FragmentAristocracyHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AristocracyViewModel viewModel = new ViewModelProvider(requireActivity(),
                new AristocracyViewModel.Factory(FwApp.application)).get(AristocracyViewModel.class);
        viewModel.aristocracyList.observe(getViewLifecycleOwner(), new ObserverDispatcher2(this));
        UserInfoService.INSTANCE.getUserInfoLiveData().observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
    }
}
