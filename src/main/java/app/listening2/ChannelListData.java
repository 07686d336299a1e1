/*
 * Wraps a list of channels under the fixed type code -16; the list may be null.
 */
package app.listening2;

import com.fentedex.news.data.BaseData;

import java.util.List;

public class ChannelListData extends BaseData {

    public List<ListeningChannel> channels;

    @Override
    public int getType() {
        return -16;
    }
}
