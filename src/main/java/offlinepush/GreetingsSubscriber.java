/*
 * Observes a config response that holds greeting entries as a JSON array string. It turns entries
 * whose version is 0 or missing into GreetingsBean objects and starts Glide preloads for their
 * pictures. The result list is then written through NotificationCache.cacheGreetings. Subscribe,
 * error and completion events are ignored.
 */
package offlinepush;

import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.data.GreetingsBean;
import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reactive.Observer2;

public class GreetingsSubscriber implements Observer2<BaseResponse<List<CommonConfigResponse>>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<List<CommonConfigResponse>> response) {
        // Only a response with bizCode 10000 and a non-empty data list is processed; any other
        // response leaves the stored greetings untouched.
        if (response.bizCode == 10000) {
            List<CommonConfigResponse> list = response.data;
            // Only the first config entry is read; any later entries are ignored.
            if(list != null && list.size() > 0){
                CommonConfigResponse configResponse = list.get(0);
                if(configResponse != null) {
                    List<GreetingsBean> resultList = new ArrayList<>();

                    JSONArray jsonArray = null;
                    String configValue = configResponse.getConfigValue();
                    // If the config value is not a JSON array, jsonArray stays null, and an empty
                    // list is still cached below, replacing the earlier greetings.
                    try {
                        jsonArray = new JSONArray(configValue);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An element that is not a JSON object is logged and skipped, and the loop
                    // goes on with the next index.
                    if (null != jsonArray) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = jsonArray.getJSONObject(i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != jsonObject) {
                                //是否展示
                                int showVersion = jsonObject.optInt("version", 0);
                                // For example, "version": 2 skips the entry, while a missing or 0
                                // version keeps it.
                                if (showVersion > 0) {
                                    continue;
                                }
                                String bigPic = jsonObject.optString("pic", "");
                                GreetingsBean greetingsBean = new GreetingsBean(
                                        jsonObject.optString("title", ""),
                                        jsonObject.optString("content", ""),
                                        bigPic,
                                        jsonObject.optString("url", ""),
                                        jsonObject.optString("startTime", ""),
                                        jsonObject.optString("endTime", ""));
                                resultList.add(greetingsBean);
                                // Preloading warms Glide's cache for non-empty picture URLs only;
                                // the bean still keeps the empty string when pic is absent.
                                if (!TextUtils.isEmpty(bigPic)) {
                                    Glide.with(BaseApp.getAppContext()).load(bigPic).preload();
                                }
                            }
                        }
                    }

                    // Written even when resultList is empty, for example when every entry has a
                    // positive version.
                    NotificationCache.cacheGreetings(resultList);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
