/*
 * Observes values for a MallSubFragment, with type chosen at construction deciding what each value
 * means. Type 0 treats the value as a Boolean and mirrors it onto the refresh layout's spinner.
 * Any other type treats it as a List and submits it to the fragment's list adapter.
 */
package app.mall.car;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.mall.adapter.MallListAdapter;
import com.galviza.mall.fragment.MallSubFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.action.ViewActionRunnable;

public final class MallObserver implements Observer {
    public final int type;
    public final MallSubFragment fragment;

    public MallObserver(MallSubFragment mallSubFragment, int type) {
        this.type = type;
        this.fragment = mallSubFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                MallSubFragment this$0 = this.fragment;
                Boolean it = (Boolean) obj;
                MallSubFragment.Companion companion = MallSubFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = this$0.getBinding().refreshLayout;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // booleanValue unboxes the observed value, so a null Boolean cannot be passed
                // through here.
                swipeRefreshLayout.setRefreshing(it.booleanValue());
                return;
            default:
                MallSubFragment this$02 = this.fragment;
                List it2 = (List) obj;
                MallSubFragment.Companion companion2 = MallSubFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // For a non-empty list a ViewActionRunnable is posted to the RecyclerView before
                // submitList, so it runs on a later turn of the view's message queue, after this
                // call returns; an empty list still replaces the adapter's contents but posts
                // nothing.
                if (!it2.isEmpty()) {
                    this$02.getBinding().recyclerView.post(new ViewActionRunnable(this$02));
                }
                ((MallListAdapter) this$02.listAdapter$delegate.getValue()).submitList(it2);
                return;
        }
    }
}
