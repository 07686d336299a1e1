/*
 * Tracks, per integer type, the ids of items handed to it and reports those that never became
 * exposed. recordExposedIds appends ids to a bounded per-type queue; reportAndClear later checks
 * them against ExposedIdCache.exposedIds, reports the rest and discards the queue, so each batch
 * is reported once. A single shared instance is reached through InstanceHolder.
 */
package app.config3;

import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.BaseData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.exposure.ExposedIdCache;

public class ExposureTracker {

    /**
     * Per type, holds at most 50 ids in insertion order; duplicate ids are kept.
     */
    public final Map<Integer, LinkedList<String>> exposedItems = new HashMap<>();

    /**
     * INSTANCE is created when InstanceHolder is first used, not when ExposureTracker loads.
     */
    public static class InstanceHolder {
        public static final ExposureTracker INSTANCE = new ExposureTracker();
    }

    /** InstanceHolder under the shorter name that most callers use. */
    public static class Holder extends InstanceHolder {
    }

    /**
     * 去重的id集合是否上报不曝光集合由Type指定
     * */
    public void reportAndClear(int type, String refer) {
        // At most 20 unexposed ids are reported: the counter reaches 21 on the 21st unexposed id
        // and the loop stops, and exposed ids never count. The queue is cleared and removed even
        // when the loop stops early.
        if (exposedItems.get(type) == null) {
            return;
        }
        LinkedList<String> itemIds = exposedItems.get(type);
        int reportNum = 0;
        for (String itemId : itemIds) {
            // 检测是否去重的集合中有该id，如果有就说明该item曝光了
            if (ExposedIdCache.exposedIds.contains(itemId)) {
                continue;
            }
            reportNum++;
            // 最多上报一页内 20 个元素
            if (reportNum > 20) {
                break;
            }
            // 上报未曝光的item
            AnalyticsReporter.report(new Report.Builder()
                    .action("no_exp")
                    .refer(refer)
                    .itemId(itemId)
                    .build());
        }
        // 清除该类型已记录的id
        itemIds.clear();
        exposedItems.remove(type);
    }

    @UiThread
    public void recordExposedIds(int type, List<BaseData> newsList) {
        // 没有就put，有就新增
        if (exposedItems.get(type) == null) {
            exposedItems.put(type, new LinkedList<>());
        }
        LinkedList<String> itemIds = exposedItems.get(type);
        for (BaseData baseData : newsList) {
            if (TextUtils.isEmpty(baseData.getId())) {
                continue;
            }
            // When full, the oldest id is dropped first, e.g. the 51st id pushes out the 1st.
            if (itemIds.size() >= 50) {
                itemIds.removeFirst();
            }
            itemIds.add(baseData.getId());
        }
    }
}
