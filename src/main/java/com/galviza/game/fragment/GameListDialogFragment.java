/*
 * Shows the game list in a room dialog page. It shares two view models kept in the hosting
 * activity's store: LantaRenCommonViewModel for the room title and id, and a GameCenterViewModel
 * built with source "0". When the view is created, it sends a room_game_dialog_show report,
 * attaches the GameListAdapter and observes gameList against the view lifecycle. Item clicks go
 * through GameDialogItemClickHandler and GameDialogClickAction, which call onGameClick with
 * fromRoom true.
 */
package com.galviza.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;
import com.galviza.game.adapter.GameListAdapter;
import com.galviza.game.databinding.DialogGameListBinding;
import com.galviza.britenex.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.observer.ObserverDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

@Route(path = "/game_func/GameListDialogFragment")
public final class GameListDialogFragment
extends Fragment {
    public static final int DEFAULT_PARAM = 0;
    public DialogGameListBinding binding;
    /**
     * Scoped to the activity, so fragments in the same activity that ask the activity store for
     * LantaRenCommonViewModel get this same instance.
     */
    public final Lazy commonViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LantaRenCommonViewModel.class), new GameListDialogFragment$ViewModelStoreProvider2(this), new GameListDialogFragment$ActivityProvider2(this));
    public final Lazy gameCenterViewModel;
    public final Lazy adapter;

    public final LantaRenCommonViewModel getCommonViewModel() {
        return (LantaRenCommonViewModel)this.commonViewModel.getValue();
    }

    public GameListDialogFragment() {
        Function0 factoryProducer = GameListDialogFragment$GameCenterViewModelFactory.INSTANCE;
        // The factory is used only when the activity store holds no GameCenterViewModel yet; an
        // existing one is reused with whatever source it was built with.
        this.gameCenterViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameCenterViewModel.class), new GameListDialogFragment$ViewModelStoreProvider(this), factoryProducer != null ? factoryProducer : new GameListDialogFragment$ActivityProvider(this));
        this.adapter = LazyKt.lazy(() -> new GameListAdapter(new GameDialogItemClickHandler(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_game_list, container, false);
        // id follows the view being checked, so the exception names the first missing child:
        // bt18_70_f first, then list.
        int id = R.id.bt18_70_f;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.list;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                this.binding = new DialogGameListBinding((LinearLayoutCompat)view, textView, recyclerView);
                View root = this.binding.getRoot();
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String eventName = "room_game_dialog_show";
        // Reads the room title and id as they are when the view is created; either may be null if
        // it has not been set yet.
        new ReportBuilder().eventName(eventName).refer(this.getCommonViewModel().roomTitle.getValue()).itemId(this.getCommonViewModel().roomId.getValue()).send();
        // binding was assigned in onCreateView, which the fragment lifecycle runs before
        // onViewCreated.
        DialogGameListBinding dialogGameListBinding = this.binding;
        dialogGameListBinding.list.setAdapter((GameListAdapter)this.adapter.getValue());
        ((GameCenterViewModel)this.gameCenterViewModel.getValue()).gameList.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this));
    }
}
