/*
 * The collected events under the name this module's callers use: getInstance is the one cache of
 * com.netease.caipiao.dcsdk.event.
 */
package com.pelvitix.caipiao.dcsdk.event;

public class EventCache extends com.netease.caipiao.dcsdk.event.EventCache {
    private EventCache() {
    }
}
