/*
 * Shows two auto-scrolling banner carousels for a voice room, each paired with its own page
 * indicator. onCreate hands ActiveSearchTask the pos and roomId arguments together with
 * ActiveViewModel. onViewCreated then observes the model's banners and secondaryBanners with
 * ObserverDispatcher and ObserverDispatcher2, each given this fragment. It also configures both
 * carousel and indicator pairs through setupBannerView and subscribes to ProfileEvent on RxBus.
 * onCreateView returns the root of the binding held by binding$delegate.
 */
package com.galviza.func.lantaren.ui.widget.active;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.h_2;
import androidx.fragment.app.i_2;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;
import com.galviza.func.lantaren.databinding.FragmentActiveBinding;
import com.galviza.func.lantaren.widget.bean.BannerBean;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.indicator.IndicatorView;

import app.util5.RxBus;
import event.ProfileEvent;
import app.britenex.home.EventDispatcher;
import app.storage.ImageLoader;
import app.observer.ObserverDispatcher;
import app.observer.ObserverDispatcher2;
import kotlin.Lazy;
import ps.g_2;
import active.ActiveSearchTask;
import app.user2.ItemClickListener;
import app.util6.AppUtils;
import kotlin.jvm.JvmClassMappingKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

@Route(path = "/LantaRen/ViewBindingFragment")
public final class ActiveFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * An id-to-view cache used by _$_findCachedViewById; it is cleared in onDestroyView so no
     * entry outlives its view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Inflates fragment_active without a parent and checks the four required children in order. id
     * tracks the child being checked, so the exception names the first one missing: a layout
     * without indicator_view1 fails naming that resource. The root must be a LinearLayoutCompat.
     */
    public final Lazy binding$delegate = g_2.b(() -> {
        View view = getLayoutInflater().inflate(R.layout.fragment_active, null, false);
        int id = R.id.banner_view_1;
        BannerViewPager bannerView1 = (BannerViewPager) ViewBindings.findChildViewById(view, R.id.banner_view_1);
        if (bannerView1 != null) {
            id = R.id.banner_view_2;
            BannerViewPager bannerView2 = (BannerViewPager) ViewBindings.findChildViewById(view, R.id.banner_view_2);
            if (bannerView2 != null) {
                id = R.id.indicator_view1;
                IndicatorView indicatorView1 = (IndicatorView) ViewBindings.findChildViewById(view, R.id.indicator_view1);
                if (indicatorView1 != null) {
                    id = R.id.indicator_view2;
                    IndicatorView indicatorView2 = (IndicatorView) ViewBindings.findChildViewById(view, R.id.indicator_view2);
                    if (indicatorView2 != null) {
                        return new FragmentActiveBinding((LinearLayoutCompat) view, bannerView1, bannerView2, indicatorView1, indicatorView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    public final kotlin.Lazy commonViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(LantaRenCommonViewModel.class),
            () -> h_2.a(this, "requireActivity()", "requireActivity().viewModelStore"),
            () -> i_2.a(this, "requireActivity()"));
    /**
     * pageTitle and pageSubtitle take the common model's current room title and room id and fall
     * back to an empty string when those values are null.
     */
    public final Lazy pageTitle$delegate = g_2.b(() -> {
        String value = ((LantaRenCommonViewModel) this.commonViewModel$delegate.getValue()).roomTitle.getValue();
        return value == null ? "" : value;
    });
    public final Lazy pageSubtitle$delegate = g_2.b(() -> {
        String value = ((LantaRenCommonViewModel) this.commonViewModel$delegate.getValue()).roomId.getValue();
        return value == null ? "" : value;
    });
    /**
     * pos and roomId come from the fragment arguments; a missing bundle or key yields "", and that
     * empty string is what ActiveSearchTask receives.
     */
    public final Lazy position$delegate = g_2.b(() -> {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("pos");
            if (string != null) {
                return string;
            }
        }
        return "";
    });
    public final Lazy roomId$delegate = g_2.b(() -> {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("roomId");
            if (string != null) {
                return string;
            }
        }
        return "";
    });
    // The view model is scoped to this fragment itself
    public final kotlin.Lazy activeViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(ActiveViewModel.class),
            () -> getViewModelStore(), null);

    /**
     * Binds each banner page: it loads the bean's image into iv_active_ic and sends clicks on the
     * page root to ItemClickListener, along with the fragment, bean, holder and this adapter. A
     * null bean loads a null image URL. g returns active_normal_layout for every view type.
     */
    public final class SimpleAdapter extends BaseBannerAdapter {
        @Override
        public void f(BaseViewHolder holder, Object data, int position, int pageSize) {
            BannerBean bannerBean = (BannerBean) data;
            View itemView = holder.itemView;
            AppCompatImageView ivActiveIc = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.iv_active_ic);
            if (ivActiveIc == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.iv_active_ic);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The page root itself is cast, so active_normal_layout must have a FrameLayout as its
            // root.
            FrameLayout layout = (FrameLayout) itemView;
            ImageLoader.loadImage(ivActiveIc, bannerBean == null ? null : bannerBean.getImage(), 0, 0, 6);
            ActiveFragment fragment = ActiveFragment.this;
            layout.setOnClickListener(new ItemClickListener(fragment, bannerBean, holder, this));
        }

        @Override
        public int g(int viewType) {
            return R.layout.active_normal_layout;
        }

    }

    public final FragmentActiveBinding getBinding() {
        return (FragmentActiveBinding) binding$delegate.getValue();
    }

    public final String getRoomId() {
        return (String) roomId$delegate.getValue();
    }

    public final ActiveViewModel getActiveViewModel() {
        return (ActiveViewModel) this.activeViewModel$delegate.getValue();
    }

    /**
     * Configures one carousel together with its indicator; onViewCreated calls it once for each
     * pair. The carousel is registered as an observer of the fragment's own lifecycle rather than
     * the view's, and it starts with an empty ArrayList as its data.
     */
    public final void setupBannerView(BannerViewPager<BannerBean> bannerView, final IndicatorView indicatorView) {

        bannerView.h.a().j = 500;
        bannerView.h(10000);
        bannerView.h.a().i = 8;

        getLifecycle().addObserver(bannerView);
        bannerView.j = new SimpleAdapter();
        bannerView.c(new ArrayList());
        // Page events are forwarded to the indicator by hand, so each indicator follows only its
        // own carousel's offset and selection; scroll-state changes are ignored.
        bannerView.k = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        // Unselected dots use color_ff_30 and the selected dot white. Sizes go through
        // AppUtils.dipToPx: normalWidth 4 dp, checkWidth 6 dp, size 4 dp and gap 2 dp.
        fr.a_2 iStyle = indicatorView.a;
        iStyle.b = 4;
        iStyle.c = 4;
        int normalColor = indicatorView.getResources().getColor(R.color.color_ff_30);
        int checkColor = indicatorView.getResources().getColor(R.color.white);
        indicatorView.a.e = normalColor;
        indicatorView.a.f = checkColor;
        float normalWidth = AppUtils.dipToPx(4);
        float checkWidth = AppUtils.dipToPx(6);
        indicatorView.a.i = normalWidth;
        indicatorView.a.j = checkWidth;
        float size = AppUtils.dipToPx(4);
        indicatorView.a.h = size;
        float gap = AppUtils.dipToPx(2);
        indicatorView.a.g = gap;

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Running this in onCreate means one search per fragment instance, not one per view
        // recreation. The task receives position, roomId and the model, and goes to it.g_2.f
        // together with the model's viewModelScope.
        ActiveViewModel viewModel = getActiveViewModel();
        String position = (String) position$delegate.getValue();
        String roomId = getRoomId();
        it.g_2.f(ViewModelKt.getViewModelScope(viewModel), null, null, new ActiveSearchTask(position, roomId, viewModel, null), 3, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is ignored because the binding was inflated with no parent; the fragment
        // framework attaches the returned root itself.
        LinearLayoutCompat root = getBinding().root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both observers are bound to the view lifecycle, so updates stop when the view is
        // destroyed and start again with the next view.
        getActiveViewModel().banners.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        getActiveViewModel().secondaryBanners.observe(getViewLifecycleOwner(), new ObserverDispatcher2(this));

        BannerViewPager<BannerBean> fragmentBinding = getBinding().bannerView1;
        IndicatorView indicatorView1 = getBinding().indicatorView1;
        setupBannerView(fragmentBinding, indicatorView1);

        BannerViewPager<BannerBean> bannerViewPager = getBinding().bannerView2;
        IndicatorView indicatorView2 = getBinding().indicatorView2;
        setupBannerView(bannerViewPager, indicatorView2);

        ThreadPoolExecutor executor = RxBus.ioPool;
        // Each ProfileEvent from the RxBus singleton goes to an EventDispatcher built with this
        // fragment, and the resulting subscription is handed to addDisposable.
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(ProfileEvent.class)
                .f(new EventDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        View view;
        Map<Integer, View> map = this.viewCache;
        View view2 = map.get(Integer.valueOf(i));
        if (view2 == null) {
            View view3 = getView();
            if (view3 == null || (view = view3.findViewById(i)) == null) {
                view = null;
            } else {
                map.put(Integer.valueOf(i), view);
            }
        } else {
            view = view2;
        }
        return view;
    }
}
