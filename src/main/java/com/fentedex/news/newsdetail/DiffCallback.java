/*
 * Tells DiffUtil how two snapshots of the news detail rows differ. Comment rows match by
 * commentId, so an edited comment is updated in place rather than removed and added again. Every
 * other row, and the content check for all rows, relies on ValueHolder.equals.
 */
package com.fentedex.news.newsdetail;

import androidx.recyclerview.widget.DiffUtil;

import com.fentedex.news.data.Comment;

import java.util.List;

import app.newsdetail.ValueHolder;

public class DiffCallback extends DiffUtil.Callback {
    public List<ValueHolder> oldList;
    public List<ValueHolder> newList;

    public DiffCallback(List<ValueHolder> oldList, List<ValueHolder> newList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        // A null list reports zero rows, so DiffUtil never calls the position methods below for
        // it.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ValueHolder oldValue = oldList.get(oldItemPosition);
        ValueHolder newValue = newList.get(newItemPosition);
        // comments are the same item when their ids match, even if their content changed
        if (oldValue.value instanceof  Comment && newValue.value instanceof Comment) {
            return ((Comment)oldValue.value).commentId.equals(((Comment)newValue.value).commentId);
        }
        return oldValue.equals(newValue);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
