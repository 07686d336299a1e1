/*
 * ViewInfo of com.netease.caipiao.dcsdk.callback.type.
 */
package com.netease.caipiao.dcsdk.callback.type;

public class ViewInfo {}
