/*
 * Data item with no content whose getType always returns -1.
 */
package app.callbacks;

import com.fentedex.news.data.BaseData;

public class PlaceholderData extends BaseData {
    @Override
    public int getType() {
        return -1;
    }
}
