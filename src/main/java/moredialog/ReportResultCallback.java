/*
 * Handles the reply to a report request for a MoreDialogFragment: when the server confirms it
 * shows a success toast and closes the feedback popup, and otherwise it shows a failure toast.
 */
package moredialog;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.detailmore.MoreDialogFragment;
import com.galviza.britenex.R;

import app.util4.ToastUtils;

import mr.v_2;

import or.c_2;

public class ReportResultCallback implements v_2 {

    public final MoreDialogFragment fragment;

    public ReportResultCallback(MoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(c_2 disposable) {

    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        // Success needs both bizCode 10000 and a true data flag, so for example bizCode 10000 with
        // data false still shows Failed.
        if (response.bizCode == 10000 && (Boolean) response.data) {
            ToastUtils.showToastRes(R.string.succeeded);
            MoreDialogFragment fragment = this.fragment;
            int defaultFlag = MoreDialogFragment.DEFAULT_FLAG;
            fragment.closeFeedbackPopup();
        } else {
            ToastUtils.showToastRes(R.string.Failed);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors show the same Failed toast as a refused report, and in both cases the popup stays
        // open.
        ToastUtils.showToastRes(R.string.Failed);
    }

    @Override
    public void onComplete() {

    }

}
