/*
 * Article data source contract that adds observables for a channel's tabs and for the configured
 * tribes, each wrapped in a BaseResponse.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ConfigTribeData;
import com.fentedex.news.data.TribeTabData;

import reactive.Observable2;
public interface TribeView extends ArticleDataSource {
    Observable2<BaseResponse<TribeTabData>> getTribeTabs(String channelId);
    Observable2<BaseResponse<ConfigTribeData>> getConfigTribes();
}
