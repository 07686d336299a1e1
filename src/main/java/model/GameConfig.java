/*
 * Holds two flags, index and room, read by Gson, with value equality, a hash and a readable form.
 */
package model;

import com.google.gson.annotations.SerializedName;

import unnamed.BuilderStarts;

public final class GameConfig {
    @SerializedName("index")
    private final boolean index;
    @SerializedName("room")
    private final boolean room;

    /**
     * Both flags stay false unless the JSON sets them.
     */
    public GameConfig() {
        this.index = false;
        this.room = false;
    }

    public final boolean getIndex() {
        return this.index;
    }

    public final boolean getRoom() {
        return this.room;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameConfig)) {
            return false;
        }
        GameConfig gameConfig = (GameConfig) obj;
        return this.index == gameConfig.index && this.room == gameConfig.room;
    }

    public int hashCode() {
        boolean indexValue = this.index;
        int roomHash = 1;
        // index contributes 31 when true. room contributes 1 when true, since roomHash starts at 1
        // and drops to 0 only when room is false, so the four combinations hash to 0, 1, 31 and
        // 32.
        int result = (indexValue ? 1 : 0) * 31;
        boolean roomValue = this.room;
        if (!roomValue) {
            roomHash = roomValue ? 1 : 0;
        }
        return result + roomHash;
    }

    public String toString() {
        StringBuilder sb = BuilderStarts.start("GameConfig(index=");
        sb.append(this.index);
        sb.append(", room=");
        return androidx.core.view.accessibility.a_2.a(sb, this.room, ')');
    }
}
