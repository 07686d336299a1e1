/*
 * A RecyclerView adapter over groups that open to show their children, such as regions and their
 * cities. Subclasses give the groups and make and fill the group and child rows; a tap on an
 * expandable group opens or closes it, and its holder is told through onExpandStatusChanged. An
 * optional locationProducer adds one row above the groups.
 */
package com.fentedex.news.expandablerecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseExpandableRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TOP = -1;
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    @Nullable
    public ViewProducer locationProducer;
    public final Set<GroupItem> expandedGroups = new HashSet<>();

    public abstract int getGroupCount();

    public abstract GroupItem getGroupItem(int groupPosition);

    public abstract BaseGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(BaseGroupViewHolder holder, GroupItem group, boolean expanded);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, GroupItem group, Object child);

    public int topCount() {
        return locationProducer == null ? 0 : 1;
    }

    public int childCount(GroupItem group) {
        List<?> children = group.getChildDatas();
        return expandedGroups.contains(group) && children != null ? children.size() : 0;
    }

    @Override
    public int getItemCount() {
        int count = topCount();
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + childCount(getGroupItem(i));
        }
        return count;
    }

    /**
     * The group at an adapter position and, for a child row, the child's index; childIndex -1
     * marks the group row itself.
     */
    public int[] locate(int position) {
        int offset = position - topCount();
        for (int i = 0; i < getGroupCount(); i++) {
            if (offset == 0) {
                return new int[]{i, -1};
            }
            int children = childCount(getGroupItem(i));
            if (offset <= children) {
                return new int[]{i, offset - 1};
            }
            offset -= 1 + children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < topCount()) {
            return TYPE_TOP;
        }
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP && locationProducer != null) {
            return locationProducer.createTopViewHolder(parent);
        }
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < topCount()) {
            locationProducer.bindTopViewHolder(holder);
            return;
        }
        int[] place = locate(position);
        GroupItem group = getGroupItem(place[0]);
        if (place[1] >= 0) {
            onBindChildViewHolder(holder, group, group.getChildDatas().get(place[1]));
            return;
        }
        BaseGroupViewHolder groupHolder = (BaseGroupViewHolder) holder;
        onBindGroupViewHolder(groupHolder, group, expandedGroups.contains(group));
        groupHolder.itemView.setOnClickListener(new GroupClickListener(groupHolder));
    }

    /**
     * Opens a closed expandable group, or closes an open one, below its row.
     */
    public void toggleGroup(BaseGroupViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GroupItem group = getGroupItem(locate(position)[0]);
        if (!group.isExpandable()) {
            return;
        }
        List<?> children = group.getChildDatas();
        int size = children == null ? 0 : children.size();
        boolean expand = !expandedGroups.contains(group);
        if (expand) {
            expandedGroups.add(group);
            notifyItemRangeInserted(position + 1, size);
        } else {
            expandedGroups.remove(group);
            notifyItemRangeRemoved(position + 1, size);
        }
        holder.onExpandStatusChanged(this, expand);
    }

    public class GroupClickListener implements View.OnClickListener {
        public final BaseGroupViewHolder holder;

        public GroupClickListener(BaseGroupViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            toggleGroup(holder);
        }
    }

    /**
     * A group: whether it opens at all, and its children.
     */
    public interface GroupItem {
        List<?> getChildDatas();

        boolean isExpandable();
    }

    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void onExpandStatusChanged(RecyclerView.Adapter adapter, boolean isExpand);
    }
}
