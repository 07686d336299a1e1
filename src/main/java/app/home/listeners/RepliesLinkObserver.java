/*
 * Observes a link-info request for a RepliesFragment and toggles its detail link view: shown with
 * an ActionClickListener only when the response has bizCode 10000 and a PostLinkInfo with a
 * non-empty link, hidden on any other response or on error.
 */
package app.home.listeners;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.data.PostLinkInfo;
import com.fentedex.news.fragment.RepliesFragment;

public class RepliesLinkObserver implements mr.v_2 {
    public final RepliesFragment fragment;

    public RepliesLinkObserver(RepliesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(or.c_2 d) {

    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        Activity activity = fragment.getActivity();
        // Ignores the response once the activity is gone or finishing, leaving the view as it was.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (response != null
                && response.bizCode == 10000
                && response.data != null
                && !TextUtils.isEmpty(((PostLinkInfo) response.data).link)) {
            fragment.detailLinkView.setVisibility(View.VISIBLE);
            // The click listener receives this observer and the whole response, not just the link.
            fragment.detailLinkView.setOnClickListener(new ActionClickListener(this, response));
        } else {
            fragment.detailLinkView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        fragment.detailLinkView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {

    }
}
