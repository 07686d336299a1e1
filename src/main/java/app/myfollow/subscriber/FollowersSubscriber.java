/*
 * Handles one page of follower labels for MyFollowersFragment and reads and writes the fragment's
 * fields directly. On success it moves pageCursor forward, appends the page to followers, tells
 * the adapter which range was inserted and switches the page state. A non-success code, null data
 * or a stream error all go to MyFollowersFragment.showError with true. Nothing happens once the
 * fragment is detached.
 */
package app.myfollow.subscriber;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.myfollow.MyFollowersFragment;

import java.util.List;

import app.more.state.FollowersCallbackState;
import app.ui.reload.SimpleReloadableView;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class FollowersSubscriber implements Observer<BaseResponse<List<FollowLabelData>>> {
    private final MyFollowersFragment fragment;

    public FollowersSubscriber(MyFollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<List<FollowLabelData>> baseResponse) {
        if (fragment.isDetached()){
            return;
        }
        List<FollowLabelData> inner=null;
        // Only a bizCode of 10000 with non-null data takes the append path; any other response
        // falls through to showError.
        if (baseResponse.bizCode == 10000 && baseResponse.data != null){
            inner=baseResponse.data;
            if (!inner.isEmpty()) {
                fragment.pageCursor = inner.get(inner.size() - 1).id;
            }
            // The size is read before addAll so the inserted range starts at the first new row; 20
            // existing rows plus 10 new ones notifies positions 20 to 29.
            int oldCount = fragment.followers.size();
            fragment.followers.addAll(inner);
            if (inner.size() > 0 && fragment.adapter != null) {
                fragment.adapter.notifyItemRangeInserted(oldCount, inner.size());
            }
            // The empty state appears only when the fragment holds no followers at all; an empty
            // page after earlier pages keeps the list on screen.
            if (fragment.followers.isEmpty()) {
                MyFollowersFragment.switchState(fragment, FollowersCallbackState.class);
            } else {
                if (inner.size() > 0) {
                    MyFollowersFragment.switchState(fragment, SimpleReloadableView.class);
                    fragment.refreshLayout.finishLoadMore(true);
                } else if (fragment.footerView != null) {
                    fragment.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            return;
        }
        MyFollowersFragment.showError(fragment, null, true);
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.isDetached()){
            return;
        }

        MyFollowersFragment.showError(fragment, e, true);
    }

    @Override
    public void onComplete() {
    }
}
