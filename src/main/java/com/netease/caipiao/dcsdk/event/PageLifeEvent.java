/*
 * The page events of fragments: a fragment shown, or hidden after some time on screen.
 */
package com.netease.caipiao.dcsdk.event;

import androidx.fragment.app.Fragment;

import com.netease.caipiao.dcsdk.event.utils.EventUtils;

import java.util.Collections;

public class PageLifeEvent extends Event.PageEvent {
    protected PageLifeEvent(String eventName, String pageName) {
        super(eventName, pageName);
    }

    /** page: a Fragment, or a page name. */
    public static PageLifeEvent fromFragmentVisible(Object page) {
        return new PageLifeEvent("page_show", pageName(page));
    }

    /** page: a Fragment, or a page name; duration: how long it was shown, in ms. */
    public static PageLifeEvent fromFragmentUnVisible(Object page, long duration) {
        PageLifeEvent event = new PageLifeEvent("page_hide", pageName(page));
        event.setInfo(Collections.singletonList(ProtoEvent.MapItem.newBuilder()
                .setKey("duration").setValue(String.valueOf(duration)).build()));
        return event;
    }

    protected static String pageName(Object page) {
        if (page instanceof Fragment) {
            return EventUtils.getPageName((Fragment) page);
        }
        if (page instanceof Class) {
            return ((Class<?>) page).getSimpleName();
        }
        return String.valueOf(page);
    }
}
