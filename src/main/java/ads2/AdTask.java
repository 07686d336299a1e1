/*
 * Holds the state of one ad loading task: its id, two ad slots each given as a type and an ad id,
 * and mutable fields for the view id, result, failure, shown and splash flags, time, position and
 * a weak callback reference. The constructor's last argument is a bit mask that replaces selected
 * trailing arguments with defaults. equals compares field by field, and toString lists every
 * field.
 */
package ads2;

import com.fentedex.common.data.StringBuilders;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad loading task.
 */
public final class AdTask {

    public final String taskId;
    public String viewId;
    public final Integer type1;
    public final String adId1;
    public final Integer type2;
    public final String adId2;
    public AdResult result;
    public boolean isFail;
    public boolean isShown;
    public boolean isSplashTask;
    public long timestamp;
    public String adPosition;
    /**
     * Weak so that a task does not keep its callback alive; get() can return null once the
     * callback has been collected.
     */
    public WeakReference<AdManager.AdLoadCallback> listenerRef;

    /**
     * Mask bits: 0x80 forces isFail false, 0x100 isShown false, 0x200 isSplashTask false and 0x400
     * timestamp 0; for example i = 0x180 clears fail and shown and keeps the passed splash flag
     * and time. taskEntrance is not stored, viewId and result always start null, and adPosition
     * becomes an empty string when bit 0x800 is set and the passed value otherwise.
     */
    public AdTask(String taskId, String taskEntrance, Integer type1, String adId1, Integer type2, String adId2, AdResult adResult, boolean isFail, boolean isShown, boolean isSplashTask, long timestamp, String adPosition, int i) {
        super();
        // bits of i select default values for the trailing parameters
        boolean fail = (i & 0x80) != 0 ? false : isFail;
        boolean shown = (i & 0x100) != 0 ? false : isShown;
        boolean splashTask = (i & 0x200) != 0 ? false : isSplashTask;
        long time = (i & 0x400) != 0 ? 0L : timestamp;
        String position = (i & 0x800) != 0 ? "" : adPosition;
        this.taskId = taskId;
        viewId = null;
        this.type1 = type1;
        this.adId1 = adId1;
        this.type2 = type2;
        this.adId2 = adId2;
        result = null;
        this.isFail = fail;
        this.isShown = shown;
        this.isSplashTask = splashTask;
        this.timestamp = time;
        this.adPosition = position;
    }

    @Override
    public int hashCode() {
        // Based on object identity, so the hash stays fixed while mutable fields such as result or
        // isShown change.
        return System.identityHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdTask)) {
            return false;
        } else {
            AdTask other1 = (AdTask) other;
            // Object fields go through Intrinsics.areEqual and primitive fields through !=; the
            // first mismatch returns false and every field must match for true.
            if (!Intrinsics.areEqual(this.taskId, other1.taskId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.viewId, other1.viewId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type1, other1.type1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.adId1, other1.adId1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type2, other1.type2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.adId2, other1.adId2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.result, other1.result)) {
                return false;
            } else if (this.isFail != other1.isFail) {
                return false;
            } else if (this.isShown != other1.isShown) {
                return false;
            } else if (this.isSplashTask != other1.isSplashTask) {
                return false;
            } else if (this.timestamp != other1.timestamp) {
                return false;
            } else {
                return Intrinsics.areEqual(this.adPosition, other1.adPosition);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("Task(id=").append(this.taskId).append(", viewId=").append(this.viewId).append(", type1=").append(this.type1).append(", adId1=").append(this.adId1).append(", type2=").append(this.type2).append(", adId2=").append(this.adId2).append(", result=").append(this.result).append(", isFail=").append(this.isFail).append(", isShown=").append(this.isShown).append(", isSplashTask=").append(this.isSplashTask).append(", timestamp=").append(this.timestamp).append(", adPosition=");
        // adPosition is appended through StringBuilders.appendValueWithQuote, which also receives
        // the closing parenthesis.
        return StringBuilders.appendValueWithQuote(builder, this.adPosition, ')');
    }
}
