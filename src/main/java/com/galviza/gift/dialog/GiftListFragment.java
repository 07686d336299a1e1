/*
 * One tab of the gift panel: the tab's gifts (the GiftTabList at tabIndex of the view model's
 * tabList) in pages of eight, with page dots. The pages are filled once, when the tab list first
 * arrives (ObserverDispatcher). Free-gift counts from FreeGiftManager refresh the pages' counts;
 * while a page holds a free gift (autoRefreshEnabled) the pages' timers are refreshed every
 * second. The gift picked here becomes the view model's selectedGift.
 */
package com.galviza.gift.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.h_2;
import androidx.fragment.app.i_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;
import com.galviza.gift.data.Gift;
import com.galviza.gift.databinding.FragmentGiftBinding;
import com.galviza.gift.databinding.LayoutGiftPageBinding;
import com.galviza.gift.widght.GiftGroupView;

import java.util.ArrayList;
import java.util.List;

import app.freegift.FreeGiftManager;
import app.observer.ObserverDispatcher;
import app.observer.ObserverDispatcher2;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class GiftListFragment extends Fragment {
    public FragmentGiftBinding binding;
    public String roomId;
    public int tabIndex;
    public int giftType;
    /** Each inner list is one page of up to eight gifts; the page adapter reads this list. */
    public final ArrayList<ArrayList<Gift>> giftGroups = new ArrayList<>();
    /** Set when the tab holds a free gift, whose timer is refreshed every second. */
    public boolean autoRefreshEnabled;
    public Gift selectedGift;

    public final Lazy commonViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LantaRenCommonViewModel.class),
            () -> h_2.a(this, "requireActivity()", "requireActivity().viewModelStore"), () -> i_2.a(this, "requireActivity()"));
    public final Lazy giftViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GiftDialogViewModel.class),
            () -> h_2.a(this, "requireActivity()", "requireActivity().viewModelStore"),
            () -> new GiftDialogViewModel.Factory(roomId, giftType, (LantaRenCommonViewModel) commonViewModel.getValue()));

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            if (binding != null && autoRefreshEnabled) {
                RecyclerView.Adapter<?> adapter = binding.viewPager.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "time");
                }
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public final GiftDialogViewModel getGiftViewModel() {
        return (GiftDialogViewModel) giftViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getString("ARG_ROOM_ID");
            tabIndex = arguments.getInt("ARG_TAB_INDEX");
            giftType = arguments.getInt("ARG_GIFT_TYPE");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGiftBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GiftPageAdapter adapter = new GiftPageAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(10);
        binding.indicator.setViewPager(binding.viewPager);
        adapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());
        getGiftViewModel().tabList.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        FreeGiftManager.INSTANCE.getGiftCountsLiveData().observe(getViewLifecycleOwner(), new ObserverDispatcher2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        getGiftViewModel().selectedGift.setValue(selectedGift);
        handler.post(timerTick);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(timerTick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** One page of gifts per giftGroups entry; a gift picked on any page clears the others. */
    public final class GiftPageAdapter extends RecyclerView.Adapter<GiftPageAdapter.PageHolder> implements GiftGroupView.OnSelectListener {
        private RecyclerView recyclerView;

        final class PageHolder extends RecyclerView.ViewHolder {
            final LayoutGiftPageBinding page;

            PageHolder(LayoutGiftPageBinding page) {
                super(page.rootView);
                this.page = page;
            }
        }

        @Override
        public int getItemCount() {
            return giftGroups.size();
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(LayoutGiftPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            this.recyclerView = recyclerView;
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            ArrayList<Gift> gifts = giftGroups.get(position);
            holder.page.secondGroup.setData(gifts);
            holder.page.secondGroup.setOnSelectListener(this);
            // the first gift of the first page is picked while nothing is
            if (selectedGift == null && position == 0 && !gifts.isEmpty()) {
                holder.page.secondGroup.setSelect(gifts.get(0));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
                return;
            }
            for (Object payload : payloads) {
                if ("count".equals(payload)) {
                    holder.page.secondGroup.refreshCounts();
                } else if ("time".equals(payload)) {
                    holder.page.secondGroup.updateTimers();
                }
            }
        }

        @Override
        public void onSelect(Gift gift, boolean byUser) {
            if (byUser) {
                getGiftViewModel().sendReport("gift_dialog_click_gift", gift == null ? null : gift.getPurchaseId());
            }
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                getGiftViewModel().selectedGift.setValue(gift);
            }
            selectedGift = gift;
            if (recyclerView == null) {
                return;
            }
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child instanceof GiftGroupView) {
                    ((GiftGroupView) child).clearSelection();
                }
            }
        }
    }
}
