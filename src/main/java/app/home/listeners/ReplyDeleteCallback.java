/*
 * Retrofit callback for deleting a reply comment from a ReplyCommentFragment. On an HTTP success
 * whose body has bizCode 10000 it publishes a TimedFlagPayload tagged with the post id on the
 * EventBus subject, shows the deleted toast and dismisses the fragment; every other response shows
 * a failure toast, using the server message when one is given, and leaves the fragment open.
 */
package app.home.listeners;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.fragment.ReplyCommentFragment;
import com.galviza.britenex.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.payload.TimedFlagPayload;
import app.util9.EventBus;
import app.ui.CustomToast;

public class ReplyDeleteCallback implements Callback<BaseResponse> {
    public final ReplyCommentFragment fragment;

    public ReplyDeleteCallback(ReplyCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // A detached fragment gets no toast and no dismissal.
        if (fragment.isDetached()) {
            return;
        }
        String toast;
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().bizCode == 10000) {
                    TimedFlagPayload payload = new TimedFlagPayload();
                    payload.enabled = true;
                    payload.timestamp = System.currentTimeMillis();
                    int replyCount = fragment.comment.replyCnt;
                    payload.tag = fragment.postId;
                    // The payload is sent before the fragment is dismissed below.
                    EventBus.Holder.INSTANCE.subject.onNext(payload);

                    int initFlag = App.initFlag;
                    toast = BaseApp.getAppContext2().getString(R.string.comment_delete);
                    CustomToast.showNormalToast(BaseApp.getAppContext2(), toast, 1).show();
                    // dismissAllowingStateLoss lets the dismissal go through even after the host
                    // has saved its state.
                    fragment.dismissAllowingStateLoss();
                } else {
                    int initFlag = App.initFlag;
                    toast = BaseApp.getAppContext2().getString(R.string.delete_failed);
                    // The default failure text is replaced by the body's message only when that
                    // message is non-empty.
                    if (!TextUtils.isEmpty(response.body().message)) {
                        toast = response.body().message;
                    }
                    CustomToast.showNormalToast(BaseApp.getAppContext2(), toast, 1).show();
                }
            } else {
                // A successful HTTP status with no body is treated as a failure.
                int initFlag = App.initFlag;
                toast = BaseApp.getAppContext2().getString(R.string.delete_failed);
                CustomToast.showNormalToast(BaseApp.getAppContext2(), toast, 1).show();
            }
        } else {
            // A non-2xx status gets the same generic failure text, without reading any error body.
            int initFlag = App.initFlag;
            toast = BaseApp.getAppContext2().getString(R.string.delete_failed);
            CustomToast.showNormalToast(BaseApp.getAppContext2(), toast, 1).show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        String toast = BaseApp.getAppContext2().getString(R.string.delete_failed);
        CustomToast.showNormalToast(BaseApp.getAppContext2(), toast, 1).show();
    }
}
