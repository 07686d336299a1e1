/*
 * ThreadPoolExecutor whose mode is fixed by the constructor used, and execute checks that mode to
 * decide whether submission failures reach the caller.
 */
package app.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池实现，mode 为 0 时忽略提交任务时抛出的异常。
 */
public class SafeThreadPoolExecutor extends ThreadPoolExecutor {

    public final int mode;

    /**
     * Mode 1 has no core threads and at most one worker, kept alive 30 units of the given
     * TimeUnit, so tasks run one at a time and execute failures propagate.
     */
    public SafeThreadPoolExecutor(TimeUnit sUnit, BlockingQueue<Runnable> queue) {
        super(0, 1, 30, sUnit, queue);
        mode = 1;
    }

    /**
     * Mode 0 takes caller-chosen sizes; any Exception from execute, such as a
     * RejectedExecutionException, is dropped along with the task.
     */
    public SafeThreadPoolExecutor(int corePoolSize, int maxPoolSize, long aliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> runnableBlockingQueue) {
        super(corePoolSize, maxPoolSize, aliveTime, timeUnit, runnableBlockingQueue);
        mode = 0;
    }

    @Override
    public void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                try {
                    super.execute(runnable);
                } catch (Exception ignore) {
                }
                return;
            default:
                super.execute(runnable);
                return;
        }
    }
}
