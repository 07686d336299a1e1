/*
 * One tab of games filled from JSON by Gson: a display tab name and its list of Game entries, with
 * equals, hashCode and toString covering both fields.
 */
package game;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StringBuilders;

public class TitleGame {
    /**
     * Both fields start null and are written by Gson from their JSON keys; a missing key leaves
     * the field null.
     */
    @SerializedName("displayTabName")
    private final String displayTabName = null;
    @SerializedName("gameList")
    private final List<Game> gameList = null;

    public final String getDisplayTabName() {
        return this.displayTabName;
    }

    public final List<Game> getGameList() {
        return this.gameList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleGame)) {
            return false;
        }
        TitleGame titleGame = (TitleGame) other;
        if (!Intrinsics.areEqual(this.displayTabName, titleGame.displayTabName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameList, titleGame.gameList)) {
            return false;
        }
        return true;
    }

    /**
     * Returns nameHash*31 + listHash, counting null as 0. The list hash follows the List contract
     * over each Game's hashCode, so it changes whenever any entry's fields change.
     */
    public int hashCode() {
        String str = this.displayTabName;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<Game> list = this.gameList;
        if (list != null) {
            i2 = list.hashCode();
        }
        return hashCode + i2;
    }

    /**
     * Starts the text as TitleGame(displayTabName=..., gameList= and passes the builder, the list
     * and ')' to c_2.a to finish it.
     */
    public String toString() {
        return androidx.room.util.c_2.a(StringBuilders.newBuilder("TitleGame(displayTabName=").append((Object) this.displayTabName).append(", gameList="), this.gameList,
                ')');
    }
}
