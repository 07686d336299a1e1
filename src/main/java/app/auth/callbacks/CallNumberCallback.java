package app.auth.callbacks;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.account.VerifySmsFragment;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.ToastUtils;
import app.util9.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to the request for a number the user can call, sent from VerifySmsFragment. On
 * 10000 with a token and smsNumber, it stores the token on the fragment and shows a dialog with
 * the number. The dialog's dial and dialed buttons report to the fragment itself, and its close
 * button uses CallDialogCloseListener. 11706 reports a busy line, and any other outcome shows a
 * generic error.
 */
public class CallNumberCallback implements Callback<BaseResponse<JsonObject>> {

    public final VerifySmsFragment fragment;

    public CallNumberCallback(VerifySmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        // The loading state and callNumberCall are reset before the lifecycle check, so they are
        // cleared even when no feedback follows.
        fragment.callButton.setLoading(false);
        fragment.callNumberCall = null;
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        ToastUtils.showToastRes(R.string.timeout);
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        fragment.callButton.setLoading(false);
        fragment.callNumberCall = null;
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        if (response.isSuccessful()) {
            BaseResponse<JsonObject> baseResponse = response.body();
            if (baseResponse != null) {
                switch (baseResponse.bizCode) {
                    case 10000:
                        JsonObject jsonObject = baseResponse.data;
                        if (jsonObject == null) {
                            break;
                        }
                        String token = JsonUtils.getStringOrNull(jsonObject, "token");
                        String smsNumber = JsonUtils.getStringOrNull(baseResponse.data, "smsNumber");
                        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(smsNumber)) {
                            break;
                        }
                        fragment.token = token;
                        View view = activity.getLayoutInflater().inflate(R.layout.more_call, null);
                        TextView tv_number = view.findViewById(R.id.number);
                        tv_number.setText(smsNumber);
                        View btn_called = view.findViewById(R.id.dialed);
                        // Both buttons carry the number as their view tag, so the fragment's one
                        // click handler gets it along with the clicked view.
                        btn_called.setTag(smsNumber);
                        btn_called.setOnClickListener(fragment);
                        View btn_dial = view.findViewById(R.id.dial);
                        btn_dial.setTag(smsNumber);
                        btn_dial.setOnClickListener(fragment);
                        // Stored in dialog so that DismissClickListener and
                        // CallDialogCloseListener can reach it; it closes only through its
                        // buttons.
                        fragment.dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
                        view.findViewById(R.id.close).setOnClickListener(new CallDialogCloseListener(fragment));
                        fragment.dialog.setCanceledOnTouchOutside(false);
                        fragment.dialog.show();
                        return;
                    case 11706:
                        ToastUtils.showToastRes(R.string.line_busy);
                        return;
                }
            }
        }
        // Reached for non-2xx replies, empty bodies, missing fields and unlisted codes.
        ToastUtils.showToastRes(R.string.wrong);
    }
}
