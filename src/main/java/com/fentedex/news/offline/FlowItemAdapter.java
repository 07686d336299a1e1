/*
 * Holds the items behind a FlowLayout. Subclasses turn each item and its position into a view
 * through getView.
 */
package com.fentedex.news.offline;

import android.view.View;

import java.util.List;

/**
 * Adapter base class which provides the mappings between the data
 * and its representation in the view.
 */
public abstract class FlowItemAdapter<T> {

    public List<T> items;
    public ItemListener clickListener;

    public FlowItemAdapter(List<T> items) {
        this.items = items;
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    public interface ItemListener {
    }
}
