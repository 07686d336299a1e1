/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: the push server's configuration; its intervals are in seconds or ms as
 * each field says.
 */
package com.transsion.push.bean;

public class ConfigInfo {
    public Config config;

    public static class Config {
        /** ms between uploads on Wi-Fi. */
        public int uploadInterval;
        /** ms between uploads on mobile data. */
        public int mobileUploadInterval;
        /** ms between alarm checks. */
        public int alarmCheckInterval;
        /** s between retries. */
        public int retryInterval;
    }
}
