/*
 * Handles the reply of an ambassador lookup. A successful reply opens an AmbassadorDialog built
 * from the returned user info. An error, a bizCode other than 10000 or a null data field instead
 * falls back to AmbassadorDialog.Companion.show with the info given to the constructor.
 */
package com.fentedex.news.dialog;

import android.app.Activity;
import android.content.Context;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AmbassadorUserInfo;

import mr.v_2;

import or.c_2;

public final class AmbassadorInfoObserver implements v_2 {

    public final Context context;

    public final Activity activity;

    /**
     * Fallback info, used only on the error and failed-reply paths.
     */
    public final AmbassadorUserInfo info;

    public AmbassadorInfoObserver(Context context, Activity activity, AmbassadorUserInfo ambassadorUserInfo) {
        this.context = context;
        this.activity = activity;
        this.info = ambassadorUserInfo;
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        AmbassadorDialog.Companion.show(this.context, this.activity, this.info);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(c_2 disposable) {
    }

    @Override
    public void onNext(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse.bizCode != 10000 || baseResponse.data == null) {
            AmbassadorDialog.Companion.show(this.context, this.activity, this.info);
            return;
        }
        StringBuilder message = new StringBuilder("getAmbassadorByCode success: ");
        message.append(baseResponse.data);
        message.toString();
        Context context = this.context;
        Activity activity = this.activity;
        Object data = baseResponse.data;
        // data is cast to AmbassadorUserInfo, and the dialog closes on a touch outside it.
        AmbassadorDialog ambassadorDialog = new AmbassadorDialog(context, activity, (AmbassadorUserInfo) data);
        ambassadorDialog.setCanceledOnTouchOutside(true);
        ambassadorDialog.show();
    }
}
