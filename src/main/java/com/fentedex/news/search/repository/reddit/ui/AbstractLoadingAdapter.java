/*
 * Shows a paged list with one extra row at the end that reflects the network state: loading,
 * failed or no more data. getItemCount and getItemViewType add that row whenever
 * hasNetworkStateItem is true. setNetworkState tells the RecyclerView whether the row was
 * inserted, removed or changed. Type 1 rows use NetworkStateItemViewHolder with the shared
 * retryCallback, while type 2 rows come from the subclass's onCreateItemViewHolder and bind
 * through bindWithPayloads.
 */
package com.fentedex.news.search.repository.reddit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.galviza.britenex.R;

import app.paging.NetworkState;
import app.paging.NetworkStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public abstract class AbstractLoadingAdapter<T> extends PagedListAdapter<T, BaseViewHolder<T>> {

    public final Function0<Unit> retryCallback;

    public AbstractLoadingAdapter(DiffUtil.ItemCallback<T> mDiffer, Function0<Unit> retryCallback) {
        super(mDiffer);
        this.retryCallback = retryCallback;
    }

    public NetworkState networkState;

    public final boolean hasNetworkStateItem() {
        // Only when networkState != null and networkState != NetworkState.LOADED show state item
        return this.networkState != null && !Objects.equals(this.networkState, NetworkState.LOADED);
    }

    /**
     * Subclasses build the holder for ordinary list items, which are view type 2.
     */
    public abstract BaseViewHolder<T> onCreateItemViewHolder(ViewGroup parent);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int viewType = getItemViewType(position);
        // Any view type other than 1 or 2 is ignored here.
        if (viewType != 1) {
            if (viewType == 2) {
                T item = getItem(position);
                // getItem can return null for a placeholder that is not loaded yet, and then the
                // row is left unbound.
                if (item == null) {
                    return;
                }
                holder.bindWithPayloads(item, new ArrayList<>());
            }
        } else {
            NetworkStateItemViewHolder vh = (NetworkStateItemViewHolder) holder;
            NetworkState state = this.networkState;
            // The progress bar and loading hint show only while the status is RUNNING; a null
            // state hides both.
            vh.progressBar.setVisibility(NetworkStateItemViewHolder.toVisibility((state == null ? null : state.status) == NetworkStatus.RUNNING));
            vh.loadingHintView.setVisibility(NetworkStateItemViewHolder.toVisibility((state == null ? null : state.status) == NetworkStatus.RUNNING));
            if ((state == null ? null : state.status) == NetworkStatus.RUNNING) {
                vh.progressBar.startLoading();
            } else {
                vh.progressBar.stopLoading();
            }
            vh.errorMsgView.setVisibility(NetworkStateItemViewHolder.toVisibility((state == null ? null : state.status) == NetworkStatus.FAILED));
            vh.noMoreView.setVisibility(NetworkStateItemViewHolder.toVisibility((state == null ? null : state.status) == NetworkStatus.NO_MORE_DATA));
        }
    }

    @Override
    public int getItemCount() {
        // For example, with 20 loaded items and a FAILED state this returns 21, and position 20
        // becomes the state row.
        return super.getItemCount() + (hasNetworkStateItem() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the state row, and only while that row exists.
        return hasNetworkStateItem() && position == getItemCount() - 1 ? 1 : 2;
    }

    public final void setNetworkState(NetworkState networkState) {
        NetworkState previousState = this.networkState;
        boolean previousExtraRow = hasNetworkStateItem();
        this.networkState = networkState;
        boolean hasExtraRow = hasNetworkStateItem();
        // Comparing before and after picks the right notification: losing the row removes it,
        // gaining it inserts it, and keeping it with a different state only redraws it.
        if (previousExtraRow != hasExtraRow) {
            if (previousExtraRow) {
                // super.getItemCount() is the number of list items, which is the index the state
                // row has or had.
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else {
            if (hasExtraRow && !Objects.equals(previousState, networkState)) {
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }

    // region View Creates
    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<T> baseViewHolder;
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.more_network_state_item, parent, false);
                baseViewHolder = new NetworkStateItemViewHolder<>(view, retryCallback);
                break;
            case 2:
                baseViewHolder = onCreateItemViewHolder(parent);
                break;
            default:
                String message = "unknown view type " + viewType;
                throw new IllegalArgumentException(message);
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        // With payloads, only a non-null item is rebound; an empty payload list falls back to the
        // full bind above.
        if (!payloads.isEmpty()) {
            BaseViewHolder<T> baseViewHolder = holder;
            T item = getItem(position);
            if (item != null) {
                baseViewHolder.bindWithPayloads(item, payloads);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    // endregion View Creates
}
