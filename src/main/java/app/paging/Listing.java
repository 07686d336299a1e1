/*
 * Immutable holder for one paging source: the PagedList LiveData, two NetworkState streams and
 * refresh and retry actions. equals, hashCode and toString cover all five fields, so two Listings
 * are equal only when every field matches.
 */
package app.paging;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

import ps.q_2;
import kotlin.jvm.functions.Function0;

import unnamed.StringBuilders;

public final class Listing<T> {

    public final LiveData<NetworkState> networkState;
    public final LiveData<NetworkState> refreshState;

    public final Function0<q_2> refresh;
    public final Function0<q_2> retry;
    public final LiveData<PagedList<T>> pagedList;

    /**
     * The parameter order is pagedList, networkState, refreshState, refresh, retry, which differs
     * from the field declaration order.
     */
    public Listing(LiveData<PagedList<T>> liveData, LiveData<NetworkState> liveData2, LiveData<NetworkState> liveData3, Function0<q_2> function0, Function0<q_2> function02) {
        this.pagedList = liveData;
        this.networkState = liveData2;
        this.refreshState = liveData3;
        this.refresh = function0;
        this.retry = function02;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Listing)) {
            return false;
        }
        Listing listing = (Listing) obj;
        // Fields are compared with Intrinsics.areEqual in a fixed order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.pagedList, listing.pagedList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkState, listing.networkState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshState, listing.refreshState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refresh, listing.refresh)) {
            return false;
        }
        return Intrinsics.areEqual(this.retry, listing.retry);
    }


    @Override
    public int hashCode() {
        // Every field must be non-null, or this throws NullPointerException. The value expands to
        // pagedList·31⁴ + networkState·31³ + refreshState·31² + refresh·31 + retry. If every field
        // hash were 1, the result would be 923521 + 29791 + 961 + 31 + 1 = 954305.
        return this.retry.hashCode() + ((this.refresh.hashCode() + ((this.refreshState.hashCode() + ((this.networkState.hashCode() + (this.pagedList.hashCode() * 31)) * 31)) * 31)) * 31);
    }


    @Override
    public String toString() {
        // Produces the form Listing(pagedList=…, networkState=…, refreshState=…, refresh=…,
        // retry=…).
        StringBuilder builder = StringBuilders.newBuilder("Listing(pagedList=");
        builder.append(this.pagedList);
        builder.append(", networkState=");
        builder.append(this.networkState);
        builder.append(", refreshState=");
        builder.append(this.refreshState);
        builder.append(", refresh=");
        builder.append(this.refresh);
        builder.append(", retry=");
        builder.append(this.retry);
        builder.append(')');
        return builder.toString();
    }
}
