/*
 * Click listener for a mall list row that forwards the row's MallDetails to one of the adapter's
 * callbacks: type 0 goes to onPurchaseClick, and any other type goes to onItemClick.
 */
package mall;

import android.view.View;

import com.galviza.mall.adapter.MallListAdapter;
import com.galviza.mall.data.MallDetails;
import com.galviza.ui_component.adapter.SimpleAdapter;

public final class MallItemClickListener implements View.OnClickListener {
    public final int type;
    public final MallListAdapter adapter;
    public final MallListAdapter.ViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SimpleAdapter.BaseViewHolder baseHolder = this.holder;
                // The item is read from the holder at click time, so a rebound holder reports its
                // current item, and a holder with no item is ignored.
                MallDetails details = (MallDetails) baseHolder.item;
                if (details != null) {
                    this.adapter.onPurchaseClick.invoke(details);
                }
                return;
            }
            default: {
                SimpleAdapter.BaseViewHolder baseHolder = this.holder;
                MallDetails details = (MallDetails) baseHolder.item;
                if (details != null) {
                    this.adapter.onItemClick.invoke(details);
                }
                return;
            }
        }
    }

    /**
     * One listener is built per holder and click kind; the type fixes which callback it uses.
     */
    public MallItemClickListener(MallListAdapter.ViewHolder viewHolder, MallListAdapter mallListAdapter, int type) {
        this.type = type;
        this.holder = viewHolder;
        this.adapter = mallListAdapter;
    }
}
