/*
 * Applies a requested mute setting to ChatActivity once the server confirms it, then shows a
 * toast.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.chat.ChatActivity;
import com.galviza.britenex.R;

import app.util4.ToastUtils;

import or.c_2;

import reactive.Observer2;

public class MuteObserver implements Observer2 {

    public final ChatActivity activity;
    /**
     * The requested value; it is copied into activity.muteState only after a successful response.
     */
    public final int muteState;

    public MuteObserver(ChatActivity activity, int muteState) {
        this.activity = activity;
        this.muteState = muteState;
    }

    @Override
    public void onSubscribe(@NonNull c_2 disposable) {
        activity.disposables.add(disposable);
    }

    @Override
    public void onNext(@NonNull Object o) {

        CircleBaseResponse r = (CircleBaseResponse) o;
        if (!r.isSuccessful()) {
            return;
        }
        activity.muteState = muteState;
        // A value of 1 shows the muted message; any other value, such as 0, shows unmuted.
        ToastUtils.showToastRes(activity.muteState == 1
                ? R.string.muted
                : R.string.unmuted);
    }

    /**
     * Errors leave muteState unchanged and show no toast.
     */
    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
