/*
 * StubType of com.netease.caipiao.dcsdk.report.strategy.
 */
package com.netease.caipiao.dcsdk.report.strategy;

public class StubType {}
