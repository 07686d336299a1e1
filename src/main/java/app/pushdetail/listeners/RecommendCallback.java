/*
 * Collects recommended articles for the push detail view model from a Retrofit response, then asks
 * the model to refresh its items. Cancelled calls are ignored on both paths; any other failure or
 * unaccepted response still triggers a refresh, just without new items.
 */
package app.pushdetail.listeners;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.push.PushNewsDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.newsdetail.ValueHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecommendCallback implements Callback {
    public final PushNewsDetailsViewModel viewModel;

    public RecommendCallback(PushNewsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (call.isCanceled()) {
            return;
        }
        this.viewModel.refreshItems();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (call.isCanceled()) {
            return;
        }
        if (response.isSuccessful() && response.body() != null) {
            Object rspBody = response.body();
            Intrinsics.checkNotNull(rspBody);
            // Only business code 10000 is accepted; other codes fall through to the refresh with
            // nothing added.
            if (((BaseResponse) rspBody).bizCode == 10000) {
                Object rspBody2 = response.body();
                Intrinsics.checkNotNull(rspBody2);
                Iterable<ListArticle> listArticles = (Iterable<ListArticle>) ((BaseResponse) rspBody2).data;
                int index = 0;
                // Each article records its place in the response (0, 1, 2 and so on) and gets a
                // holder with position 6, appended after whatever extraArticleItems already holds;
                // under OrderComparator.byBeanOrder these holders sort before comment holders at
                // position 7.
                for (ListArticle listArticle : listArticles) {
                    ValueHolder valueHolder = new ValueHolder();
                    valueHolder.value = listArticle;
                    listArticle.indexOfRecommend = index;
                    valueHolder.position = 6;

                    viewModel.extraArticleItems.add(valueHolder);
                    index++;
                }
            }
        }
        viewModel.refreshItems();
    }
}
