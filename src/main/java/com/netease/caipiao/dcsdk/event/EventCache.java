/*
 * EventCache of com.netease.caipiao.dcsdk.event.
 */
package com.netease.caipiao.dcsdk.event;

public class EventCache {}
