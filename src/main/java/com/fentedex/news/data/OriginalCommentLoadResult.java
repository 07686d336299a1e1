/*
 * Posted on the event bus when the original comments page has loaded, or failed to load.
 */
package com.fentedex.news.data;

import app.event.BusEvent;

public class OriginalCommentLoadResult extends BusEvent {
    private final boolean loadSuccess;

    public OriginalCommentLoadResult(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }
}
