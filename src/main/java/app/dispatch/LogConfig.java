/*
 * Holds process-wide settings that CallLogListener reads and updates: the enabled flag, the file
 * location parts, the resolved path and the level.
 */
package app.dispatch;

import app.core2.AppConfig;

/**
 * 日志信息配置类
 */
public class LogConfig {
    /**
     * 是否打印日志
     */
    public static boolean enabled = AppConfig.IS_TEST;

    public static String logDir = "/mnt/sdcard/newsapp/log";
    /**
     * 日志文件前缀
     */
    public static String filePrefix = "more";
    /**
     * 日志文件后缀
     */
    public static String fileSuffix = "log";
    /**
     * 日志文件全路径名
     */
    public static String logFilePath = "";
    /**
     * 日志打印等级
     */
    public static int logLevel = 0;
}
