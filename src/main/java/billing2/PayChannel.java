/*
 * Payment channel description read from JSON by Gson, keyed by the SerializedName annotations,
 * exposing a code, name, logo URL, detail text and subscription flag through getters. Equality,
 * hash and text form all use the five fields, so two channels parsed from identical JSON compare
 * equal.
 */
package billing2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PayChannel {
    /**
     * The null initializers, and the flag's unset false, are the defaults for keys missing from
     * the JSON. No constructor or setter takes values, so any other value has to arrive through
     * deserialization.
     */
    @SerializedName("payChannelCode")
    private final String payChannelCode = null;
    @SerializedName("payChannelName")
    private final String payChannelName = null;
    @SerializedName("payLogoUrl")
    private final String payLogoUrl = null;
    @SerializedName("payDetail")
    private final String payDetail = null;
    @SerializedName("supportSubscribe")
    private boolean supportSubscribe;

    public final String getPayChannelCode() {
        return this.payChannelCode;
    }

    public final String getPayChannelName() {
        return this.payChannelName;
    }

    public final String getPayDetail() {
        return this.payDetail;
    }

    public final String getPayLogoUrl() {
        return this.payLogoUrl;
    }

    public final boolean isSupportSubscribe() {
        return this.supportSubscribe;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayChannel)) {
            return false;
        }
        PayChannel payChannel = (PayChannel) obj;
        // Strings are compared with null matching null, and any single differing field makes the
        // channels unequal.
        if (!Intrinsics.areEqual(this.payChannelCode, payChannel.payChannelCode) || !Intrinsics.areEqual(this.payChannelName, payChannel.payChannelName) || !Intrinsics.areEqual(this.payLogoUrl, payChannel.payLogoUrl) || !Intrinsics.areEqual(this.payDetail, payChannel.payDetail) || this.supportSubscribe != payChannel.supportSubscribe) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String code = this.payChannelCode;
        int detailHash = 0;
        // Each step multiplies the running total by 31 before adding the next field's hash. Null
        // strings add 0 and the flag adds 1 when true, so all-null fields with the flag true give
        // 1.
        int hashCode = (code == null ? 0 : code.hashCode()) * 31;
        String name = this.payChannelName;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String logoUrl = this.payLogoUrl;
        int hashCode3 = (hashCode2 + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
        String detail = this.payDetail;
        if (detail != null) {
            detailHash = detail.hashCode();
        }
        int result = (hashCode3 + detailHash) * 31;
        int subscribeHash = this.supportSubscribe ? 1 : 0;
        return result + subscribeHash;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, for example PayChannel(payChannelCode=null, ...,
        // supportSubscribe=false) for a channel parsed from empty JSON.
        StringBuilder builder = new StringBuilder("PayChannel(payChannelCode=");
        builder.append((Object) this.payChannelCode);
        builder.append(", payChannelName=");
        builder.append((Object) this.payChannelName);
        builder.append(", payLogoUrl=");
        builder.append((Object) this.payLogoUrl);
        builder.append(", payDetail=");
        builder.append((Object) this.payDetail);
        builder.append(", supportSubscribe=");
        builder.append(this.supportSubscribe);
        builder.append(')');
        return builder.toString();
    }
}
