/*
 * A multi-role holder whose index records what value holds: 0 an executor from getDefault, 1 a
 * TaskImpl, 2 a SparseArray, 3 a StringBuilder and 4 an OdIdInfo. Each method casts value to its
 * own type, so it works only on an instance with the matching index. The task methods complete the
 * stored TaskImpl once and throw IllegalStateException if it was already completed.
 */
package app.util10;

import android.util.SparseArray;

import app.bundle.ApiRequest;

import bu.HttpClient;

import com.transsion.sdk.oneid.data.OdIdInfo;

import ej.UrlResolver;

import java.util.concurrent.ThreadPoolExecutor;

import q.TaskImpl;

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

    public ApiRequest postOdIdInfo() {
        // Posts the stored OdIdInfo's string form as the request body.
        return HttpClient.post(UrlResolver.resolve("https://id-service.example", true) + "/one/v1/odid", ((OdIdInfo)value).toString(), true);
    }

    public TaskSource append2(String s) {
        ((StringBuilder)value).append(s);
        return this;
    }

    public void ensureCancellable() {
        TaskImpl ts = ((TaskImpl)value);
        if (!ts.cancel()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public static TaskSource getDefault() {
        if (instance == null) {
            synchronized (TaskSource.class) {
                if (instance == null) {
                    instance = new TaskSource(0);
                    // The index-0 constructor leaves value null, so the executor is assigned here.
                    instance.value = new NamedExecutor("zero", NamedExecutor.Mode.LOG, false, false);
                }
            }
        }
        return instance;
    }

    public void setException(Exception exception) {
        TaskImpl ts = ((TaskImpl)value);
        boolean inactive = false;
        // Only the first completion wins: waiters are woken and listeners told while the lock is
        // held, and the throw happens after the lock is released.
        synchronized (ts.lock) {
            if (!ts.completed) {
                ts.completed = true;
                ts.exception = exception;
                ts.successful = false;
                ts.lock.notifyAll();
                ts.notifyListeners();
                inactive = true;
            }
        }
        if (!inactive) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public TaskSource(StringBuilder instance) {
        this.index = 3;
        this.value = instance;
    }

    public TaskSource(int index) {
        this.index = index;
        if (index != 1) {
            if (index != 2) {
                return;
            }
            this.value = new SparseArray<>();
        } else {
            this.value = new TaskImpl();
        }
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

    public void setResult(Object result) {
        TaskImpl ts = ((TaskImpl)value);
        if (!ts.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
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
