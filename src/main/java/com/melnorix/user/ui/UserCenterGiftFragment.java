/*
 * Builds a user-centre panel that stacks two cards in llDoor: a room card, and a gift-collection
 * card whose RecyclerView shows gifts in a four-column grid. The root binding, the card factory
 * and the view model are all created lazily on first access. onCreateView returns the inflated
 * root, and onViewCreated then inflates each card through the factory's inflater, adds it with the
 * factory's layout params and stores its binding in a field. The view model comes from the parent
 * fragment, so this fragment observes the roomInfo and giftList data published there instead of
 * owning that data.
 */
package com.melnorix.user.ui;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks.SwitchingObserver;
import app.user2.ItemLayoutParamsHolder;
import app.group.ClickDispatcher;
import app.home.listeners.LiveDataObserver;
import app.util6.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnorix.user.adapter.UserGiftsAdapter;
import com.melnorix.user.databinding.FragmentUserCenterGiftBinding;
import com.melnorix.user.databinding.LayoutItemFlowCardBinding;
import com.melnorix.user.viewmodel.UserCenterViewModel;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Registered with ARouter under this path, so it can be created by a path lookup instead of by
 * direct construction.
 */
@Route(path = "/user/UserCenterGiftFragment")
public final class UserCenterGiftFragment extends MultiFragment {
    public static final int defaultIndex = 0;
    /**
     * Inflated on the first getBinding() call and then kept for the fragment's lifetime, so every
     * onCreateView returns the same root view.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInitializer());
    /**
     * Built on first use from this fragment's layout inflater; both cards share its inflater and
     * its layoutParams.
     */
    public final Lazy cardFactory$delegate = LazyKt.lazy(new CardFactoryInitializer());
    /**
     * Resolved lazily against requireParentFragment(), so the first getViewModel() call throws if
     * this fragment is not nested in a parent fragment. Otherwise it shares the parent's
     * UserCenterViewModel instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    /**
     * Assigned in onViewCreated; getGiftCardBinding() throws until then.
     */
    public LayoutItemFlowCardBinding giftCardBinding;
    /**
     * Holds the room card's binding once onViewCreated has inflated it; it is null before that.
     */
    public LayoutItemFlowCardBinding roomCardBinding;

    public final FragmentUserCenterGiftBinding getBinding() {
        return (FragmentUserCenterGiftBinding) this.binding$delegate.getValue();
    }

    public final ItemLayoutParamsHolder getCardFactory() {
        return (ItemLayoutParamsHolder) this.cardFactory$delegate.getValue();
    }

    public final UserCenterViewModel getViewModel() {
        return (UserCenterViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Ignores the container and saved state and returns the lazily inflated root. That root was
     * inflated without a parent, so the fragment manager attaches it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FrameLayout frameLayout = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }

    /**
     * Order matters: both cards must be added and their bindings stored before the grid setup,
     * because getGiftCardBinding() throws while giftCardBinding is unset.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LinearLayout llDoor = getBinding().llDoor;
        // Empty drawable used as spacing between the cards
        int dividerSize = AppUtils.dipToPx(4);
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(1, dividerSize);
        llDoor.setDividerDrawable(divider);
        // The value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the 4dp gap appears only between the
        // two cards, never before the first or after the last.
        llDoor.setShowDividers(2);
        LinearLayout linearLayout = getBinding().llDoor;
        ItemLayoutParamsHolder cardFactory = getCardFactory();
        String string = FwApp.appContext.getResources().getString(R.string.user_room);
        if (string == null) {
            string = "";
        }
        String str = string;
        Objects.requireNonNull(cardFactory);
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter("", "subTitle");
        // The room card gets the localized room title and an empty subtitle, and it is the only
        // card given a click listener here.
        LayoutItemFlowCardBinding inflate = LayoutItemFlowCardBinding.inflate(cardFactory.inflater);
        inflate.header.tvTitle.setText(str);
        inflate.header.tvSubTitle.setText("");
        inflate.rootView.setOnClickListener(new ClickDispatcher(this));
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.roomCardBinding = inflate;
        // Added first, so the room card sits above the gift card.
        linearLayout.addView(inflate.rootView, getCardFactory().itemParams);
        LinearLayout linearLayout2 = getBinding().llDoor;
        ItemLayoutParamsHolder cardFactory2 = getCardFactory();
        String string2 = FwApp.appContext.getResources().getString(R.string.user_gifts_collection);
        if (string2 == null) {
            string2 = "";
        }
        String str2 = string2;
        Objects.requireNonNull(cardFactory2);
        Intrinsics.checkNotNullParameter(str2, "title");
        LayoutItemFlowCardBinding inflate2 = LayoutItemFlowCardBinding.inflate(cardFactory2.inflater);
        inflate2.header.tvTitle.setText(str2);
        // The value 8 is View.GONE: the gift card removes its subtitle and arrow from the layout
        // instead of leaving them blank.
        inflate2.header.tvSubTitle.setVisibility(8);
        inflate2.header.ivArrow.setVisibility(8);
        Intrinsics.checkNotNullParameter(inflate2, "<set-?>");
        this.giftCardBinding = inflate2;
        linearLayout2.addView(inflate2.rootView, getCardFactory().itemParams);
        // Registered only after both card bindings are assigned. It is tied to the view lifecycle,
        // so updates stop once the view is destroyed.
        getViewModel().userInfo.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
        // The span count 4 must match the divisor in the item decoration below, or the extra top
        // spacing lands on the wrong rows.
        getGiftCardBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        UserGiftsAdapter userGiftsAdapter = new UserGiftsAdapter();
        getGiftCardBinding().recyclerView.setAdapter(userGiftsAdapter);
        getGiftCardBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Integer division gives the row index. With 4 columns, position 3 gives 0 (first
                // row, no offset) and position 5 gives 1 (second row, 12dp above it), so spacing
                // appears only between rows.
                if (i / 4 > 0) {
                    rect.top = AppUtils.dipToPx(12);
                }
            }
        });
        // The same adapter instance that was set on the grid is passed to this observer, together
        // with the fragment.
        getViewModel().gifts.observe(getViewLifecycleOwner(), new SwitchingObserver(userGiftsAdapter, this));
    }

    /**
     * Returns the gift card binding, or throws through throwUninitializedPropertyAccessException
     * when called before onViewCreated has assigned it.
     */
    public final LayoutItemFlowCardBinding getGiftCardBinding() {
        LayoutItemFlowCardBinding layoutItemFlowCardBinding = this.giftCardBinding;
        if (layoutItemFlowCardBinding != null) {
            return layoutItemFlowCardBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("giftBinding");
        throw null;
    }

    public final class BindingInitializer extends Lambda<FragmentUserCenterGiftBinding> implements Function0<FragmentUserCenterGiftBinding> {
        public BindingInitializer() {
            super(0);
        }

        @Override
        public final FragmentUserCenterGiftBinding invoke() {
            // Inflates without a parent and without attaching, then requires ll_door. If ll_door
            // is missing, a NullPointerException naming that resource is raised.
            View inflate = UserCenterGiftFragment.this.getLayoutInflater().inflate(R.layout.fragment_user_center_gift, (ViewGroup) null, false);
            int i = R.id.ll_door;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_door);
            if (linearLayout != null) {
                return new FragmentUserCenterGiftBinding((FrameLayout) inflate, linearLayout);
            }
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class CardFactoryInitializer extends Lambda<ItemLayoutParamsHolder> implements Function0<ItemLayoutParamsHolder> {
        public CardFactoryInitializer() {
            super(0);
        }

        @Override
        public final ItemLayoutParamsHolder invoke() {
            LayoutInflater layoutInflater = UserCenterGiftFragment.this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            return new ItemLayoutParamsHolder(layoutInflater);
        }
    }

    public final class ViewModelInitializer extends Lambda<UserCenterViewModel> implements Function0<UserCenterViewModel> {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public final UserCenterViewModel invoke() {
            return (UserCenterViewModel) new ViewModelProvider(UserCenterGiftFragment.this.requireParentFragment()).get(UserCenterViewModel.class);
        }
    }
}
