/*
 * Gson model for clock-in data with aristocratStatus and type strings, compared and hashed field
 * by field with nulls allowed.
 */
package app.aristocrat;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StringBuilders;

public final class ClockIn {

    @SerializedName("aristocratStatus")
    private final String aristocratStatus;

    @SerializedName("type")
    private final String type;

    public ClockIn(String aristocratStatus, String type) {
        this.aristocratStatus = aristocratStatus;
        this.type = type;
    }

    public ClockIn() {
        this.aristocratStatus = null;
        this.type = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClockIn)) return false;

        ClockIn clockIn = (ClockIn) other;

        // Both fields must match, and either may be null on both sides.
        if (!Intrinsics.areEqual(this.aristocratStatus, clockIn.aristocratStatus))
            return false;
        if (!Intrinsics.areEqual(this.type, clockIn.type)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = aristocratStatus == null ? 0 : aristocratStatus.hashCode();
        // Field order matters: status "a" with type null gives 31 * 97 = 3007, while status null
        // with type "a" gives 97.
        result = 31 * result + (type == null ? 0 : type.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds ClockIn(aristocratStatus=..., type=...). The status is appended as is, and the
        // type goes to appendValueWithQuote with the closing parenthesis.
        return com.fentedex.common.data.StringBuilders.appendValueWithQuote(StringBuilders.create("ClockIn(aristocratStatus=").append((Object) aristocratStatus).append(", type="), type, ')');
    }
}
