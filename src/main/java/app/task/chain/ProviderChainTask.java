/*
 * Two roles share the four fields. One is a Supplier that assembles an i0_2 from four suppliers.
 * The other is a snapshot of a Throwable that holds its message, class name, filtered stack trace
 * and, recursively, a snapshot of its cause.
 */
package app.task.chain;

import app.assetpack.Supplier;
import app.assetpack.TaskUtils;
import app.assetpack.TaskValue;

import com.google.android.play.core.assetpacks.i0_2;
import com.google.android.play.core.assetpacks.m0_2;
import com.google.android.play.core.assetpacks.w_2;

import stacktrace.StackTraceFilterStep;

public class ProviderChainTask implements Supplier {
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;

    public ProviderChainTask(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4) {
        this.firstValue = supplier;
        this.secondValue = supplier2;
        this.thirdValue = supplier3;
        this.fourthValue = supplier4;
    }

    public ProviderChainTask(Throwable throwable, StackTraceFilterStep filter) {
        this.firstValue = throwable.getLocalizedMessage();
        this.secondValue = throwable.getClass().getName();
        // The filter decides which frames are kept, and the same filter is passed to every cause
        // below.
        this.thirdValue = filter.apply(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Recursion stops at the first throwable without a cause, so a chain of three throwables
        // builds three nested snapshots.
        this.fourthValue = cause != null ? new ProviderChainTask(cause, filter) : null;
    }

    @Override
    public Object get() {
        // Only the first and fourth suppliers are called here; the middle two are passed to
        // TaskUtils.lazy.
        Object first = ((Supplier) firstValue).get();
        TaskValue second = TaskUtils.lazy((Supplier) secondValue);
        TaskValue third = TaskUtils.lazy((Supplier) thirdValue);
        Object fourth = ((Supplier) fourthValue).get();
        return new i0_2((w_2) first, second, third, (m0_2) fourth);
    }
}
