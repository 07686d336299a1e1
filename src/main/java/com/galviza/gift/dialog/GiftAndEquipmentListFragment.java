/*
 * Shows gifts as horizontal pages, one GiftGroupView per page, in a ViewPager2 with a circle
 * indicator. onCreate reads the room id, tab index and gift type, and the lazy GiftDialogViewModel
 * factory then uses them. onViewCreated sets the adapter over pageGroups and observes the view
 * model's giftList. When a page reports a selection, the adapter's onSelect stores it in
 * selectedGift, pushes it to the view model while resumed and clears the other pages. onResume
 * pushes it again. The "count" and "time" payloads refresh a bound page without a full rebind.
 */
package com.galviza.gift.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.h_2;
import androidx.fragment.app.i_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.gift.dialog.EmptyGiftCallback;
import app.observer.ObserverDispatcher;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;
import com.galviza.gift.data.Gift;
import com.galviza.gift.databinding.FragmentGiftEquipmentBinding;
import com.galviza.gift.databinding.LayoutGiftPageBinding;
import com.galviza.gift.widght.GiftGroupView;
import com.galviza.britenex.R;
import com.galviza.ui_component.circleindicator.CircleIndicator3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GiftAndEquipmentListFragment extends Fragment implements Callback.OnReloadListener {
	public static final int defaultTabIndex = 0;
	public FragmentGiftEquipmentBinding binding;
	public LoadService<?> loadService;
	public String roomId;
	/**
	 * Built on the first getValue call, not when the fragment is constructed.
	 */
	public final Lazy commonViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LantaRenCommonViewModel.class), () -> h_2.a(this, "requireActivity()", "requireActivity().viewModelStore"), () -> i_2.a(this, "requireActivity()"));
	public int giftType;
	/**
	 * The factory reads roomId and giftType at first access, so onCreate must set them before
	 * getGiftViewModel is first called. Later changes to them are not seen by a model that already
	 * exists.
	 */
	public final Lazy giftViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GiftDialogViewModel.class), () -> h_2.a(this, "requireActivity()", "requireActivity().viewModelStore"), () -> new GiftDialogViewModel.Factory(roomId, giftType, (LantaRenCommonViewModel) commonViewModel.getValue()));
	public int tabIndex;
	/**
	 * Each inner list is one pager page. The adapter holds this same list object, so changes made
	 * here show up once the adapter is notified.
	 */
	public final ArrayList<ArrayList<Gift>> pageGroups = new ArrayList();
	/**
	 * dragging becomes true on the first drag and is never reset. After one drag, every later page
	 * selection is reported, including ones made in code.
	 */
	public final androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
		public boolean dragging;

		@Override
		public void onPageScrollStateChanged(int state) {
			super.onPageScrollStateChanged(state);
			if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
				dragging = true;
			}
		}

		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			// Only report page switches once the user has dragged the pager
			if (dragging) {
				getGiftViewModel().sendReport("gift_page_switch");
			}

		}
	};
	/**
	 * The last gift chosen on any page. While it is null, binding page 0 preselects that page's
	 * first gift.
	 */
	public Gift selectedGift;

	public final GiftDialogViewModel getGiftViewModel() {
		return (GiftDialogViewModel)giftViewModel.getValue();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments bundle, roomId is null, tabIndex is 0 and giftType keeps its default
		// of 0.
		Bundle arguments = getArguments();
		this.roomId = arguments != null ? arguments.getString("ARG_ROOM_ID") : null;
		arguments = getArguments();
		this.tabIndex = arguments != null ? arguments.getInt("ARG_TAB_INDEX") : 0;
		arguments = getArguments();
		if (arguments != null) {
			this.giftType = arguments.getInt("ARG_GIFT_TYPE");
		}

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.fragment_gift_equipment, container, false);
		// missingId follows the lookup in progress so the exception names the first view that is
		// absent. For example, if the indicator is found but the loading view is not, the message
		// names loading.
		int missingId = R.id.indicator;
		CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(view, R.id.indicator);
		if (indicator != null) {
			missingId = R.id.loading;
			View loading = ViewBindings.findChildViewById(view, R.id.loading);
			if (loading != null) {
				missingId = R.id.view_pager;
				ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
				if (viewPager != null) {
					ConstraintLayout root = (ConstraintLayout) view;
					binding = new FragmentGiftEquipmentBinding(root, indicator, loading, viewPager);
					return root;
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the binding frees the destroyed views. Any binding access before the next
		// onCreateView will throw a NullPointerException.
		this.binding = (FragmentGiftEquipmentBinding)null;
	}

	public void onResume() {
		super.onResume();
		// onSelect writes to the view model only while RESUMED, so a selection made in any other
		// state reaches it here.
		getGiftViewModel().selectedGift.setValue(selectedGift);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		LoadSir loadSir = LoadSir.beginBuilder().addCallback((Callback)(new EmptyGiftCallback())).build();
		this.loadService = loadSir.register((Object)binding.divider, (Callback.OnReloadListener)this);
		binding.viewPager.setAdapter((RecyclerView.Adapter)(new GiftPageAdapter(pageGroups)));
		// Orientation 0 is horizontal. Keeping up to ten pages laid out on each side leaves more
		// GiftGroupView children for onSelect to clear.
		binding.viewPager.setOrientation(0);
		binding.viewPager.setOffscreenPageLimit(10);
		binding.indicator.setViewPager(binding.viewPager);
		RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
		if (adapter != null) {
			// Lets the indicator's dot count follow inserts and removals in the adapter.
			adapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());
		}

		// Tied to the view lifecycle, so delivery stops once the view is destroyed.
		getGiftViewModel().giftList.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
	}

	public void onReload(View v) {
	}

	public final class GiftPageViewHolder extends RecyclerView.ViewHolder {
		public final LayoutGiftPageBinding binding;

		public GiftPageViewHolder(LayoutGiftPageBinding binding) {
			super(binding.rootView);
			this.binding = binding;
		}
	}

	/**
	 * Binds one gift list per page and acts as every page's selection listener, so it sees
	 * selections from all pages.
	 */
	public final class GiftPageAdapter extends RecyclerView.Adapter implements GiftGroupView.OnSelectListener {
		public final List<ArrayList<Gift>> items;
		public RecyclerView recyclerView;

		public int getItemCount() {
			// A null list counts as zero pages.
			return items == null ? 0 : items.size();
		}

		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			Intrinsics.checkNotNullParameter(parent, "parent");
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			LayoutGiftPageBinding itemBinding = LayoutGiftPageBinding.inflate(inflater, parent, false);
			return new GiftPageViewHolder(itemBinding);
		}

		public void onAttachedToRecyclerView(RecyclerView recyclerView) {
			Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
			super.onAttachedToRecyclerView(recyclerView);
			// Kept so that onSelect can walk the pages that are currently attached.
			this.recyclerView = recyclerView;
		}

		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			GiftPageViewHolder viewHolder = (GiftPageViewHolder)holder;
			Intrinsics.checkNotNullParameter(viewHolder, "holder");
			ArrayList<Gift> datas = items.get(position);
			viewHolder.binding.secondGroup.setData(datas);
			viewHolder.binding.secondGroup.setOnSelectListener((GiftGroupView.OnSelectListener)this);
			// Preselect the first gift of the first page when nothing is selected yet
			if (selectedGift == null && position == 0) {
				// getOrNull yields null for an empty page instead of throwing.
				viewHolder.binding.secondGroup.setSelect(CollectionsKt.getOrNull(datas, 0));
			}

		}

		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
			GiftPageViewHolder viewHolder = (GiftPageViewHolder)holder;
			Intrinsics.checkNotNullParameter(viewHolder, "holder");
			Intrinsics.checkNotNullParameter(payloads, "payloads");
			// An empty payload list means a full bind, which the superclass hands to the
			// two-argument onBindViewHolder.
			if (payloads.isEmpty()) {
				super.onBindViewHolder((RecyclerView.ViewHolder)viewHolder, position, payloads);
			} else {
				Iterator iterator = payloads.iterator();

				while(true) {
					Object payload;
					// Skips payloads other than "count" and "time" and returns once the list is
					// used up. Each matching payload, duplicates included, triggers its own
					// refresh.
					do {
						if (!iterator.hasNext()) {
							return;
						}

						payload = iterator.next();
					} while(!Intrinsics.areEqual(payload, "count") && !Intrinsics.areEqual(payload, "time"));

					if (Intrinsics.areEqual(payload, "count")) {
						viewHolder.binding.secondGroup.refreshCounts();
					} else if (Intrinsics.areEqual(payload, "time")) {
						viewHolder.binding.secondGroup.updateTimers();
					}
				}
			}
		}

		public void onSelect(Gift gift, boolean byUser) {
			if (byUser) {
				getGiftViewModel().sendReport("gift_dialog_click_gift", gift == null ? null : gift.getPurchaseId());
			}

			// Outside RESUMED only the local field is updated, and onResume later publishes that
			// value.
			if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
				getGiftViewModel().selectedGift.setValue(gift);
			}

			selectedGift = gift;
			ViewGroup parent = recyclerView;
			if (parent != null) {
				parent.setSelected(true);
			}

			// Calls clearSelection on every GiftGroupView child of the RecyclerView, the page that
			// made the selection included. The count check keeps the loop from reading child 0
			// when nothing is attached, and the loop visits indices 0 to count minus one.
			parent = recyclerView;
			if (parent != null) {
				int count = parent.getChildCount();
				if (count > 0) {
					int i = 0;

					while(true) {
						int index = i++;
						View child = parent.getChildAt(index);
						GiftGroupView group = child instanceof GiftGroupView ? (GiftGroupView)child : null;
						if (group != null) {
							group.clearSelection();
						}

						if (i >= count) {
							break;
						}
					}
				}
			}

		}

		public GiftPageAdapter(List<? extends ArrayList<Gift>> datas) {
			Intrinsics.checkNotNullParameter(datas, "datas");
			// Stores the caller's own list without copying it, which is why changes to pageGroups
			// reach this adapter.
			this.items = (List<ArrayList<Gift>>) (List) datas;
		}
	}
}
