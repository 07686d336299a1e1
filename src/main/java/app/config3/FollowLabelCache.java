/*
 * Keeps an in-memory list of followed labels and lets callers remove one label or replace the
 * whole list. Removal matches by id and drops only the first match. For labels whose followType is
 * "Audio" it also removes the subscription from FollowLabelStore and saves the store's list.
 */
package app.config3;

import com.fentedex.common.data.FollowLabelData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.follow.FollowLabelStore;

public class FollowLabelCache {
    public static final List<FollowLabelData> followLabels = new ArrayList<>();

    //从缓存中清除一个标签
    public static void removeFollowLabel(FollowLabelData followLabelData) {
        List<FollowLabelData> list = followLabels;
        Iterator<FollowLabelData> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FollowLabelData next = it.next();
            // Entries with a null id never match, and only the first matching entry is removed.
            if (next.getId() != null && next.getId().equals(followLabelData.getId())) {
                it.remove();
                break;
            }
        }

        //取消订阅时，如果是音频，清除音频的缓存
        List<FollowLabelData> followLabels = FollowLabelStore.subscriptions;
        if ("Audio".equals(followLabelData.followType)) {
            FollowLabelStore.removeSubscription(followLabelData);
            FollowLabelStore.saveSubscriptions(FollowLabelStore.subscriptions);
        }

        replaceFollowLabels(list);
    }

    /**
     * Replaces the contents in place, so existing references to followLabels stay valid; a null
     * argument throws NullPointerException from the ArrayList copy.
     */
    public static void replaceFollowLabels(List<FollowLabelData> followLabelDataList) {
        List<FollowLabelData> list = followLabels;
        // 复制一份，避免传入的就是缓存本身时被清空
        List<FollowLabelData> copy = new ArrayList<>(followLabelDataList);
        list.clear();
        list.addAll(copy);
    }
}
