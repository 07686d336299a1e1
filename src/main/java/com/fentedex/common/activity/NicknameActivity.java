/*
 * Shows a screen for choosing a nickname, fills it in from the account, checks the input and saves
 * it with ApiService.updateNickName. Typed text first passes nicknameFilters, then saveNickname
 * requires a non-empty value of at least 3 characters before starting a request. pendingCall holds
 * the latest request and is cancelled when a new save starts. The result goes out as a TextEvent
 * on the shared EventBus: the saved nickname on success, or null when the close button is used.
 * Errors shown on nicknameEdit are cleared by any text change.
 */
package com.fentedex.common.activity;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.network.ApiService;
import com.fentedex.common.widget.KeyBackClearEditText;
import com.fentedex.common.widget.ProgressButton;
import com.galviza.britenex.R;

import app.event.TextEvent;

import app.dispatch.ApiFactory;

import app.util9.EventBus;
import app.util9.FileUtils;
import app.util9.KeyboardHelper;

import app.ui.CustomToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NicknameActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    public ProgressButton saveButton;
    public KeyBackClearEditText nicknameEdit;
    public ApiService apiService = ApiFactory.getService(ApiService.class);
    /**
     * saveNickname cancels this call before replacing it, so only the newest request is
     * referenced.
     */
    public Call<BaseResponse<String>> pendingCall;

    /**
     * Filters run in array order: whitespace is stripped first, then LengthFilter caps the stored
     * text at 30 characters.
     */
    public InputFilter[] nicknameFilters = new InputFilter[]{new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder result = new StringBuilder();
            // Removal only happens when the inserted text holds a plain space. For example, typing
            // "a b" inserts "ab", while text holding only tabs or newlines passes unchanged
            // because returning null keeps the source as is.
            if (source != null && source.toString().contains(" ")) {
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        result.append(c);
                    }
                }
                return result.toString();
            } else {
                return null;
            }

        }
    }, new InputFilter.LengthFilter(30)};

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // If the orientation request throws, the exception is swallowed and the activity keeps the
        // orientation it would otherwise have.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.more_nickname_dialog);
        //加载布局
        saveButton = findViewById(R.id.save);
        saveButton.setText(R.string.nick_save);
        saveButton.setTextColor(Color.WHITE);
        saveButton.setLoadingText(getString(R.string.saving));
        saveButton.setBackgroundDrawableResource(R.drawable.bg_join_button);
        //设置监听
        findViewById(R.id.close).setOnClickListener(this);
        saveButton.setOnClickListener(this);
        nicknameEdit = findViewById(R.id.set_nick_edit);
        nicknameEdit.setOnClickListener(this);
        nicknameEdit.setOnEditorActionListener(this);
        nicknameEdit.setFilters(nicknameFilters);
        nicknameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nicknameEdit.setText("");
        // The watcher is attached after the initial clear, so the prefill below is the first
        // change it sees.
        nicknameEdit.addTextChangedListener(this);
        TextView hintText = findViewById(R.id.hint_tv);
        nicknameEdit.setErrorView(hintText);
        nicknameEdit.requestFocus();
        KeyboardHelper.showKeyboard(nicknameEdit);

        //填充上次的用户昵称
        String lastName = AccountHelper.getInstance().lastNickName;
        if (!TextUtils.isEmpty(lastName)) {
            nicknameEdit.setText(lastName);
        } else {
            Account account = AccountHelper.getInstance().getAccount();
            if (account != null) {
                if (FileUtils.isEmail(account.name)) {
                    //如果是邮箱 取@之前的部分
                    String name = account.name;
                    int index = name.indexOf("@");
                    // An index of 0, meaning the name starts with '@', is skipped so an empty
                    // prefill is never set; a local part of 3 letters gives index 3, and
                    // substring(0, 3) prefills exactly those letters.
                    if (index != -1 && index != 0 && index < name.length()) {
                        name = account.name.substring(0, index);
                        nicknameEdit.setText(name);
                    }
                } else if (AccountHelper.getInstance().isThirdPartLogin()) {
                    nicknameEdit.setText(AccountHelper.getInstance().getDisplayName());
                }
            }

        }
        // Puts the cursor at the end of any prefilled text, using 0 when getText() is null.
        nicknameEdit.setSelection(nicknameEdit.getText() != null ? nicknameEdit.getText().length() : 0);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Closing publishes a TextEvent whose text is null, which tells it apart from the success
        // event that carries the saved nickname.
        if (id == R.id.close) {
            KeyboardHelper.hideKeyboard(nicknameEdit);
            TextEvent textEvent = new TextEvent();
            textEvent.text = null;
            EventBus.Holder.INSTANCE.subject.onNext(textEvent);
            finish();
        } else if (id == R.id.save) {
            saveNickname();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME Done action saves; returning false for any other action leaves it to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            saveNickname();
            KeyboardHelper.hideKeyboard(nicknameEdit);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // back key is ignored; the dialog closes through its close button
    }

    public final void saveNickname() {
        Editable text = nicknameEdit.getText();
        // An empty field gets a toast. A length of 1 or 2 after whitespace stripping gets an
        // inline error instead, so "ab" is rejected and "abc" is sent.
        if (TextUtils.isEmpty(text)) {
            CustomToast.showCustomToast(this, getString(R.string.pls_enter_nickname), Toast.LENGTH_SHORT).show();
            return;
        }
        KeyboardHelper.hideKeyboard(nicknameEdit);
        if (text.length() < 3) {
            nicknameEdit.setError(getString(R.string.nickname_too_short));
            return;
        }

        final String nickname = text.toString();
        if (!TextUtils.isEmpty(nickname)) {
            // The button stays in its loading state until one of the two callbacks resets it.
            saveButton.setLoading(true);
            if (pendingCall != null) {
                pendingCall.cancel();
            }
            pendingCall = apiService.updateNickName(nickname);
            pendingCall.enqueue(new Callback<BaseResponse<String>>() {
                @Override
                public void onFailure(@NonNull Call<BaseResponse<String>> call, @NonNull Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    saveButton.setLoading(false);
                    // message starts as null, so the dialog always shows no_connectivity, and it
                    // is skipped if the activity is already finishing.
                    if (!isFinishing()) {
                        String message = null;
                        message = TextUtils.isEmpty(message) ?
                                getString(R.string.no_connectivity) : message;
                        new AlertDialog.Builder(NicknameActivity.this)
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.ok, null)
                                .show();
                    }
                }

                @Override
                public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                    saveButton.setLoading(false);
                    // A non-2xx status or an empty body only ends the loading state; no message is
                    // shown.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    // bizCode 10000 stores the name locally, broadcasts it and closes. 11011 marks
                    // the name as taken. Any other code shows the server's message, or save_error
                    // when the server sends none.
                    switch (response.body().bizCode) {
                        case 10000:
                            AccountHelper.getInstance().setNickName(nickname);
                            CustomToast.showCustomToast(NicknameActivity.this, getString(R.string.nickname_saved), Toast.LENGTH_SHORT).show();
                            TextEvent textEvent = new TextEvent();
                            textEvent.text = nickname;
                            EventBus.Holder.INSTANCE.subject.onNext(textEvent);
                            //修改成功后返回
                            finish();
                            break;
                        case 11011:
                            nicknameEdit.setError(getString(R.string.nickname_was_taken));
                            break;
                        default:
                            String message = response.body().message;
                            message = TextUtils.isEmpty(message) ?
                                    getString(R.string.save_error) : message;
                            nicknameEdit.setError(message);
                            break;
                    }
                }
            });
        } else {
            CustomToast.showCustomToast(NicknameActivity.this, getString(R.string.pls_enter_nickname), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit, including the prefill in onCreate, clears the current error by setting it to
        // an empty string.
        nicknameEdit.setError("");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
