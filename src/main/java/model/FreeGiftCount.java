/*
 * Holds a product id and a quantity read by Gson, compared and hashed by both values.
 */
package model;

import com.google.gson.annotations.SerializedName;

import unnamed.BuilderStarts;

public final class FreeGiftCount {
    @SerializedName("productId")
    private final long productId;
    @SerializedName("quantity")
    private final int quantity;

    public FreeGiftCount() {
        // Both fields stay 0 when Gson builds the object through this constructor and the JSON
        // lacks them.
        this.productId = 0L;
        this.quantity = 0;
    }

    public final long getProductId() {
        return this.productId;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreeGiftCount)) {
            return false;
        }
        FreeGiftCount freeGiftCount = (FreeGiftCount) obj;
        return this.productId == freeGiftCount.productId && this.quantity == freeGiftCount.quantity;
    }

    public int hashCode() {
        long id = this.productId;
        // Folds the 64-bit id into an int by xoring its halves, then combines it with quantity:
        // productId 5 and quantity 2 give 5*31+2 = 157.
        return (((int) (id ^ (id >>> 32))) * 31) + this.quantity;
    }

    public String toString() {
        StringBuilder sb = BuilderStarts.start("FreeGiftCount(productId=");
        sb.append(this.productId);
        sb.append(", quantity=");
        return androidx.core.graphics.a_2.a(sb, this.quantity, ')');
    }
}
