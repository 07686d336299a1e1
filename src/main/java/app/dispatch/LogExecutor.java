package app.dispatch;

import java.util.concurrent.ExecutorService;

/**
 * 日志线程池
 */
public class LogExecutor {
    /**
     * 线程池
     */
    public static ExecutorService executor;
}
