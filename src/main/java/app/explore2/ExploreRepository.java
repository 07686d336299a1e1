/*
 * Supplies explore-screen data as Observables of BaseResponse. Each one is built by taking the
 * ApiService interface from ApiFactory, calling one endpoint and passing the result through
 * compose with ResponseTransformer.INSTANCE. Three methods first look up a count by key in
 * com.google.firebase.remoteconfig and cast it to int, so the number of suggested labels,
 * recommended follows and tribes is set by configuration. Article loading comes from
 * ArticleRepository for the given channel, and the follow-related methods implement
 * FollowDataSource.
 */
package app.explore2;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.data.ExplorePostData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.data.UserTribeList;

import app.callback3.FollowDataSource;
import app.dispatch.ApiFactory;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public class ExploreRepository extends ArticleRepository implements FollowDataSource {
    public ExploreRepository(String channel) {
        super(channel);
    }

    @Override
    public Observable<BaseResponse<UserTribeList>> getUserTribes(String userId) {
        // The second argument is always 0; only userId changes between calls.
        Observable observable = ApiFactory.getService(ApiService.class)
                .userTribes(userId,0);
        ThreadPoolExecutor executor = ThreadPools.executor;
        return observable.compose(ResponseTransformer.INSTANCE);
    }

    @Override
    public Observable<BaseResponse<List<FollowLabelData>>> getSuggestedLabels() {
        //获取配置信息来控制个数
        int popularFollows_num = (int) com.google.firebase.remoteconfig.a_2.e().f("my_trending_show_num");
        // The int from my_trending_show_num is the third argument, after two empty strings.
        Observable observable = ApiFactory.getService(ApiService.class)
                .popularFollows("", "", popularFollows_num);
        ThreadPoolExecutor executor = ThreadPools.executor;
        return observable.compose(ResponseTransformer.INSTANCE);
    }

    @Override
    public Observable<BaseResponse<ListArticle>> getExploreNativeAd() {
        Observable observable = ApiFactory.getService(ApiService.class)
                .getExploreNativeAd();
        ThreadPoolExecutor executor = ThreadPools.executor;
        return observable.compose(ResponseTransformer.INSTANCE);
    }

    @Override
    public Observable<BaseResponse<List<FollowLabelData>>> getFollowLabels() {
        //获取配置信息来控制个数
        int num = (int) com.google.firebase.remoteconfig.a_2.e().f("my_rec_people_show_num");

        // The first argument is fixed at 2 and the last two are null, so only num comes from
        // configuration.
        Observable observable = ApiFactory.getService(ApiService.class)
                .recommendFollows(2, num, null, null);
        ThreadPoolExecutor executor = ThreadPools.executor;
        return observable.compose(ResponseTransformer.INSTANCE);
    }

    @Override
    public Observable<BaseResponse<List<FollowLabelData>>> getFollowLabelPage(String userId, String cursor, int size) {
        // The literal "Topics" is passed with null for both optional arguments; cursor and size
        // come straight from the caller, so paging state belongs to the caller.
        Observable observable = ApiFactory.getService(ApiService.class)
                .userFollows(userId, "Topics", null, cursor, size, null);
        ThreadPoolExecutor executor = ThreadPools.executor;
        return observable.compose(ResponseTransformer.INSTANCE);
    }

    @Override
    public Observable<BaseResponse<List<TribeInfo>>> getTribes() {

        //获取配置信息来控制个数
        int num = (int) com.google.firebase.remoteconfig.a_2.e().f("my_rec_tribe_show_num");

        // The count read from my_rec_tribe_show_num is the only argument to recommendTribes.
        Observable observable = ApiFactory.getService(ApiService.class)
                .recommendTribes(num);
        ThreadPoolExecutor executor = ThreadPools.executor;
        return observable.compose(ResponseTransformer.INSTANCE);
    }

    @Override
    public Observable<BaseResponse<List<ExplorePostData>>> recommendPosts() {
        Observable observable = ApiFactory.getService(ApiService.class)
                .recommendPosts();
        ThreadPoolExecutor executor = ThreadPools.executor;
        return observable.compose(ResponseTransformer.INSTANCE);
    }

    @Override
    public Observable<BaseResponse<List<ExplorePostData>>> recommendPosts(int size) {
        // Matches the no-argument overload except that the caller's size is forwarded to the
        // endpoint.
        Observable observable = ApiFactory.getService(ApiService.class)
                .recommendPosts(size);
        ThreadPoolExecutor executor = ThreadPools.executor;
        return observable.compose(ResponseTransformer.INSTANCE);
    }
}
