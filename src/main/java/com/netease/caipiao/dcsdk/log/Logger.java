/*
 * Logger of com.netease.caipiao.dcsdk.log.
 */
package com.netease.caipiao.dcsdk.log;

public class Logger {}
