/*
 * ViewInfoAgent of com.pelvitix.caipiao.dcsdk.callback.agent.
 */
package com.pelvitix.caipiao.dcsdk.callback.agent;

public class ViewInfoAgent {}
