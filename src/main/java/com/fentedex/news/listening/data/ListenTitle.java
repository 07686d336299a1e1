/*
 * A heading row of the listening home page, item type 5.
 */
package com.fentedex.news.listening.data;

import com.fentedex.news.data.BaseData;

public class ListenTitle extends BaseData {
    public String title;

    public ListenTitle(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return 5;
    }
}
