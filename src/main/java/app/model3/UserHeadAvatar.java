/*
 * Wraps a user's single "headAvatar" JSON string, which defaults to an empty string. Equality,
 * hashing and text output are all based on that one string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserHeadAvatar {

    @SerializedName("headAvatar")
    private final String headAvatar;

    public UserHeadAvatar() {
        Intrinsics.checkNotNullParameter("", "headAvatar");
        this.headAvatar = "";
    }

    public final String getHeadAvatar() {
        return this.headAvatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserHeadAvatar)) {
            return false;
        }
        UserHeadAvatar other = (UserHeadAvatar) o;
        return Intrinsics.areEqual(this.headAvatar, other.headAvatar);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the field directly, so it depends on headAvatar being non-null, as the
        // constructor sets it.
        return this.headAvatar.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("User(headAvatar=").append(this.headAvatar).append(')').toString();
    }
}
