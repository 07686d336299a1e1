/*
 * The page events of fragments under the name this module's callers use.
 */
package com.pelvitix.caipiao.dcsdk.event;

import com.netease.caipiao.dcsdk.event.PageLifeEvent;

public class Event extends PageLifeEvent {
    private Event(String eventName, String pageName) {
        super(eventName, pageName);
    }

    /** page: a Fragment, a page class or a page name. */
    public static Event fromFragmentVisible(Object page) {
        return new Event("page_show", pageName(page));
    }

    /** page: a Fragment, a page class or a page name; duration: how long it was shown, in ms. */
    public static Event fromFragmentUnVisible(Object page, long duration) {
        Event event = new Event("page_hide", pageName(page));
        event.setInfo(PageLifeEvent.fromFragmentUnVisible(page, duration).getInfo());
        return event;
    }
}
