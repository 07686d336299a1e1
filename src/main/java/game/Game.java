/*
 * Read-only game entry filled from JSON by Gson: access key, cover URL, game id, name, type and
 * size rate, all strings. The getters expose these fields as they are. equals, hashCode and
 * toString treat all six fields together as the value.
 */
package game;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StringBuilders;

public final class Game {
    @SerializedName("accesskey")
    private final String accesskey = null;
    @SerializedName("coverUrl")
    private final String coverUrl = null;
    @SerializedName("gameId")
    private final String gameId = null;
    @SerializedName("name")
    private final String name = null;
    @SerializedName("type")
    private final String type = null;
    @SerializedName("sizeRate")
    private final String sizeRate = null;

    public final String getAccesskey() {
        return this.accesskey;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSizeRate() {
        return this.sizeRate;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Matches another Game only when all six fields pass Intrinsics.areEqual, checked in declaration order; the
     * first mismatch returns false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Game)) {
            return false;
        }
        Game game = (Game) other;
        if (!Intrinsics.areEqual(this.accesskey, game.accesskey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, game.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameId, game.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, game.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, game.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sizeRate, game.sizeRate)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields as hash = hash*31 + fieldHash, counting null as 0, so the k-th of the
     * six fields is weighted by 31 to the power 6-k and overflow wraps. Example: with only gameId
     * set, whose hash is h, the result is h*29791, which is h*31^3.
     */
    public int hashCode() {
        String str = this.accesskey;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.coverUrl;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.gameId;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.name;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.type;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.sizeRate;
        if (str6 != null) {
            i2 = str6.hashCode();
        }
        return hashCode5 + i2;
    }

    /**
     * Lists the first five fields by name. It then passes the builder, sizeRate and ')' to
     * StringBuilders.appendValueWithQuote to complete the text.
     */
    public String toString() {
        return com.fentedex.common.data.StringBuilders.appendValueWithQuote(StringBuilders.newBuilder("Game(accesskey=").append((Object) this.accesskey).append(", coverUrl=")
                .append((Object) this.coverUrl).append(", gameId=").append((Object) this.gameId).append(", name=").append((Object) this.name)
                .append(", type=").append((Object) this.type).append(", sizeRate="), this.sizeRate, ')');
    }
}
