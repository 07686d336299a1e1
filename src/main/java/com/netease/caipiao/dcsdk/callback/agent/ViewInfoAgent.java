/*
 * ViewInfoAgent of com.netease.caipiao.dcsdk.callback.agent.
 */
package com.netease.caipiao.dcsdk.callback.agent;

public class ViewInfoAgent {}
