/*
 * Subscriber for the hot search load. It adds its subscription to the manager's disposables. On
 * each response with data, it publishes the list, resets the rank index to -1, records the load
 * time, and reschedules the rotation runnable to run after 1.5 seconds.
 */
package app.search2;

import com.fentedex.common.data.BaseResponse;

import java.util.List;

import app.util9.AppUtilHolder;
import mr.v_2;
import or.c_2;

public class HotSearchObserver implements v_2 {
    public final HotSearchManager manager;

    public HotSearchObserver(HotSearchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(c_2 d) {
        manager.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        Object data = ((BaseResponse) o).data;
        if (data != null) {
            // postValue lets this run off the main thread, and the cast requires the data to be a
            // List.
            manager.hotSearchList.postValue((List) data);
            manager.rankIndex.postValue(-1);
            manager.lastUpdateTime = System.currentTimeMillis();
            AppUtilHolder.removeDaemonCallbacks(manager.switchRunnable);
            AppUtilHolder.postDaemonDelayed(manager.switchRunnable, 1500L);
        }
    }

    /**
     * The previous list and index stay unchanged.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
