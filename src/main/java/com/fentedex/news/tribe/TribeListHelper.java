/*
 * Hands a tribe list, replaced by an empty list when null, to an androidx a_2 runnable on the
 * shared AppExecutors executor, together with the callback.
 */
package com.fentedex.news.tribe;

import com.fentedex.news.tribe.data.TribeInfo;

import app.util9.AppExecutors;

import java.util.ArrayList;
import java.util.List;

public class TribeListHelper {
    public interface FinishCallback {
        void onFinish();
    }

    public static void processTribes(List<TribeInfo> chunk1, FinishCallback callback) {
        final List<TribeInfo> chunk = chunk1 == null ? new ArrayList<>() : chunk1;
        AppExecutors.getInstance().executor
                .execute(new androidx.constraintlayout.motion.widget.a_2(chunk, callback));
    }
}
