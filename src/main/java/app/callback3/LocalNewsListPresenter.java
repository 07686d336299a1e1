/*
 * Presents the local-news list. It builds its own LocalNewsPresenter model and records
 * location-change notices in hasLocationChanged. For the local channel, it puts the stored
 * location at the head of each common item list and then asks for the first row to be redrawn.
 */
package app.callback3;

import android.text.TextUtils;

import com.fentedex.news.data.AreaChangeHintData;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.LocationModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.fentedex.news.activity.OnStateChangedListener;
import com.fentedex.news.adapter.ArticleListPresenter;

import app.util4.LocationUtils;
import app.util9.AppUtilHolder;
import app.util9.PrefsCache;

public class LocalNewsListPresenter extends ArticleListPresenter<ForyouView> {
    public boolean hasLocationChanged;
    public Gson gson;

    public LocalNewsListPresenter(HeadlineListView headlineListView, String channelId) {
        super(headlineListView, new LocalNewsPresenter(channelId), channelId);
        this.gson = new Gson();
        this.model.setActivityListener(new OnStateChangedListener() {

            @Override
            public void onStateChanged(boolean hasChanged) {
                LocalNewsListPresenter.this.hasLocationChanged = hasChanged;
            }
        });
    }

    @Override
    public boolean showHeadline() {
        return false;
    }

    @Override
    public void refresh() {
        // The loading state is shown before the base refresh starts loading.
        view.showLoading();
        super.refresh();
    }

    @Override
    public void localNewsEmpty() {
        view.showListContent();
        view.showSwipeHint();
    }

    @Override
    public void addCommonItem(List<BaseData> list) {
        super.addCommonItem(list);
        if (mChannelId != null && mChannelId.equals("local") && list != null) {
            // The preferred key joins the cn_per and lan_per values with selected_location, and a
            // missing value joins as the text null. When that entry is empty, current_location is
            // used instead, falling back to local_default_location.
            String string = PrefsCache.getNewsPrefs().getString(PrefsCache.getNewsPrefs().getString("cn_per", null) + PrefsCache.getNewsPrefs().getString("lan_per", null) + "selected_location", null);
            boolean isEmpty = TextUtils.isEmpty(string);
            String string2 = PrefsCache.getNewsPrefs().getString("local_default_location", null);
            String string3 = PrefsCache.getNewsPrefs().getString("current_location", string2);
            if (isEmpty) {
                string = string3;
            }
            // Gson returns null for a null string, and in that case no location row is added.
            LocationModel locationModel = (LocationModel) gson.fromJson(string, LocationModel.class);
            LocationUtils.fillDisplayNames(locationModel);
            if (locationModel != null) {
                // An existing location row at index 0 is replaced rather than duplicated.
                if (list.size() > 0 && (list.get(0) instanceof LocationModel)) {
                    list.remove(0);
                }
                list.add(0, locationModel);
            }
            AppUtilHolder.postMain(new NotifyItemRunnable(this));
        }
        Gson sharedGson = LocationUtils.gson;
        // This check runs after the location insert. When a location was placed at index 0, it
        // does not find an AreaChangeHintData there.
        if (list != null && list.size() > 0 && list.get(0) instanceof AreaChangeHintData) {
            list.remove(0);
        }
    }

    @Override
    public void addStableItem(ArrayList<BaseData> arrayList) {
        super.addStableItem(arrayList);
        // The mid-refresh entry is removed from the stable items after the base class adds them.
        arrayList.remove(midRefreshData);
    }
}
