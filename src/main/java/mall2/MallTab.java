/*
 * An immutable mall tab entry, filled from JSON by Gson through the id and tabName keys. The
 * no-argument constructor sets both fields to empty strings, so a key missing from the JSON leaves
 * an empty string instead of null. equals, hashCode and toString all use both fields.
 */
package mall2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ToStringHelper;

public final class MallTab {
    @SerializedName("id")
    private final String tabId;

    @SerializedName("tabName")
    private final String tabName;

    public MallTab() {
        Intrinsics.checkNotNullParameter("", "id");
        Intrinsics.checkNotNullParameter("", "tabName");
        this.tabId = "";
        this.tabName = "";
    }

    public final String getTabId() {
        return this.tabId;
    }

    public final String getTabName() {
        return this.tabName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MallTab)) {
            return false;
        }
        MallTab mallTab = (MallTab) obj;
        if (!Intrinsics.areEqual(this.tabId, mallTab.tabId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabName, mallTab.tabName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 * hash(tabId) + hash(tabName), using the same two fields as equals, so equal
        // tabs always produce the same hash.
        return this.tabName.hashCode() + (this.tabId.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MallTab(id=");
        builder.append(this.tabId);
        builder.append(", tabName=");
        // The builder already holds "MallTab(id=<tabId>, tabName="; ToStringHelper is given
        // tabName and the closing ')' to finish it.
        return ToStringHelper.build(builder, this.tabName, ')');
    }
}
