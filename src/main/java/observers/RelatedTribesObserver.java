/*
 * Hands the related tribes of a tribe's about page to its panel: the list of a reply with bizCode
 * 10000 (the panel hides itself for an empty one); any other reply or an error hides the panel.
 */
package observers;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.view.RelatedTribesPanel;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RelatedTribesObserver implements Observer<BaseResponse<List<TribeInfo>>> {
    public final RelatedTribesPanel panel;

    public RelatedTribesObserver(RelatedTribesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<List<TribeInfo>> response) {
        panel.setData(response.bizCode == 10000 ? response.data : null);
    }

    @Override
    public void onError(Throwable e) {
        panel.setData(null);
    }

    @Override
    public void onComplete() {
    }
}
