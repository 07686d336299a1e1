/*
 * A multi-role holder whose index records what value holds: 0 an executor from getDefault, 2 a
 * SparseArray, 3 a StringBuilder and 4 an OdIdInfo. Each method casts value to its own type, so it
 * works only on an instance with the matching index. (The task-completion role, index 1, and the
 * OdIdInfo upload are the served libraries' own.)
 */
package app.util10;

import android.util.SparseArray;

import com.transsion.sdk.oneid.data.OdIdInfo;

import java.util.concurrent.ThreadPoolExecutor;

public class TaskSource implements TaskExecutor {
    public static volatile TaskSource instance;
    public Object value;
    public final int index;

    /**
     * Copies raw_segment from cursor up to, but not including, delimiter, then appends the
     * replacement, and returns the index just past the delimiter for the next scan. Example:
     * "a.b", 0, 1, "_" appends "a_" and returns 2.
     */
    public int appendSegment(String raw_segment, int cursor, int delimiter, String replacement) {
        ((StringBuilder)value).append(raw_segment, cursor, delimiter);
        ((StringBuilder)value).append(replacement);
        return delimiter + 1;
    }

    public TaskSource append2(String s) {
        ((StringBuilder)value).append(s);
        return this;
    }

    public static TaskSource getDefault() {
        if (instance == null) {
            synchronized (TaskSource.class) {
                if (instance == null) {
                    TaskSource created = new TaskSource(0);
                    // The index-0 constructor leaves value null, so the executor is assigned here.
                    created.value = new NamedExecutor("zero", NamedExecutor.Mode.LOG, false, false);
                    instance = created;
                }
            }
        }
        return instance;
    }

    public TaskSource(StringBuilder instance) {
        this.index = 3;
        this.value = instance;
    }

    public TaskSource(int index) {
        this.index = index;
        if (index != 2) {
            return;
        }
        this.value = new SparseArray<>();
    }

    public TaskSource(OdIdInfo instance) {
        this.index = 4;
        this.value = instance;
    }

    @Override
    public void execute2(Runnable task) {
        ThreadPoolExecutor tpe = (ThreadPoolExecutor) value;
        if (tpe != null) {
            if (tpe.isShutdown()) {
                tpe.prestartAllCoreThreads();
            }
            tpe.execute(task);
        }
    }

    @Override
    public String toString() {
        int defaultIndex = index;
        // Only the StringBuilder role returns built text.
        if (defaultIndex != 3) {
            return super.toString();
        }
        return ((StringBuilder)value).toString();
    }
}
