/*
 * The points of the app's life at which the report strategy is asked whether to report.
 */
package com.netease.caipiao.dcsdk.report.strategy;

public enum StubType {
    FORE_GROUND,
    BACK_GROUND
}
