/*
 * Posted on the event bus when the server sends a new configuration of the main screen's tabs.
 */
package com.fentedex.news.data;

import java.util.List;

import app.event.MessageBuilder;

public class MainTabEvent extends MessageBuilder {
    public final List<MainTabConfig> tabs;

    public MainTabEvent(List<MainTabConfig> tabs) {
        this.tabs = tabs;
    }
}
