/*
 * Shared runnable that asks the download service to remove every tracked download that has not
 * completed (see AppUtils.removeAllDownloads).
 */
package com.fentedex.news.activity;

public final class RemoveAllDownloadsTask implements Runnable {
    public static final RemoveAllDownloadsTask INSTANCE = new RemoveAllDownloadsTask();

    @Override
    public void run() {
        AppUtils.removeAllDownloads();
    }
}
