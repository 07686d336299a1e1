/*
 * DeviceUtils of com.pelvitix.caipiao.dcsdk.utils.
 */
package com.pelvitix.caipiao.dcsdk.utils;

public class DeviceUtils {}
