/*
 * ViewInfo of com.pelvitix.caipiao.dcsdk.callback.type.
 */
package com.pelvitix.caipiao.dcsdk.callback.type;

public class ViewInfo {}
