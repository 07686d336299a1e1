/*
 * Stores the Explore native-ad card on the presenter and asks AdManager to request the ad for it.
 * It then reports the request finished to the pending counter.
 */
package app.explore3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;

import java.util.List;
import java.util.UUID;

import ads2.AdManager;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

public class AdObserver implements Observer2<BaseResponse<ListArticle>> {

    public final ExplorePresenter presenter;
    public final boolean isRefresh;

    public AdObserver(ExplorePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<ListArticle> response) {
        if (response.bizCode == 10000) {
            ListArticle data = response.data;
            // Only a response carrying at least one ad entry produces a card; otherwise adArticle
            // becomes null and the ad section is skipped.
            if (data.ads != null && data.ads.size() > 0) {
                data.id = UUID.randomUUID().toString();

                List<ListArticle.Ad> ads = data.ads;
                // At most the first two ad entries are passed to requestAd as type and
                // advertising-id pairs, together with the card's random UUID id. A missing second
                // entry is passed as two nulls; for example, a list with one ad gives its type and
                // id, then null, null.
                ListArticle.Ad firstAd = ads != null ? ads.get(0) : null;
                ListArticle.Ad secondAd = (ads != null && ads.size() > 1) ? ads.get(1) : null;
                data.id = UUID.randomUUID().toString();
                AdManager.getInstance().requestAd(data.id,
                        firstAd != null ? Integer.valueOf(firstAd.type) : null,
                        firstAd != null ? firstAd.advertisingId : null,
                        secondAd != null ? Integer.valueOf(secondAd.type) : null,
                        secondAd != null ? secondAd.advertisingId : null);
                presenter.adArticle = data;
            } else {
                presenter.adArticle = null;
            }
            // Both outcomes count the request finished, so the ad section never holds up the
            // refresh rebuild.
            presenter.finishRequest(isRefresh);
            if (isRefresh) {
                presenter.view.finishRefreshing();
            }
        } else {
            onError(new Throwable("bizCode=" + response.bizCode));
        }
    }

    @Override
    public void onError(Throwable e1) {
        presenter.finishRequest(isRefresh);
    }

    @Override
    public void onComplete() {
    }
}
