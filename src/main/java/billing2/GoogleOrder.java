package billing2;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class GoogleOrder {

    @PrimaryKey(autoGenerate = true)
    public int primaryKey;
    public final String orderId;
    public final String sku;
    public final String purchaseToken;
    public final String packageName;
    public final String googleOrderId;
    public final int status;

    public GoogleOrder() {
        // 127 sets all seven mask bits, so every field takes its default: 0 for ints and null for
        // strings.
        this(0, null, null, null, null, null, 0, 127);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public GoogleOrder(int primaryKey, String orderId, String sku, String purchaseToken, String packageName, String googleOrderId, int status, int mask) {
        // Bit 1 is primaryKey, 2 orderId, 4 sku, 8 purchaseToken, 16 packageName, 32 googleOrderId
        // and 64 status. For example, mask 6 nulls orderId and sku and keeps every other argument.
        this((mask & 1) != 0 ? 0 : primaryKey, (mask & 2) != 0 ? null : orderId, (mask & 4) != 0 ? null : sku, (mask & 8) != 0 ? null : purchaseToken, (mask & 16) != 0 ? null : packageName, (mask & 32) == 0 ? googleOrderId : null, (mask & 64) != 0 ? 0 : status);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleOrder)) {
            return false;
        }
        GoogleOrder googleOrder = (GoogleOrder) obj;
        // primaryKey takes part, so the same order before insert (key 0) and after it (generated
        // key) compare unequal.
        if (this.primaryKey == googleOrder.primaryKey && Intrinsics.areEqual(this.orderId, googleOrder.orderId) && Intrinsics.areEqual(this.sku, googleOrder.sku) && Intrinsics.areEqual(this.purchaseToken, googleOrder.purchaseToken) && Intrinsics.areEqual(this.packageName, googleOrder.packageName) && Intrinsics.areEqual(this.googleOrderId, googleOrder.googleOrderId) && this.status == googleOrder.status) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds with a multiplier of 31 over the same fields as equals, with null strings counting
        // 0, so an all-default row hashes to 0.
        int keyHash = this.primaryKey * 31;
        String orderId = this.orderId;
        int googleOrderIdHash = 0;
        int hashCode = (keyHash + (orderId == null ? 0 : orderId.hashCode())) * 31;
        String sku = this.sku;
        int hashCode2 = (hashCode + (sku == null ? 0 : sku.hashCode())) * 31;
        String purchaseToken = this.purchaseToken;
        int hashCode3 = (hashCode2 + (purchaseToken == null ? 0 : purchaseToken.hashCode())) * 31;
        String packageName = this.packageName;
        int hashCode4 = (hashCode3 + (packageName == null ? 0 : packageName.hashCode())) * 31;
        String googleOrderId = this.googleOrderId;
        if (googleOrderId != null) {
            googleOrderIdHash = googleOrderId.hashCode();
        }
        return ((hashCode4 + googleOrderIdHash) * 31) + this.status;
    }

    @Override
    public String toString() {
        // Null strings print as the text null.
        return "GoogleOrder(primaryKey=" + this.primaryKey + ", orderId=" + ((Object) this.orderId) + ", sku=" + ((Object) this.sku) + ", purchaseToken=" + ((Object) this.purchaseToken) + ", packageName=" + ((Object) this.packageName) + ", googleOrderId=" + ((Object) this.googleOrderId) + ", status=" + this.status + ')';
    }

    public GoogleOrder(int primaryKey, String orderId, String sku, String purchaseToken, String packageName, String googleOrderId, int status) {
        this.primaryKey = primaryKey;
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.googleOrderId = googleOrderId;
        this.status = status;
    }
}
