/*
 * Wraps a RecyclerView inflated from its own layout, attaches a SweetSimpleAdapter and an
 * AutoScrollLayoutManager to it, and turns data updates into ToggleListener signals. Callers first
 * set the view holder class with setDelegateType and may set an item click listener, then pass
 * lists to updateData$default, which either replaces or appends to the adapter's items list. After
 * each update the view acts as its own ToggleListener and forwards the matching callback to every
 * listener added with addListener, in the order they were added.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.databinding.SweetSimpleRecyclerviewBinding;
import com.galviza.func.lantaren.ui.widget.AutoScrollLayoutManager;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.ItemClickListener;
import ui.ToggleListener;
import ui.ViewHolderFactory;

public final class SweetSimpleRecyclerView extends FrameLayout implements ToggleListener {
    public final SweetSimpleAdapter adapter;

    public final SweetSimpleRecyclerviewBinding binding;

    /**
     * Every callback this view receives is sent to each entry here, and nothing is ever removed,
     * so adding the same listener twice delivers each signal to it twice.
     */
    public final ArrayList<ToggleListener> listeners;

    public SweetSimpleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        this.listeners = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.sweet_simple_recyclerview, this);
        // The layout must contain rv_main; if it does not, the constructor throws a
        // NullPointerException naming the missing resource, and adapter and binding are never set.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(this, R.id.rv_main);
        if (recyclerView != null) {
            binding = new SweetSimpleRecyclerviewBinding(this, recyclerView);
            this.adapter = new SweetSimpleAdapter(recyclerView);
            recyclerView.setLayoutManager(new AutoScrollLayoutManager(context));
            recyclerView.setAdapter(this.adapter);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.rv_main)));
    }

    // Bit 2 of the mask means isClearData was not given and falls back to false.
    public static void updateData$default(SweetSimpleRecyclerView sweetSimpleRecyclerView, List data, boolean isClearData, int mask) {
        if ((mask & 2) != 0) {
            isClearData = false;
        }
        SweetSimpleAdapter sweetSimpleAdapter = sweetSimpleRecyclerView.adapter;
        // setDelegateType must run first, and this check comes before the null test, so even a
        // null list fails when no delegate class has been set.
        if (sweetSimpleAdapter.delegateClass == null) {
            throw new IllegalArgumentException("You must set viewHolder clazz".toString());
        }
        // A null list changes no data and only sends onMutedChanged.
        if (data == null) {
            sweetSimpleRecyclerView.onMutedChanged(isClearData);
            return;
        }
        // Replace mode: old items of 5 rows with a new list of 2 leaves 2 rows, and an empty new
        // list leaves 0; either way the whole list is redrawn.
        if (isClearData) {
            sweetSimpleAdapter.items.clear();
            if (!data.isEmpty()) {
                sweetSimpleAdapter.items.addAll(data);
            }
            sweetSimpleAdapter.notifyDataSetChanged();
        } else {
            // Append mode keeps the existing rows and sends the insertion notice starting at the old
            // size; an empty list adds nothing and sends no adapter notice.
            int size = sweetSimpleAdapter.items.size();
            if (!data.isEmpty()) {
                sweetSimpleAdapter.items.addAll(data);
                sweetSimpleAdapter.notifyItemRangeInserted(size, sweetSimpleAdapter.items.size() - size);
            }
        }
        // The callback depends on the incoming list, not on the resulting items, so appending an
        // empty list still sends onPlayingChanged even when rows remain.
        if (data.isEmpty()) {
            sweetSimpleRecyclerView.onPlayingChanged(isClearData);
        } else {
            sweetSimpleRecyclerView.onVisibleChanged(isClearData);
        }
    }

    @Override
    public void onPlayingChanged(boolean isClearData) {
        Iterator<ToggleListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onPlayingChanged(isClearData);
        }
    }

    public final void addListener(ToggleListener listener) {
        this.listeners.add(listener);
    }

    public final SweetSimpleAdapter getAdapter() {
        return this.adapter;
    }

    public final SweetSimpleRecyclerviewBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onMutedChanged(boolean isClearData) {
        Iterator<ToggleListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMutedChanged(isClearData);
        }
    }

    /**
     * The class is stored on the adapter, and updateData$default refuses to run until this has
     * been called.
     */
    public final <T extends ViewHolderFactory> void setDelegateType(Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.adapter.delegateClass = clazz;
    }

    /**
     * Stored on the adapter as itemListener, replacing any listener set before.
     */
    public final void setSweetOnClickListener(ItemClickListener sweetOnClickListener) {
        Intrinsics.checkNotNullParameter(sweetOnClickListener, "sweetOnClickListener");
        this.adapter.itemListener = sweetOnClickListener;
    }

    @Override
    public void onVisibleChanged(boolean isClearData) {
        Iterator<ToggleListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onVisibleChanged(isClearData);
        }
    }
}
