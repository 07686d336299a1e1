/*
 * The data collection SDK's shared settings under the name this module's callers use: sourceFrom
 * is the inherited field of com.netease.caipiao.dcsdk.DcsdkConfig, the one the SDK reads.
 */
package com.pelvitix.caipiao.dcsdk;

public class DcsdkConfig extends com.netease.caipiao.dcsdk.DcsdkConfig {
}
