/*
 * LocationData of com.netease.caipiao.dcsdk.type.
 */
package com.netease.caipiao.dcsdk.type;

public class LocationData {}
