package com.fentedex.common.report;

import app.DispatchTask;

import app.util9.AppUtilHolder;

public class ReportDispatcher {

    public static long sendCount = 0;
    public static long lastSendTime = 0;
    public static void submit(Report.Builder builder) {
        AppUtilHolder.postDaemon(new DispatchTask(builder));
    }
}
