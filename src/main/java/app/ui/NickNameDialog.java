/*
 * Dialog that asks the signed-in user for a nickname and sends it to the server. The constructor
 * inflates the view, wires the close and save buttons, the editor action and the text watcher to
 * this object, and installs the input filters. submitNickName cancels any pending request and
 * enqueues a new one whose callback either saves the name and ends the flow, shows the taken-name
 * error, or reports failure. finishRegistrationFlow, reached after a save or a confirmed close,
 * writes per-account preference flags that decide whether the close confirmation, toast and
 * activity finish happen again.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.network.ApiService;
import com.fentedex.common.widget.KeyBackClearEditText;
import com.fentedex.common.widget.ProgressButton;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.util9.KeyboardHelper;
import app.util9.PrefsCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NickNameDialog implements View.OnClickListener, TextView.OnEditorActionListener,
        TextWatcher {
    public KeyBackClearEditText nickEdit;
    public ProgressButton saveButton;
    public final Activity activity;
    public View dialogView;
    public AlertDialog dialog;
    public ApiService apiService;
    /**
     * Holds the in-flight update request so a new submit can cancel it first.
     */
    public Call<BaseResponse<String>> updateCall;

    public NickNameDialog(Activity activity) {
        // The service is fetched once per dialog and reused by every submit.
        this.apiService = ApiFactory.getService(ApiService.class);
        this.activity = activity;
        this.dialogView = LayoutInflater.from(activity).inflate(R.layout.more_nickname_dialog,
                null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        this.dialog = builder.create();

        this.saveButton = dialogView.findViewById(R.id.save);
        this.saveButton.setText(activity.getString(R.string.nick_save));
        this.saveButton.setLoadingText("");

        dialogView.findViewById(R.id.close).setOnClickListener(this);
        dialogView.findViewById(R.id.save).setOnClickListener(this);
        this.nickEdit = dialogView.findViewById(R.id.set_nick_edit);
        this.nickEdit.setOnClickListener(this);
        this.nickEdit.setOnEditorActionListener(this);
        // Filters run in array order: whitespace is stripped first, then the length cap applies.
        this.nickEdit.setFilters(inputFilters);
        this.nickEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        this.nickEdit.setText("");
        this.nickEdit.addTextChangedListener(this);
        TextView hintTv = dialogView.findViewById(R.id.hint_tv);
        nickEdit.setErrorView(hintTv);

        // 获取Dialog窗体并添加背景
        Window dialogWindow = this.dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_nick_dialog__bg));
        }

        //设置点击空白处不消失弹出框
        this.dialog.setCanceledOnTouchOutside(false);
        // With back and outside taps both disabled, the dialog closes through the close button or
        // a successful save.
        this.dialog.setCancelable(false);
        this.dialog.setOnDismissListener(new NickNameDismissListener(this));
    }

    /**
     * Keys are suffixed with the current account name, so each account keeps its own flags. It is
     * static and takes the dialog explicitly so the anonymous callbacks can call it.
     */
    public static void finishRegistrationFlow(NickNameDialog nickNameDialog) {
        SharedPreferences prefs = PrefsCache.getNewsPrefs();

        // ShowNameTip defaults to true, so the first time for an account the success toast shows
        // and the host activity finishes; once cleared, both are skipped.
        if(prefs.getBoolean("ShowNameTip_" + AccountHelper.getInstance().getAccount().name, true)) {

            CustomToast.showResourceToast(BaseApp.getAppContext2(), R.string.registration_successful, Toast.LENGTH_SHORT).show();

            if (nickNameDialog.activity != null && (!nickNameDialog.activity.isFinishing())) {
                nickNameDialog.activity.finish();
            }
        }

        // Both flags are cleared together with apply(), which writes asynchronously; afterwards
        // close no longer asks for confirmation and the tip is not shown again.
        prefs.edit().putBoolean("NickName_" + AccountHelper.getInstance().getAccount().name, false)
                .putBoolean("ShowNameTip_" + AccountHelper.getInstance().getAccount().name, false).apply();
    }

    public final void submitNickName() {
        // The keyboard is hidden before the request so the loading button and any error stay
        // visible.
        KeyboardHelper.hide(nickEdit);
        final String name = nickEdit.getText().toString();
        // Empty input shows a prompt toast and sends nothing.
        if (!TextUtils.isEmpty(name)) {
            this.saveButton.setLoading(true);
            Call<BaseResponse<String>> us = this.updateCall;
            // Cancelling the earlier call stops two responses from both updating the button and
            // dialog.
            if (us != null) us.cancel();
            this.updateCall = this.apiService.updateNickName(name);
            this.updateCall.enqueue(new Callback<BaseResponse<String>>() {
                @Override
                public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                    saveButton.setLoading(false);
                    // A non-successful response or empty body only ends the loading state; no
                    // message is shown.
                    if (!response.isSuccessful() || response.body() == null) return;
                    // bizCode 10000 stores the name, clears the field, dismisses and runs
                    // finishRegistrationFlow; 11011 shows the taken-name error under the field;
                    // any other code shows a generic save-error toast.
                    switch (response.body().bizCode) {
                        case 10000:
                            AccountHelper.getInstance().setNickName(name);
                            Toast.makeText(activity, activity.getString(R.string.nickname_saved), Toast.LENGTH_SHORT).show();
                            nickEdit.setText("");
                            dialog.dismiss();
                            finishRegistrationFlow(NickNameDialog.this);
                            break;
                        case 11011:
                            nickEdit.setError(activity.getString(R.string.nickname_was_taken));
                            break;
                        default:
                            Toast.makeText(activity, activity.getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<String>> call, Throwable throwable) {
                    // A call replaced by a newer submit leaves the loading state to that request.
                    if (call.isCanceled()) return;
                    saveButton.setLoading(false);
                    // TextUtils.isEmpty(null) is true, so msg is always the no-connectivity
                    // string.
                    String msg = TextUtils.isEmpty(null) ?
                            activity.getString(R.string.no_connectivity) : null;
                    // The alert is skipped when the activity is finishing, since a dialog cannot
                    // be shown on it.
                    if (!activity.isFinishing()) {
                        new AlertDialog.Builder(activity).setMessage(msg)
                                .setCancelable(false)
                                .setPositiveButton(R.string.ok, null)
                                .show();
                    }
                }
            });
        } else {
            Toast.makeText(activity, activity.getString(R.string.pls_enter_nickname),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                if (!this.activity.isFinishing()) {
                    KeyboardHelper.hide(nickEdit);
                    // NickName defaults to true, so until finishRegistrationFlow clears it for
                    // this account, close first asks for confirmation; confirming dismisses both
                    // dialogs and finishes the flow. Once cleared, close just dismisses.
                    if (PrefsCache.getNewsPrefs().getBoolean("NickName_" + AccountHelper.getInstance().getAccount().name, true)) {
                        if (!this.activity.isFinishing()) {
                            new AlertDialog.Builder(this.activity).setMessage(R.string
                                    .change_nick_name_tips)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            dialog.dismiss();
                                            finishRegistrationFlow(NickNameDialog.this);
                                        }
                                    }).show();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
                break;
            case R.id.save:
                this.submitNickName();
                break;
            case R.id.set_nick_edit:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits; returning true consumes it, and any other action falls
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.submitNickName();
            KeyboardHelper.hide(nickEdit);
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears the previous error, such as the taken-name message.
        nickEdit.setError("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The first filter acts only when the inserted text contains a space, then drops every
     * whitespace char in it: pasting "Ann Lee" inserts "AnnLee". Returning null keeps other input
     * unchanged. The LengthFilter then caps the field at 30 chars.
     */
    public InputFilter[] inputFilters = new InputFilter[]{
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (source == null || !source.toString().contains(" ")) {
                        return null;
                    }
                    // Only the inserted range start to end is scanned; text already in dest is
                    // untouched.
                    for (int i = start; i < end; i++) {
                        char tempChar = source.charAt(i);
                        if (!Character.isWhitespace(tempChar)) {
                            stringBuilder.append(tempChar);
                        }
                    }
                    return stringBuilder.toString();
                }
            }, new InputFilter.LengthFilter(30)};
}
