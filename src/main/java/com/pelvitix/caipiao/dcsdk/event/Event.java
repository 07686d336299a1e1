/*
 * Event of com.pelvitix.caipiao.dcsdk.event.
 */
package com.pelvitix.caipiao.dcsdk.event;

public class Event {}
