/*
 * Posted on the event bus when the server sends a new configuration of the main screen's tabs.
 */
package com.fentedex.news.data;

import java.util.List;

public class MainTabEvent {
    public final List<MainTabConfig> tabs;

    public MainTabEvent(List<MainTabConfig> tabs) {
        this.tabs = tabs;
    }
}
