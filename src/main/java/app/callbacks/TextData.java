/*
 * A list item that carries one text and reports view type -2.
 */
package app.callbacks;

import com.fentedex.news.data.BaseData;

public class TextData extends BaseData {
    public String text;

    @Override
    public int getType() {
        return -2;
    }
}
