/*
 * Describes one music entry with a fixed id, name and path, plus two public flags, pendingDelete
 * and isPlaying, that callers change in place. Equality and hashing cover all five fields, so
 * flipping a flag also changes the hash. An instance held in a hash set or used as a map key would
 * then no longer be found. copy$default builds a new instance and uses a bit mask to choose, field
 * by field, between the source object and the passed arguments.
 */
package app.model3;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MusicData {

    public final int musicId;

    public final String name;

    public final String path;

    public boolean pendingDelete;

    public boolean isPlaying;

    /**
     * Name and path must not be null, and the checks throw before any field is assigned.
     */
    public MusicData(int id, String name, String path, boolean pendingDelete, boolean isPlaying) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        this.musicId = id;
        this.name = name;
        this.path = path;
        this.pendingDelete = pendingDelete;
        this.isPlaying = isPlaying;
    }

    /**
     * Bits 1, 8 and 16 take id, pendingDelete and isPlaying from musicData instead of the
     * arguments. For example, with mask 1 the passed id is ignored and musicData.musicId is used.
     */
    public static MusicData copy$default(MusicData musicData, int id, String name, String path, boolean pendingDelete, boolean isPlaying, int mask) {
        if ((mask & 1) != 0) {
            id = musicData.musicId;
        }
        int newId = id;
        String newName = (mask & 2) != 0 ? musicData.name : name;
        String newPath = (mask & 4) != 0 ? musicData.path : path;
        if ((mask & 8) != 0) {
            pendingDelete = musicData.pendingDelete;
        }
        boolean newPendingDelete = pendingDelete;
        boolean newIsPlaying = (mask & 16) != 0 ? musicData.isPlaying : isPlaying;
        Objects.requireNonNull(musicData);
        // These checks run before construction, so a null name or path fails here and no object is
        // built.
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newPath, "path");
        return new MusicData(newId, newName, newPath, newPendingDelete, newIsPlaying);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MusicData)) {
            return false;
        }
        MusicData musicData = (MusicData) o;
        return this.musicId == musicData.musicId && Intrinsics.areEqual(this.name, musicData.name) && Intrinsics.areEqual(this.path, musicData.path) && this.pendingDelete == musicData.pendingDelete && this.isPlaying == musicData.isPlaying;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 fold in field order: id, name, path, pendingDelete,
        // isPlaying. For example, id 1 starts the sum at 31 before the name's hash is added.
        int result = (this.name.hashCode() + this.musicId * 31) * 31;
        result = (this.path.hashCode() + result) * 31;
        // Booleans count as 1 or 0 in the hash.
        int pending = this.pendingDelete ? 1 : 0;
        int i2 = (result + pending) * 31;
        int playing = this.isPlaying ? 1 : 0;
        return i2 + playing;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("MusicData(id=");
        s.append(this.musicId);
        s.append(", name=");
        s.append(this.name);
        s.append(", path=");
        s.append(this.path);
        s.append(", pendingDelete=");
        s.append(this.pendingDelete);
        s.append(", isPlaying=");
        s.append(this.isPlaying);
        s.append(')');
        return s.toString();
    }
}
