/*
 * Shows the aristocracy page and wires its data sources. The view binding and two activity-scoped
 * view models are created lazily on first access. onViewCreated registers the load service, an
 * app-bar offset listener, a bus subscription for CountRequest events and four LiveData observers,
 * and only then asks for the aristocracy list; onReload asks again for both the list and the pay
 * channels. The nested page-change callback copies one pager's scrolling onto another pager
 * through fake drags and keeps the tab layout in step with page selection.
 */
package com.galviza.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.news.football.activity.EventReporter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.RatioLayout;
import com.galviza.wallet.databinding.FragmentAristocracyParentBinding;
import com.galviza.wallet.viewmodel.AristocracyViewModel;
import com.galviza.wallet.viewmodel.PayChannelViewModel;

import app.follow.ui.AppBarOffsetListener;

import lantaren.request.CountRequest;

import app.wallet.callbacks.AristocracyObserver;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import app.observer.ObserverDispatcher;
import app.observer.RoomEventConsumer;

import app.callback3.ResponseHandler;

import app.callbacks.SwitchingObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * The router can build this fragment from the path string, so callers need no class reference to
 * it.
 */
@Route(path = "/wallet/AristocracyParentFragment")
public final class AristocracyParentFragment extends BaseFragment {

	public static final int INITIAL_TAB_INDEX = 0;

	/**
	 * Inflated by ViewBindingInflater on the first getValue and then kept for the life of this
	 * fragment instance. If the layout lacks a required child, inflation throws a
	 * NullPointerException that names the missing id.
	 */
	public final Lazy binding = LazyKt.lazy(new ViewBindingInflater(this));
	/**
	 * Scoped to the host activity's ViewModelStore with its default factory, so other fragments of
	 * the same activity that ask for PayChannelViewModel this way get the same instance.
	 */
	public final Lazy payChannelViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PayChannelViewModel.class), new Function0<ViewModelStore>() {
		@Override
		public ViewModelStore invoke() {
			return AristocracyParentFragment.this.requireActivity().getViewModelStore();
		}
	}, new Function0<ViewModelProvider.Factory>() {
		@Override
		public ViewModelProvider.Factory invoke() {
			return AristocracyParentFragment.this.requireActivity().getDefaultViewModelProviderFactory();
		}
	});
	/**
	 * Also activity-scoped, but created by AristocracyViewModel.Factory with the application
	 * object instead of the activity's default factory.
	 */
	public final Lazy aristocracyViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AristocracyViewModel.class), new Function0<ViewModelStore>() {
		@Override
		public ViewModelStore invoke() {
			return AristocracyParentFragment.this.requireActivity().getViewModelStore();
		}
	}, new Function0<ViewModelProvider.Factory>() {
		@Override
		public ViewModelProvider.Factory invoke() {
			return new AristocracyViewModel.Factory(FwApp.application);
		}
	});

	public final ArrayList<AristocracyFragment> aristocracyFragments = new ArrayList<>();
	public final ArrayList<Fragment> fragments = new ArrayList<>();

	/**
	 * The first call, from onCreateView or onViewCreated, is what inflates the layout.
	 */
	public final FragmentAristocracyParentBinding getBinding() {
		return (FragmentAristocracyParentBinding)this.binding.getValue();
	}

	public final AristocracyViewModel getAristocracyViewModel() {
		return (AristocracyViewModel)this.aristocracyViewModel.getValue();
	}

	@Override
	public void _$_clearFindViewByIdCache() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = this.getArguments();
		if(arguments != null) {
			arguments.getString("param1");
			arguments.getString("param2");
		}

		// Sent from onCreate rather than onViewCreated, so it fires once per fragment instance and
		// not again when only the view is rebuilt.
		EventReporter.sendEvent("me_aristoc_page_show");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return this.getBinding().getRoot();
	}

	@Override
	public void onReload(View view) {
		// Results come back through the observers registered in onViewCreated, so this path needs
		// no handling of its own.
		this.getAristocracyViewModel().initAristocracyList();
		((PayChannelViewModel)this.payChannelViewModel.getValue()).loadPayChannels();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentAristocracyParentBinding viewBinding = this.getBinding();
		// The coordinator layout is handed to the base class's load-service registration, which is
		// where onReload is expected to be triggered from.
		this.registerLoadService(this.getBinding().coordinatorLayout);
		viewBinding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
		ThreadPoolExecutor executor = RxBus.ioPool;
		// Events are moved to the main thread before RoomEventConsumer handles them. The
		// subscription is passed to addDisposable rather than stored in this class.
		this.addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(CountRequest.class).a(MainThreadTransformer.INSTANCE).f(new RoomEventConsumer(this), ResponseHandler.ARISTOCRACY_ERROR, sr.a_2.c, RequestMax.INSTANCE));
		// Creates the shared pay channel view model up front.
		this.payChannelViewModel.getValue();
		AristocracyViewModel model = this.getAristocracyViewModel();
		// Every observer is tied to the view lifecycle owner, so it detaches when the view is
		// destroyed and a rebuilt view does not stack a second set.
		model.loadState.observe(this.getViewLifecycleOwner(), new AristocracyObserver(this, 0));
		model.clockedIn.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this));
		model.billingResult.observe(this.getViewLifecycleOwner(), new AristocracyObserver(this, 1));
		model.aristocracyList.observe(this.getViewLifecycleOwner(), new SwitchingObserver(this, model));
		// The list is requested only after all observers are attached, and the result reaches the
		// SwitchingObserver on aristocracyList.
		this.getAristocracyViewModel().initAristocracyList();
	}

	/**
	 * Builds the binding by inflating the layout and looking up each required child in a fixed
	 * order. missingId always holds the id being checked at that moment, so the exception names
	 * the first view that is absent.
	 */
	static final class ViewBindingInflater extends Lambda<FragmentAristocracyParentBinding> implements Function0<FragmentAristocracyParentBinding> {
		final Fragment $this_viewBinding;

		ViewBindingInflater(Fragment fragment) {
			super(0);
			this.$this_viewBinding = fragment;
		}

		@Override
		public final FragmentAristocracyParentBinding invoke() {
			// Inflated with no parent, so the root's XML layout parameters are not applied here.
			View root = this.$this_viewBinding.getLayoutInflater().inflate(R.layout.fragment_aristocracy_parent, (ViewGroup)null, false);
			int missingId = R.id.app_bar;
			AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(root, R.id.app_bar);
			if(appBar != null) {
				// This id comes from a different package's R class, but the lookup works the same
				// way as the others.
				missingId = com.appsflyer.R.id.content;
				CoordinatorLayout content = (CoordinatorLayout)ViewBindings.findChildViewById(root, com.appsflyer.R.id.content);
				if(content != null) {
					missingId = R.id.progress;
					ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(root, R.id.progress);
					if(progress != null) {
						missingId = R.id.radio_layout;
						RatioLayout radioLayout = (RatioLayout)ViewBindings.findChildViewById(root, R.id.radio_layout);
						if(radioLayout != null) {
							missingId = R.id.tab_layout;
							CustomTabLayout tabLayout = (CustomTabLayout)ViewBindings.findChildViewById(root, R.id.tab_layout);
							if(tabLayout != null) {
								missingId = R.id.title_bar;
								View titleBarView = ViewBindings.findChildViewById(root, R.id.title_bar);
								if(titleBarView != null) {
									// The title-bar view is cast to FrameLayout and passed to the
									// nested binding as both its root and its only child.
									FrameLayout titleBarLayout = (FrameLayout)titleBarView;
									LayoutTitleBarHolderBinding titleBar = new LayoutTitleBarHolderBinding(titleBarLayout, titleBarLayout);
									missingId = R.id.top_viewpager;
									ViewPager2 topViewpager = (ViewPager2)ViewBindings.findChildViewById(root, R.id.top_viewpager);
									if(topViewpager != null) {
										missingId = R.id.viewpager;
										ViewPager2 viewpager = (ViewPager2)ViewBindings.findChildViewById(root, R.id.viewpager);
										if(viewpager != null) {
											return new FragmentAristocracyParentBinding((FrameLayout)root, appBar, content, progress, radioLayout, tabLayout, titleBar, topViewpager, viewpager);
										}
									}
								}
							}
						}
					}
				}
			}

			// Reached only when one of the lookups above returns null. getResourceName gives the
			// full package, type and name of that id.
			String resourceName = root.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	}

	/**
	 * Registered on a source pager and drives the target pager by fake dragging. The target
	 * follows the source drag pixel by pixel and snaps to the last selected page when the drag
	 * ends.
	 */
	public final class BaseLinkPageChangeListener extends ViewPager2.OnPageChangeCallback {
		/**
		 * The last page reported by onPageSelected, used for the snap when the scroll goes idle.
		 */
		public int currentPosition;
		/**
		 * The absolute scroll position in pixels from the previous onPageScrolled call, used to
		 * turn each callback into a delta.
		 */
		public int lastScrollOffset;
		public final ViewPager2 pager;

		public BaseLinkPageChangeListener(ViewPager2 sourcePager, ViewPager2 pager) {
			this.pager = pager;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// In ViewPager2, state 0 is idle and state 1 is dragging. On idle, the fake drag ends
			// and the target jumps without animation to currentPosition, which removes any
			// leftover fraction of a page.
			if(state == 0) {
				this.pager.endFakeDrag();
				this.pager.setCurrentItem(this.currentPosition, false);
			}

			if(state == 1) {
				// A fake drag starts only when a user drag begins, and onPageScrolled forwards
				// deltas only while the target's scroll state is non-zero.
				this.pager.beginFakeDrag();
			}

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// For example, a width of 1080 at position 1 with an offset of 270 gives 1350. With a
			// previous value of 1080, the delta is 270, and in a left-to-right layout it is
			// applied as fakeDragBy(-270).
			int scrollOffset = this.pager.getWidth() * position + positionOffsetPixels;
			if(this.pager.getScrollState() != 0) {
				// Mirror the drag direction for right-to-left layouts.
				int direction = this.pager.getLayoutDirection() == 1 ? -1 : 1;
				this.pager.fakeDragBy(direction * -(float)(scrollOffset - this.lastScrollOffset));
			}

			// Updated even when no drag is forwarded, so the next drag's first delta starts from
			// the current position and not a stale one.
			this.lastScrollOffset = scrollOffset;
		}

		@Override
		public void onPageSelected(int position) {
			// Acts only on a real change: it selects the matching tab and moves the target pager
			// with animation.
			if(position != this.currentPosition) {
				try {
					AristocracyParentFragment fragment = AristocracyParentFragment.this;
					int initialTabIndex = AristocracyParentFragment.INITIAL_TAB_INDEX;
					fragment.getBinding().tabLayout.selectTab(AristocracyParentFragment.this.getBinding().tabLayout.getTabAt(position));
					this.pager.setCurrentItem(position, true);
				} catch (Exception e) {
				}
			}

			// Recorded on every call, including repeats, so the snap at idle uses the latest
			// selection.
			this.currentPosition = position;
		}
	}
}
