/*
 * Value object pairing a NetworkStatus with an optional message and throwable. Constants cover the
 * loaded, loading and end-of-list states, and failures are built with FACTORY.failure. Equality
 * and hashing use all three fields.
 */
package app.paging;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StringBuilders;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkState {

    public static final Factory FACTORY = new Factory(null);
    /**
     * These use the int constructor, which drops its message and throwable, so all three constants
     * have a null msg and throwable. The 6 is not read.
     */
    public static final NetworkState LOADED = new NetworkState(NetworkStatus.SUCCESS, null, null, 6);
    public static final NetworkState LOADING = new NetworkState(NetworkStatus.RUNNING, null, null, 6);
    public static final NetworkState END_OF_LIST = new NetworkState(NetworkStatus.NO_MORE_DATA, null, null, 6);
    public final String msg;
    public final Throwable throwable;

    public final NetworkStatus status;

    // Only the status is taken; message and throwable stay unset.
    public NetworkState(NetworkStatus status, String str, Throwable th, int i) {
        this.status = status;
        this.msg = null;
        this.throwable = null;
    }


    public static final class Factory {

        /**
         * The argument is ignored; FACTORY is created with null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final NetworkState failure(String str, Throwable th) {
            // Passing null as DefaultConstructorMarker selects the constructor that keeps str and th.
            // The int overload would discard them.
            return new NetworkState(NetworkStatus.FAILED, str, th, null);
        }
    }

    public NetworkState(NetworkStatus networkStatus, String str, Throwable th, DefaultConstructorMarker defaultConstructorMarker) {
        this.status = networkStatus;
        this.msg = str;
        this.throwable = th;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // An enum, so identity comparison suffices.
        if (this.status != networkState.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, networkState.msg)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, networkState.throwable);
    }


    @Override
    public int hashCode() {
        // Computed as (status·31 + msg)·31 + throwable, with null parts counting as 0. For LOADED
        // with status hash h this gives h·961.
        int hashCode = this.status.hashCode() * 31;
        String str = this.msg;
        int hashCode2 = str == null ? 0 : str.hashCode();
        Throwable th = this.throwable;
        return ((hashCode + hashCode2) * 31) + (th != null ? th.hashCode() : 0);
    }


    @Override
    public String toString() {
        // Produces the form NetworkState(status=…, msg=…, throwable=…).
        StringBuilder builder = StringBuilders.newBuilder("NetworkState(status=");
        builder.append(this.status);
        builder.append(", msg=");
        builder.append(this.msg);
        builder.append(", throwable=");
        builder.append(this.throwable);
        builder.append(')');
        return builder.toString();
    }
}
