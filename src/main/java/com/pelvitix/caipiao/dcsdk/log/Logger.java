/*
 * Logger of com.pelvitix.caipiao.dcsdk.log.
 */
package com.pelvitix.caipiao.dcsdk.log;

public class Logger {}
