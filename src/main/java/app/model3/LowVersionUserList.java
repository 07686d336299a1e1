/*
 * Holds a JSON-mapped count and a list of UserHeadAvatar entries, and gives them value-style
 * equality, hashing and text output. The no-argument constructor sets 0 and an empty list, and the
 * SerializedName keys "count" and "list" map the fields to JSON. Both fields have nullable types,
 * so equals and hashCode accept null as a legal value.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class LowVersionUserList {

    @SerializedName("count")
    private final Integer count;

    @SerializedName("list")
    private final List<UserHeadAvatar> list;

    public LowVersionUserList() {
        this.count = 0;
        this.list = EmptyList.INSTANCE;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final List<UserHeadAvatar> getList() {
        return this.list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LowVersionUserList)) {
            return false;
        }
        LowVersionUserList other = (LowVersionUserList) o;
        return Intrinsics.areEqual(this.count, other.count) && Intrinsics.areEqual(this.list, other.list);
    }

    @Override
    public int hashCode() {
        Integer count = this.count;
        // A null count adds 0. For example, count 2 gives 2 * 31 = 62 before the list's hash is
        // added.
        int hash = (count == null ? 0 : count.hashCode()) * 31;
        List<UserHeadAvatar> list = this.list;
        return hash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("LowVersionUser(count=");
        s.append(this.count);
        s.append(", list=");
        s.append(this.list);
        s.append(')');
        return s.toString();
    }
}
