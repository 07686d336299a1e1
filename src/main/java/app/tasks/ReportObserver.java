/*
 * Shows the outcome of a chat report as a toast. bizCode 10000 means success; any other code, or a
 * stream error, means failure.
 */
package app.tasks;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.chat.ChatActivity;
import com.galviza.britenex.R;

import app.util4.ToastUtils;

import or.c_2;

import reactive.Observer2;

public class ReportObserver implements Observer2 {

    /**
     * The activity argument is not kept.
     */
    public ReportObserver(ChatActivity activity) {
    }

    @Override
    public void onSubscribe(c_2 disposable) {

    }

    @Override
    public void onNext(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        if (baseResponse.bizCode == 10000) {
            ToastUtils.showToastRes(R.string.report_success);
        } else {
            ToastUtils.showToastRes(R.string.report_failed);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showToastRes(R.string.report_failed);
    }

    @Override
    public void onComplete() {

    }
}
