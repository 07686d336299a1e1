/*
 * Builds the listening home page from two independent requests: the user's followed and
 * recommended authors, and the listening channel config. Each request stores its result in a field
 * and calls updateDataList. updateDataList rebuilds the shared dataList from both fields in a
 * fixed order: subscribed authors, recommended authors, channel follows, then a "news" title
 * followed by the channels. So whichever response arrives second, the list always holds both
 * parts. Subscriptions are handed to addDisposable, and every view update is skipped when getView
 * returns null.
 */
package com.fentedex.news.listening.presenter;

import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.listening.contract.ListenHomeContract$Presenter;
import com.fentedex.news.listening.data.ListenAuthors;
import com.fentedex.news.listening.data.ListenTitle;
import com.fentedex.news.listening.data.RecommendAuthors;
import com.fentedex.news.listening.data.SubscribedAuthors;
import com.galviza.britenex.R;

import app.listening2.ListeningChannel;
import app.podcast.ui.ChannelView;
import app.ui.reload.SimpleReloadableView;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import mr.v_2;

import or.c_2;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListenHomePagePresenter extends ListenHomeContract$Presenter {

    /**
     * Kept so that getSubscribedList and hideTipView can reach it. It is recreated on each rebuild
     * that has followed authors; otherwise the previous instance is kept, not set to null.
     */
    private SubscribedAuthors subscribedAuthors;

    /**
     * getDataList returns this same instance, which is cleared and refilled in place, so any
     * holder of the reference sees each rebuild.
     */
    private List<BaseData> dataList = new ArrayList<>();
    private ListenAuthors listenAuthors;

    private List<ListeningChannel> mChannelList = new ArrayList<>();
    /**
     * Lets identical config responses skip reparsing and rebuilding.
     */
    private String lastConfigValue = null;

    @Override
    public void getListenAuthors() {
        model.getListenAuthors().subscribe(new v_2<BaseResponse<ListenAuthors>>() {
            @Override
            public void onSubscribe(c_2 d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseResponse<ListenAuthors> response) {
                // A null or empty response keeps the earlier listenAuthors and skips the rebuild,
                // so the view can still show previously loaded authors.
                ListenAuthors authors = response.data;
                if (authors != null && !authors.isEmpty()) {
                    // Followed authors are cut to the first 10; for example, 14 become 10.
                    if (authors.userFollows != null && authors.userFollows.size() > 10) {
                        authors.userFollows = authors.userFollows.subList(0, 10);
                    }
                    listenAuthors = authors;
                    updateDataList();
                }

                ChannelView view = getView();
                if (view == null) {
                    return;
                }
                // The state is chosen from the stored authors, not from this response, so
                // previously loaded data still counts as content.
                if (listenAuthors != null && !listenAuthors.isEmpty()) {
                    view.navigateTo(SimpleReloadableView.class);
                    view.showAll();
                } else {
                    view.navigateTo(RefreshEmptyState.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                ChannelView view = getView();
                if (view == null) {
                    return;
                }
                // With nothing loaded yet, the error replaces the page with a network or generic
                // error state. With data already shown, a toast names the problem and the content
                // stays.
                if (listenAuthors == null || listenAuthors.isEmpty()) {
                    if (e instanceof ConnectException) {
                        view.navigateTo(NetworkErrorState.class);
                    } else {
                        view.navigateTo(OopsEmptyState.class);
                    }
                } else {
                    if (e instanceof ConnectException) {
                        int defaultFlag = App.defaultFlag;
                        view.showToast(BaseApp.getAppContext().getString(com.galviza.britenex.R.string.no_connect));
                    } else {
                        int defaultFlag = App.defaultFlag;
                        view.showToast(BaseApp.getAppContext().getString(com.galviza.britenex.R.string.time_out));
                    }
                    view.showAll();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getListenChannelConfig() {
        model.getListenChannelConfig()
                .subscribe(new v_2<BaseResponse<List<CommonConfigResponse>>>() {

                    @Override
                    public void onSubscribe(c_2 d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<CommonConfigResponse>> response) {
                        List<CommonConfigResponse> datas = response.data;
                        if (datas != null && datas.size() > 0) {
                            CommonConfigResponse commonConfigResponse = datas.get(0);
                            if (commonConfigResponse != null) {
                                String configValue = commonConfigResponse.getConfigValue();
                                // An empty value, or one equal to the last value parsed, changes
                                // nothing. lastConfigValue is stored before parsing, so a
                                // malformed value is not parsed again until the server sends a
                                // different one.
                                if (!TextUtils.isEmpty(configValue)
                                        && !TextUtils.equals(configValue, lastConfigValue)) {
                                    lastConfigValue = configValue;
                                    mChannelList.clear();
                                    try {
                                        JSONObject valueObj = new JSONObject(configValue);
                                        JSONArray listening = valueObj.getJSONArray("listening");
                                        for (int i = 0; i < listening.length(); i++) {
                                            JSONObject obj = (JSONObject) listening.get(i);

                                            mChannelList.add(new ListeningChannel(obj));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    updateDataList();
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Errors are ignored; the previously parsed channels stay in place.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * The author sections appear only when listenAuthors is non-empty. The news title and channels
     * are appended after them, so the channels always come last.
     */
    private void updateDataList() {
        dataList.clear();
        if (listenAuthors != null && !listenAuthors.isEmpty()) {
            if (listenAuthors.userFollows != null && !listenAuthors.userFollows.isEmpty()) {
                subscribedAuthors = new SubscribedAuthors();
                subscribedAuthors.followLabelDataList = listenAuthors.userFollows;
                dataList.add(subscribedAuthors);
            }
            if (listenAuthors.recommendFollows != null && !listenAuthors.recommendFollows.isEmpty()) {
                RecommendAuthors recommendAuthors = new RecommendAuthors();
                recommendAuthors.followLabelDataList = listenAuthors.recommendFollows;
                dataList.add(recommendAuthors);
            }
            if (listenAuthors.channelFollows != null && !listenAuthors.channelFollows.isEmpty()) {
                dataList.addAll(listenAuthors.channelFollows);
            }
        }

        if (mChannelList != null && !mChannelList.isEmpty()) {
            int defaultFlag = App.defaultFlag;
            // The title is added only together with at least one channel, so an empty config never
            // leaves a heading with nothing under it.
            dataList.add(new ListenTitle(BaseApp.getAppContext().getString(R.string.news)));
            dataList.addAll(mChannelList);
        }

        ChannelView view = getView();
        if (view == null) {
            return;
        }
        view.showContent();
    }

    @Override
    public SubscribedAuthors getSubscribedList() {
        return subscribedAuthors;
    }

    @Override
    public List<BaseData> getDataList() {
        return dataList;
    }

    /**
     * Acts only while the tip is showing. The flag is cleared even when no view is attached, so
     * the tip stays hidden once the view returns.
     */
    @Override
    public void hideTipView() {
        if (subscribedAuthors != null && subscribedAuthors.showTip) {
            subscribedAuthors.showTip = false;
            ChannelView view = getView();
            if (view == null) {
                return;
            }
            view.showContent();
        }
    }
}
