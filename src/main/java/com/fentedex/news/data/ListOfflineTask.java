/*
 * A Runnable that forwards a list and an index to one of two static ListOfflineRepository entry
 * points, chosen by mode when run executes.
 */
package com.fentedex.news.data;

import java.util.List;

public final class ListOfflineTask implements Runnable {

    public final ListOfflineRepository repository;
    public final List items;
    public final int index;
    public final int mode;

    public ListOfflineTask(ListOfflineRepository repository,
                    List items,
                    int index,
                    int mode) {
        this.mode = mode;
        this.repository = repository;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void run() {
        // Mode 0 goes to the article path. Every other value, not only 1, goes to the video path.
        switch (mode) {
            case 0:
                ListOfflineRepository.invokeOfflineArticleSpit(repository, items, index);
                break;
            default:
                ListOfflineRepository.invokeOfflineVideoSpit(repository, items, index);
                break;
        }
    }
}
