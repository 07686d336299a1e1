/*
 * Article data source contract that adds observables for a channel's tabs and for the configured
 * tribes, each wrapped in a BaseResponse.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ConfigTribeData;
import com.fentedex.news.data.TribeTabData;

import io.reactivex.Observable;
public interface TribeView extends ArticleDataSource {
    Observable<BaseResponse<TribeTabData>> getTribeTabs(String channelId);
    Observable<BaseResponse<ConfigTribeData>> getConfigTribes();
}
