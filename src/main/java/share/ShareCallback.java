/*
 * Stores the share URL returned by the server into the ShareDialogFragment's cachedShareUrl.
 */
package share;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.newsdetail.share.ShareDialogFragment;

import mr.v_2;

import or.c_2;

public class ShareCallback implements v_2 {

    public final ShareDialogFragment fragment;

    public ShareCallback(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse res = (BaseResponse) o;
        // Only bizCode 10000 updates the field, with data cast to String, and other codes, errors
        // and completion leave the cached value as it was.
        if (res.bizCode == 10000) {
            this.fragment.cachedShareUrl = (String) res.data;
        }
    }

    @Override
    public void onSubscribe(c_2 disposable) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
