/*
 * Gson model holding one order product id under the orderProductId JSON key. It has value
 * equality, a hash from that id and a readable toString.
 */
package app.aristocrat;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StringBuilders;

public final class AristocratOpen {

    @SerializedName("orderProductId")
    private final String orderProductId;

    public AristocratOpen(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public AristocratOpen() {
        this.orderProductId = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AristocratOpen)) return false;

        AristocratOpen that = (AristocratOpen) other;

        // Either id may be null, so two instances built with the no-argument constructor compare
        // equal.
        if (!Intrinsics.areEqual(this.orderProductId, that.orderProductId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, keeping hashCode consistent with equals.
        return orderProductId == null ? 0 : orderProductId.hashCode();
    }

    @Override
    public String toString() {
        return com.fentedex.common.data.StringBuilders.appendValueWithQuote(StringBuilders.create("AristocratOpen(orderProductId="), orderProductId, ')');
    }
}
