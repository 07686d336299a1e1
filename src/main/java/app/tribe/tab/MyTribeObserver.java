/*
 * Observer for the user's own tribe request that feeds TribeTabAdapter.myTribeData. A successful
 * response is stored on the adapter and cached in preferences as JSON. A bad response or an error
 * falls back to the last cached copy. Completion clears the adapter's loading flag and redraws
 * either the whole list or only the row at feedBannerOffset.
 */
package app.tribe.tab;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.TribeTabData;

import mr.v_2;

import app.util9.GsonUtils;
import app.util9.PrefsCache;

public class MyTribeObserver implements v_2 {
    public final boolean dataChanged;
    public final TribeTabAdapter owner;

    public MyTribeObserver(TribeTabAdapter adapter, boolean dataChanged) {
        this.owner = adapter;
        this.dataChanged = dataChanged;
    }

    @Override // mr.v_2
    public void onComplete() {
        TribeTabAdapter adapter = this.owner;
        adapter.loading = false;
        // refresh passes true, which rebuilds the whole list. false redraws only the my-tribe row,
        // which sits at feedBannerOffset (1 when a banner takes position 0).
        if (this.dataChanged) {
            adapter.notifyDataChange();
        } else {
            adapter.notifyItemChanged(adapter.feedBannerOffset);
        }
    }

    @Override // mr.v_2
    public void onError(Throwable error) {
        String string = PrefsCache.getNewsPrefs().getString("last_my_tribe_data", null);
        // With nothing cached, this returns without calling onComplete, so the adapter keeps its
        // previous myTribeData and its loading flag.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        this.owner.myTribeData = GsonUtils.fromJson(string, TribeTabData.class);
        // onComplete is called directly so that the cached data is shown.
        onComplete();
    }

    @Override // mr.v_2
    public void onNext(Object value) {
        BaseResponse baseResponse = (BaseResponse) value;
        // Only bizCode 10000 with non-null data counts as success; anything else uses the cache
        // fallback.
        if (baseResponse.bizCode == 10000) {
            Object data = baseResponse.data;
            if (data != null) {
                this.owner.myTribeData = (TribeTabData) data;
                PrefsCache.getNewsPrefs().edit().putString("last_my_tribe_data", GsonUtils.toJson(baseResponse.data)).apply();
                return;
            }
        }
        // onError ignores its argument, so passing null still runs the cache fallback.
        onError(null);
    }

    @Override // mr.v_2
    public void onSubscribe(or.c_2 disposable) {
    }
}
