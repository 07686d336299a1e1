/*
 * Shows the interest list as selectable chips in a wrapping RecyclerView, and enables one of its
 * text views only while at least one entry is selected. onCreateView builds the binding by hand.
 * onViewCreated reports a view event, scrolls a hosting InterestSettingsActivity back to the top,
 * loads the interests from InterestHelper and wires up the adapter. The fragment and the adapter
 * share one list object, so selection flags set on an InterestEntity are seen by both. Each chip's
 * listener gets its view holder and the fragment's SelectionListener, which rescans the list for
 * selected entries.
 */
package com.fentedex.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.InterestEntity;
import com.fentedex.news.databinding.MoreActivityInterestSettingsBinding;
import com.fentedex.news.databinding.MoreFragmentInterestHobbiesBinding;
import com.fentedex.news.databinding.MoreItemHobbyBinding;
import com.fentedex.news.interest.InterestSettingsActivity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.chip.Chip;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.interest.InterestHelper;
import app.click3.HobbySelectionListener;
import app.click3.RoutingClickListener;
import app.click3.SwitchClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class InterestHobbiesFragment extends Fragment {

    public static final int DEFAULT_ZERO = 0;

    /**
     * Assigned only in onCreateView, so getBinding throws if it is called before the view exists.
     */
    public MoreFragmentInterestHobbiesBinding binding;

    /**
     * Filled in onViewCreated and then handed unchanged to the adapter, so both read and change
     * the same entity objects.
     */
    public List<? extends InterestEntity> hobbies;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /** The hobbies shown as chips, with the user's selection flags; empty before they are set. */
    public List<? extends InterestEntity> getInterests() {
        return hobbies == null ? java.util.Collections.emptyList() : hobbies;
    }


    /**
     * The adapter passes this callback into every chip listener it creates. The fragment's
     * implementation recomputes whether the commit view is enabled.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    public static final class HobbiesAdapter extends RecyclerView.Adapter<HobbyViewHolder> {

        public List<? extends InterestEntity> hobbies;
        /**
         * Each holder captures this value when it is created, so it must be assigned before the
         * adapter creates its first holder. Changing it later does not reach holders that already
         * exist.
         */
        public SelectionListener selectionListener;

        @Override
        public HobbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item_hobby, parent, false);
            Objects.requireNonNull(view, "rootView");
            // The root of the item layout must be a Chip, otherwise this cast throws
            // ClassCastException.
            MoreItemHobbyBinding binding = new MoreItemHobbyBinding((Chip) view);
            return new HobbyViewHolder(binding, selectionListener);
        }

        @Override
        public void onBindViewHolder(HobbyViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            // A null list binds nothing, and a null entry leaves the holder showing whatever it
            // was last bound to.
            List<? extends InterestEntity> list = hobbies;
            if (list != null) {
                InterestEntity interestEntity = list.get(position);
                if (interestEntity != null) {
                    Intrinsics.checkNotNullParameter(interestEntity, "hobby");
                    // The holder keeps the bound entity so that the chip listener, created once
                    // per holder, can reach the current item after recycling.
                    viewHolder.hobby = interestEntity;
                    viewHolder.binding.hobbyChip.setText(interestEntity.name);
                    // The chip's selected state is restored from the entity, so recycled chips
                    // show the correct selection.
                    viewHolder.binding.hobbyChip.setChecked(interestEntity.isSelected);
                }
            }
        }

        @Override
        public int getItemCount() {
            List<? extends InterestEntity> list = hobbies;
            // Returns 0 until a list is assigned, so an adapter without data shows no items.
            return list == null ? 0 : list.size();
        }
    }

    public static final class HobbyViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_ZERO = 0;

        public final MoreItemHobbyBinding binding;
        /**
         * This is null until the first bind, then it is replaced on every rebind.
         */
        public InterestEntity hobby;

        public HobbyViewHolder(MoreItemHobbyBinding binding, SelectionListener selectionListener) {
            super(binding.hobbyChip);
            this.binding = binding;
            // The listener is attached once, at creation rather than on each bind, which is why it
            // takes the holder itself instead of a fixed entity.
            binding.hobbyChip.setOnCheckedChangeListener(new HobbySelectionListener(this, selectionListener));
        }
    }

    /**
     * Throws if onCreateView has not run yet; the trailing return is never reached.
     */
    public final MoreFragmentInterestHobbiesBinding getBinding() {
        MoreFragmentInterestHobbiesBinding moreFragmentInterestHobbiesBinding = this.binding;
        if (moreFragmentInterestHobbiesBinding != null) {
            return moreFragmentInterestHobbiesBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Throws if onViewCreated has not loaded the interests yet; the cast only widens the wildcard
     * type.
     */
    public final List<InterestEntity> getHobbies() {
        List<? extends InterestEntity> list = this.hobbies;
        if (list != null) {
            return (List<InterestEntity>) list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mHobbies");
        return null;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    /**
     * Each required child view is looked up in order. On the first one that is missing, intValue
     * holds its id, so the exception names that view. For example, if recycler_hobbies is absent,
     * intValue2 is copied into intValue and its resource name is thrown.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.more_fragment_interest_hobbies, container, false);
        int intValue = R.id.interest_hobbies_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, intValue);
        if (textView != null) {
            int intValue2 = R.id.recycler_hobbies;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, intValue2);
            if (recyclerView != null) {
                int intValue3 = R.id.skip;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, intValue3);
                if (textView2 != null) {
                    int intValue4 = R.id.tv_commit;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, intValue4);
                    if (textView3 != null) {
                        this.binding = new MoreFragmentInterestHobbiesBinding((LinearLayout) inflate, textView, recyclerView, textView2, textView3);
                        LinearLayout root = getBinding().rootLayout;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    } else {
                        intValue = intValue4;
                    }
                } else {
                    intValue = intValue3;
                }
            } else {
                intValue = intValue2;
            }
        }
        String resourceName = inflate.getResources().getResourceName(intValue);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Logs one view event with action "03" each time the view is created.
        AnalyticsReporter.report(new Report.Builder()
                .action("03")
                .refer("refer_pop_Interest_hobby")
                .build());

        FragmentActivity activity = getActivity();
        // The scroll reset runs only when hosted by InterestSettingsActivity. Any exception,
        // including an uninitialized activity binding, is swallowed so that the chips still
        // appear.
        if (!(activity == null || !(activity instanceof InterestSettingsActivity))) {
            try {
                InterestSettingsActivity interestSettingsActivity = (InterestSettingsActivity) activity;
                MoreActivityInterestSettingsBinding moreActivityInterestSettingsBinding = interestSettingsActivity.binding;
                if (moreActivityInterestSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                moreActivityInterestSettingsBinding.scrollView.scrollTo(0, 0);
            } catch (Exception unused) {
            }
        }

        // Chips run in rows that wrap, centred on each line.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.CENTER);

        List<InterestEntity> interestsList = InterestHelper.getInterests();
        Intrinsics.checkNotNullExpressionValue(interestsList, "getInterestsList()");
        // The list is validated and stored before it is read back through getHobbies, which would
        // otherwise throw.
        Intrinsics.checkNotNullParameter(interestsList, "<set-?>");
        this.hobbies = interestsList;
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(manager);
        HobbiesAdapter adapter = new HobbiesAdapter();
        adapter.hobbies = getHobbies();
        // setting anon object with target SelectionListener interface
        adapter.selectionListener = new SelectionListener() {
            @Override
            public void onSelectionChanged() {
                // Collects the selected entries from the shared list and enables the view only if
                // there is at least one. For example, with three interests and one selected, the
                // collection has size 1 and the view is enabled; after that one is cleared, it is
                // disabled.
                Iterable<InterestEntity> allHobbies = InterestHobbiesFragment.this.getHobbies();
                Collection<InterestEntity> selectedHobbies = new ArrayList<>();
                for (InterestEntity element : allHobbies) {
                    if (element.isSelected) {
                        selectedHobbies.add(element);
                    }
                }
                InterestHobbiesFragment.this.getBinding().secondTextView.setEnabled(!selectedHobbies.isEmpty());
            }
        };

        // The adapter is attached only after selectionListener is assigned, so every holder
        // receives the callback.
        recyclerView.setAdapter(adapter);
        getBinding().secondTextView.setOnClickListener(new RoutingClickListener(this));
        getBinding().firstTextView.setOnClickListener(new SwitchClickListener(this));
    }


}
