/*
 * Presenter for the tribe tab list that merges three sources into one item list: the user's own
 * tribe entry, the configured tribes, and banner rows placed at positions taken from the config.
 * refresh starts both network requests unless they are already in flight. Their observers fill the
 * fields here and then call notifyDataChange, which rebuilds the list through addStableItem and
 * diffs it against the previous list. A stored lastError stops rebuilds until the next refresh.
 */
package app.tribe.tab;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.DiffCallback;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ConfigTribeData;
import com.fentedex.news.data.TribeTabData;
import com.fentedex.news.tribe.tab.TribeTabDataSource;

import java.util.ArrayList;
import java.util.List;

import app.callback3.BaseDataSource;
import app.callback3.StatusView;
import app.callback3.TribeView;

public class TribeTabAdapter extends ArticleListPresenter<TribeView> {
    /**
     * Set by the config observer when the request fails with no cache; refresh resets it to null.
     */
    public Throwable lastError;
    public final List<TribeTabData> tribeDataList = new ArrayList();
    public final List<ConfigTribeData.BannerClassify> bannerClassifyList = new ArrayList();
    public TribeTabData myTribeData = TribeTabData.myTribeData();
    public boolean loading = false;
    public boolean configLoading = false;
    /**
     * Index of the my-tribe row. It becomes 1 once a banner is placed at position 0 and is never
     * set back to 0 here.
     */
    public int feedBannerOffset = 0;

    public TribeTabAdapter(@NonNull BaseDataSource baseDataSource, @NonNull String refer) {
        super(baseDataSource, new TribeTabDataSource(), refer);
    }

    @Override
    public void addStableItem(ArrayList<BaseData> arrayList) {
        arrayList.addAll(this.tribeDataList);
        // The my-tribe entry always goes first, ahead of the configured tribes.
        arrayList.add(0, this.myTribeData);
        if (!this.bannerClassifyList.isEmpty()) {
            for (ConfigTribeData.BannerClassify bannerClassify : this.bannerClassifyList) {
                if (bannerClassify.isEffective()) {
                    int bannerPositionInFeed = bannerClassify.getBannerPositionInFeed();
                    // Each banner's position counts rows already in the list, including earlier
                    // banners. With [mine, A, B], position 1 gives [mine, banner, A, B], and
                    // position 5 (not below the size) appends the banner at the end.
                    if (bannerPositionInFeed < arrayList.size()) {
                        arrayList.add(bannerClassify.getBannerPositionInFeed(), TribeTabData.bannerData(bannerClassify.bannerList));
                        if (bannerPositionInFeed == 0) {
                            this.feedBannerOffset = 1;
                        }
                    } else {
                        arrayList.add(TribeTabData.bannerData(bannerClassify.bannerList));
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void notifyDataChange() {
        // An error skips the rebuild and only hides progress, leaving the current items on screen.
        if (this.lastError != null) {
            this.view.hideProgress();
            return;
        }
        // The current items move to oldDatas before rebuilding, so DiffUtil compares the previous
        // list with the new one and dispatches only the changes to the adapter.
        this.oldDatas.clear();
        this.oldDatas.addAll(this.newDatas);
        this.newDatas.clear();
        addStableItem(this.newDatas);
        DiffUtil.calculateDiff(new DiffCallback(this.oldDatas, this.newDatas)).dispatchUpdatesTo(this.adapter);
        // An empty result keeps the loading view; otherwise the list is shown and the view is told
        // the new item count.
        if (this.newDatas.isEmpty()) {
            this.view.showLoading();
        } else {
            this.view.showListContent();
        }
        this.view.notifyDataLoaded(true, this.newDatas.size());
    }

    @Override
    public void preLoad() {
    }

    @Override
    public void refresh() {
        this.lastError = null;
        // Each request starts only while its flag is clear. The observers clear the flags when
        // they complete, so repeated refreshes do not start duplicate requests.
        if (!this.loading) {
            this.loading = true;
            ((TribeView) this.model).getTribeTabs(AccountHelper.getInstance().userId).subscribe(new MyTribeObserver(this, true));
        }
        if (!this.configLoading) {
            this.configLoading = true;
            ((TribeView) this.model).getConfigTribes().subscribe(new RemoteTribeConfigObserver(this, new ArrayList()));
        }
    }

    @Override
    public void loadMore(StatusView statusView) {
    }

    @Override
    public String getRefer() {
        return "tribe_tab";
    }
}
