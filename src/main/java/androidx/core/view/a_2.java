/*
 * A tap on a sticky section header of a special topic's list: the list jumps back to the start of
 * that section.
 */
package androidx.core.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.widget.decoration.BaseDecoration;
import com.fentedex.news.specialtopic.SpecialTopicFragment;

public final class a_2 implements BaseDecoration.OnHeaderClickListener {
    public final SpecialTopicFragment fragment;

    public a_2(SpecialTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderClick(int position, int viewId) {
        RecyclerView list = fragment.recyclerView;
        if (list != null && list.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
