/*
 * Observes the tribe fame hall response. On a successful result it stores the fame data on the
 * activity and calls bindSelfRank; subscription, errors and completion are ignored.
 */
package app.callbacks2;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.tribe.TribeFameHallActivity;
import com.fentedex.news.tribe.data.TribeFameInfo;

import reactive.Observer2;
import io.reactivex.disposables.Disposable;

public class TribeFameObserver implements Observer2<BaseResponse<TribeFameInfo>> {
    public final TribeFameHallActivity activity;

    public TribeFameObserver(TribeFameHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<TribeFameInfo> tribeFameInfoBaseResponse) {
        // Only bizCode 10000 counts as success. Any other code leaves the activity unchanged, just
        // as an error does.
        if (tribeFameInfoBaseResponse.bizCode == 10000) {
            this.activity.fameInfo = tribeFameInfoBaseResponse.data;
            this.activity.bindSelfRank();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
