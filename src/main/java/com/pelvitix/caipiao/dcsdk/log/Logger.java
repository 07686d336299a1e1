/*
 * The data collection SDK's debug log under the name this module's callers use.
 */
package com.pelvitix.caipiao.dcsdk.log;

public class Logger extends com.netease.caipiao.dcsdk.log.Logger {
    private Logger() {
    }
}
