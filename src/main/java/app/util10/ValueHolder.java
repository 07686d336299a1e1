/*
 * One class serves several roles, chosen by constructor: the untyped value field holds whatever
 * its constructor was given (a SegmentIndex, Supplier, CountDownLatch, TaskImpl or LruCache), and
 * each interface method casts value to the type it needs. A method must therefore be called only
 * on an instance built with the matching constructor, or the cast throws ClassCastException. The
 * segment-related methods mostly return fixed values that do not depend on their arguments.
 */
package app.util10;

import android.content.Context;
import android.util.LruCache;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import app.assetpack.Supplier;

import appcontext.ContextHolder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import q.Pool;

import ru.TaskImpl;

import ya.SegmentSource;

import za.SegmentIndex;

public class ValueHolder implements TaskExecutor, SegmentSource, Supplier, OnCompleteListener {
    public Object value;
    public static volatile ValueHolder instance;

    public ValueHolder(SegmentIndex segmentIndex) {
        value = segmentIndex;
    }

    @Override
    public SegmentIndex getSegmentIndex(long winEndUs) {
        // Returns the stored index whatever winEndUs is.
        return (SegmentIndex) value;
    }

    @Override
    public void execute2(Runnable task) {
        // With no executor stored, the task is dropped without running.
        ThreadPoolExecutor tpe = (ThreadPoolExecutor) value;
        if (tpe != null) {
            if (tpe.isShutdown()) {
                tpe.prestartAllCoreThreads();
            }
            tpe.execute(task);
        }
    }

    public ValueHolder(Supplier supplier) {
        value = supplier;
    }

    @Override
    public long getIndex(long periodDurationUs, long windowDurationUs) {
        return windowDurationUs;
    }

    @Override
    public long getStart(long segment) {
        return 0L;
    }

    @Override
    public Object get() {
        // Each call asks the stored Supplier for a Context and wraps it in a new ContextHolder.
        Context context = (Context) ((Supplier) value).get();
        return new ContextHolder(context);
    }

    @Override
    public long getStep(long periodDurationUs) {
        return 1L;
    }

    @Override
    public long getOffset() {
        return 0L;
    }

    @Override
    public long getCount(long first, long second) {
        return 0L;
    }

    @Override
    public long getTime(long first, long second) {
        return -9223372036854775807L;
    }

    @Override
    public long getLength(long periodDurationUs, long windowDurationUs) {
        return 1L;
    }

    @Override
    public boolean isLast() {
        return true;
    }

    @Override
    public void onComplete(Task task) {
        CountDownLatch cdl = (CountDownLatch) value;
        // Releases one count on the stored latch when the Task finishes, whether it succeeded or
        // failed, so a thread awaiting the latch can proceed.
        cdl.countDown();
    }

    @Override
    public long getEnd(long first, long second) {
        return 0L;
    }

    public ValueHolder(CountDownLatch cdl) {
        value = cdl;
    }

    public ValueHolder(int index, Pool pool) {
        // Only index 5 stores a TaskImpl; any other index leaves value null.
        if (index != 5) {
            return;
        }
        this.value = new TaskImpl();
    }

    public ValueHolder(int size) {
        value = new LruCache<>(size);
    }
}
