/*
 * Bottom sheet that shows a room's ranking as a web page, taking up 80% of the screen height. The
 * RoomInfo comes from the "roomInfo" argument and is read lazily by RoomInfoReader; its
 * roomSystemId builds the ranking URL passed to a single WebViewFragment inside a ViewPager2.
 * MicEvent bus events are subscribed in onCreate and kept in the disposables set until onDestroy.
 * Because there is one page only, paging by swipe and the tab strip are switched off.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import app.newbie.ViewClickListener;
import com.galviza.audiolive.common.fragment.WebViewFragment;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FragmentRankDialogBinding;
import com.galviza.britenex.R;
import app.util8.CommonUtils;
import app.britenex.home.EventDispatcher;
import errors.ErrorHandlers;
import event.MicEvent;
import kotlin.jvm.functions.Function0;
import app.gameconfig.WebUrls;
import kotlin.LazyKt;
import kotlin.Lazy;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import reactive.RxFunctions;
import kotlin.jvm.internal.Lambda;
import app.util5.RxBus;
import app.util5.ScreenUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 房间排行榜
 */
public final class RankDialogFragment extends BaseBottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    // The bus subscriptions of this sheet, created on first use and disposed with the fragment
    public CompositeDisposable disposables;
    /**
     * getBinding reads the binding BindingInflater produces, and onCreateView returns its root.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInflater());
    /**
     * Read once in onViewCreated to build the ranking URL.
     */
    public final Lazy roomInfo$delegate = LazyKt.lazy(new RoomInfoReader());

    /**
     * Inflates the layout and binds its required child views.
     */
    private final class BindingInflater extends Lambda implements Function0 {

        BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated detached; the root must be a ConstraintLayout for the cast below.
            View view = RankDialogFragment.this.getLayoutInflater().inflate(
                    R.layout.fragment_rank_dialog, null, false);
            CustomTabLayout ctl = requireChild(view, R.id.ctl);
            AppCompatImageView ivClose = requireChild(view, R.id.iv_close);
            TextView tvTitle = requireChild(view, R.id.tv_title);
            ViewPager2 vp2 = requireChild(view, R.id.vp2);
            return new FragmentRankDialogBinding((ConstraintLayout) view, ctl, ivClose, tvTitle, vp2);
        }

        /**
         * A layout missing any of the four ids fails here with the resource name in the message.
         */
        private <T extends View> T requireChild(View root, int id) {
            T child = ViewBindings.findChildViewById(root, id);
            if (child == null) {
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return child;
        }
    }

    private final class RoomInfoReader extends Lambda implements Function0 {

        RoomInfoReader() {
            super(0);
        }

        @Override
        public Object invoke() {
            Bundle arguments = RankDialogFragment.this.getArguments();
            // Null when the fragment has no arguments; a bundle without the "roomInfo" key also
            // yields null.
            return arguments == null ? null : (RoomInfo)arguments.getParcelable("roomInfo");
        }
    }

    @Override                    
    public int getScreenHeight() {
        // The product is truncated toward zero: a 2000 px screen gives 1600.0 and then 1600, and
        // 1999 px gives 1599.2 and then 1599.
        return (int) ((double) ScreenUtils.screenHeight(this.requireContext()) * 0.8);
    }

    public final FragmentRankDialogBinding getBinding() {
        return (FragmentRankDialogBinding) this.binding$delegate.getValue();
    }

    @Override                    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate, so it stays for the fragment's whole life, not only while its
        // view exists.
        Disposable subscription = RxBus.SingletonHolder.INSTANCE.observeEvents(MicEvent.class).subscribe(new EventDispatcher(this), ErrorHandlers.defaultHandler, RxFunctions.emptyAction, RequestMax.INSTANCE);
        // The set is created on first use, then the subscription is added so it can be disposed
        // with the others.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    @Override                    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override                    
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override                    
    public void onStart() {
        super.onStart();
    }

    @Override                    
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ViewPager2 pager = getBinding().viewPager;
        FmPagerAdapter mAdapter = new FmPagerAdapter(this);
        Fragment[] fragments = new Fragment[1];
        RoomInfo roomInfo = (RoomInfo) this.roomInfo$delegate.getValue();
        // The id is boxed into String.valueOf(Object), so a missing room or id gives the text
        // "null" instead of throwing.
        String url = (String) WebUrls.rankingListUrl.invoke(String.valueOf(roomInfo == null ? null : roomInfo.roomSystemId));
        Fragment webFragment = new WebViewFragment();
        Bundle args = new Bundle();
        // WebViewFragment receives the URL as param1 and null as param2.
        args.putString("param1", url);
        args.putString("param2", null);
        webFragment.setArguments(args);
        fragments[0] = webFragment;
        // The adapter holds exactly one fragment, the web page.
        mAdapter.setFragments(CommonUtils.newArrayListOf(fragments));
        pager.setAdapter(mAdapter);
        getBinding().imageView.setOnClickListener(new ViewClickListener(this));
        // Overscroll mode 2 is OVER_SCROLL_NEVER; together with disabled user input the single
        // page cannot be dragged.
        getBinding().viewPager.setOverScrollMode(2);
        getBinding().viewPager.setUserInputEnabled(false);
        // The tab strip is GONE (8) since there is one page only.
        getBinding().tabLayout.setVisibility(8);
    }

    @Override                    
    public void _$_clearFindViewByIdCache() {
        // Called from onDestroyView so cached views of a destroyed hierarchy are dropped.
        cachedViews.clear();
    }
}
