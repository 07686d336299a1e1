/*
 * Keeps app-wide static channel state: the channel list, the chosen channel index, and a time
 * recorded per channel id. All callers share one list instance.
 */
package com.fentedex.news.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//频道管理定义
public class ChannelItem {
    private static List<ChannelData> mChannelList = new ArrayList<>();
    private static int mChosenChannel;
    //按频道记录的时间
    private static Map<String,Long> mChannelTime = new HashMap<>();

    public static List<ChannelData> getChannelItems() {
        return mChannelList;
    }

    public static int getChosenChannel() {
        return mChosenChannel;
    }

    public static long getTime(String channelId) {
         if (mChannelTime.get(channelId) != null) {
             return mChannelTime.get(channelId);
         }
         // Returns -1 when no time was recorded for the id, or when null was stored for it.
         return -1;
    }
    public static void setTime(String channelId,Long time) {
        mChannelTime.put(channelId, time);
    }

    public static void setChannelItems(List<ChannelData> channelItems) {
        // Refills the same list, so earlier callers see the change; passing getChannelItems' own
        // list clears it first and leaves it empty.
        mChannelList.clear();
        mChannelList.addAll(channelItems);
    }

    public static void setChosenChannel(int chosenChannel) {
        mChosenChannel = chosenChannel;
    }


}
