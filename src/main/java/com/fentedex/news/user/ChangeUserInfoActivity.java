/*
 * Single-field editor for one profile attribute, chosen by the "title_property" extra: 1 nickname,
 * 2 bio, 3 email, 4 phone. onCreate derives the title, the hint and the server field name
 * (trackPath) from that type, and trims the passed value to the field's limits. It then configures
 * filters, input type and the counter. Save and the keyboard Done action both go through
 * submitInput. That method validates locally, checks connectivity, calls modifyUserInfo, and on
 * bizCode 10000 returns the typed text as "save_value" with RESULT_OK. Leaving with changed text
 * asks for confirmation first.
 */
package com.fentedex.news.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.common.widget.ProgressButton;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.ReaderSwitchDialog;
import com.fentedex.news.widget.ClearEditText;
import com.galviza.britenex.R;

import app.util4.KeyboardUtils;
import app.util4.ToastUtils;

import app.dispatch.ApiFactory;

import java.util.Locale;

import display.DisplayUtils;
import app.util9.FileUtils;
import app.util9.NetworkUtils;

import app.ui.CustomToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.services.LayoutUtils;

import app.country.CountryManager;

public class ChangeUserInfoActivity extends NewsBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, ClearEditText.InputChangeListener {

    /**
     * -1 when the launching intent carried no type.
     */
    public int titleProperty;

    public static final int DEFAULT_TYPE = 0;

    public String titleText;
    public String hintText;
    public String initialValue;
    /**
     * Sent as the field name to modifyUserInfo; the literal "phone" also makes submitInput attach
     * the phone prefix.
     */
    public String trackPath;


    public ClearEditText editText;
    public TextView leftNumberView;
    public TextView phoneCodeView;
    public ProgressButton saveButton;

    /**
     * Returns null to accept the inserted text unchanged unless it contains a literal space.
     * Otherwise it drops every whitespace character in the inserted range. For example, pasting "a
     * b\tc" yields "abc".
     */
    public InputFilter noSpaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();
            if (source == null || !source.toString().contains(" ")) {
                return null;
            }
            for (int i = start; i < end; i++) {
                char tempChar = source.charAt(i);
                if (!Character.isWhitespace(tempChar)) {
                    builder.append(tempChar);
                }
            }
            return builder.toString();
        }
    };

    /**
     * These limits match the trimming in onCreate: 30 for nickname, 160 for bio, 15 for phone, 50
     * for email.
     */
    public InputFilter[] nickFilters = {noSpaceFilter, new InputFilter.LengthFilter(30)};

    public InputFilter[] bioFilters = {new InputFilter.LengthFilter(160)};

    public InputFilter[] phoneFilters = {noSpaceFilter, new InputFilter.LengthFilter(15)};

    public InputFilter[] emailFilters = new InputFilter[]{noSpaceFilter, new InputFilter.LengthFilter(50)};


    /**
     * data becomes the field's initial value; the result reaches the caller's onActivityResult
     * under requestCode.
     */
    public static void start(Activity context, int titleProperty, String data, int requestCode) {
        Intent intent = new Intent(context, ChangeUserInfoActivity.class);
        intent.putExtra("title_property", titleProperty);
        intent.putExtra("key_name", data);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * A null or empty message is replaced by a generic error or a no-connectivity text, depending
     * on the current network. Nothing is shown once the activity is finishing.
     */
    public final void showErrorDialog(String supMsg) {
        String message = supMsg;
        if (TextUtils.isEmpty(message)) {
            if (NetworkUtils.isNetworkConnected(BaseApp.getAppContext2())) {
                message = getString(R.string.wrong);
            } else {
                message = getString(R.string.no_connectivity);
            }
        }
        if (!isFinishing()) {
            new AlertDialog.Builder(ChangeUserInfoActivity.this)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_reset_info);

        boolean isValid = true;
        titleProperty = getIntent().getIntExtra("title_property", -1);
        initialValue = getIntent().getStringExtra("key_name");
        switch (titleProperty) {
            default: {
                // Only a missing type is rejected
                isValid = titleProperty != -1;
                break;
            }
            case 1: {
                titleText = getString(R.string.nick_name);
                hintText = getString(R.string.set_nick_hint_new);
                trackPath = getString(R.string.path_nick_name);
                if (!TextUtils.isEmpty(initialValue)) {
                    // Spaces are removed before cutting, e.g. a 35-character name with 2 spaces
                    // becomes 33, then 30. This keeps initialValue equal to what the filtered
                    // field will hold, so onBackPressed sees no change until the user edits.
                    initialValue = initialValue.replaceAll(" ", "");
                    if (initialValue.length() > 30) {
                        initialValue = initialValue.substring(0, 30);
                    }
                }
                break;
            }
            case 2: {
                titleText = getString(R.string.bio);
                hintText = getString(R.string.bio_hint);
                trackPath = getString(R.string.path_bio);
                if (!TextUtils.isEmpty(initialValue) && initialValue.length() > 160) {
                    initialValue = initialValue.substring(0, 160);
                }
                break;
            }
            case 3: {
                titleText = getString(R.string.email);
                hintText = getString(R.string.add_email_address);
                trackPath = getString(R.string.path_email);
                break;
            }
            case 4: {
                titleText = getString(R.string.phone_number);
                hintText = titleText;
                trackPath = getString(R.string.path_phone_number);
                if (!TextUtils.isEmpty(initialValue) && initialValue.length() > 15) {
                    initialValue = initialValue.substring(0, 15);
                }
                break;
            }
        }
        // Returns before any view lookup, so an invalid launch never touches the layout.
        if (!isValid) {
            finish();
            return;
        }

        saveButton = findViewById(R.id.save_btn);
        leftNumberView = findViewById(R.id.left_number);
        editText = findViewById(R.id.edit_text);
        phoneCodeView = findViewById(R.id.tv_phone_code);
        // Hidden by default; only the phone type may show it, and only when a prefix exists.
        phoneCodeView.setVisibility(View.GONE);

        saveButton.setEnabled(true);
        saveButton.setText(R.string.save);
        saveButton.setLoadingText(getString(R.string.saving));
        saveButton.setOnClickListener(this);

        editText.setErrorView((TextView) findViewById(R.id.error));
        editText.requestFocus();

        editText.setTextChangedListener(this);


        KeyboardUtils.showKeyboard(editText);

        if (titleProperty == 1) {
            // Locale.US keeps the counter digits ASCII regardless of device locale.
            String leftTextNumber = String.format(Locale.US, "%d/30", editText.getText() == null ? 0 : editText.getText().length());
            leftNumberView.setText(leftTextNumber);
            // Filters are set before setText further down, so the initial value also passes
            // through them.
            editText.setFilters(nickFilters);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            editText.setMaxLines(1);
        } else if (titleProperty == 2) {
            String leftTextNumber = String.format(Locale.US, "%d/160", editText.getText() == null ? 0 : editText.getText().length());
            leftNumberView.setText(leftTextNumber);
            editText.setFilters(bioFilters);
            // Bio is the only multi-line type: three fixed lines, text anchored top-start.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setGravity(Gravity.TOP | Gravity.START);
            editText.setLines(3);
            editText.setMaxLines(3);
        } else if (titleProperty == 3) {
            editText.setFilters(emailFilters);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editText.setMaxLines(1);
        } else if (titleProperty == 4) {
            String leftTextNumber = String.format(Locale.US, "%d/15", editText.getText() == null ? 0 : editText.getText().length());
            leftNumberView.setText(leftTextNumber);
            editText.setFilters(phoneFilters);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setMaxLines(1);
            String phonePrefix = CountryManager.getPhonePrefix();
            if (!TextUtils.isEmpty(phonePrefix)) {
                phoneCodeView.setText(String.format("+%s", phonePrefix));
                boolean rtl = LayoutUtils.isRtl(this);
                // Leave room for the country code shown beside the input
                if (rtl) {
                    // In RTL the prefix sits on the right, so the 50dp goes on the right padding;
                    // otherwise it goes on the left.
                    editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), DisplayUtils.dp2px(this, 50), editText.getPaddingBottom());
                } else {
                    editText.setPadding(DisplayUtils.dp2px(this, 50), editText.getPaddingTop(), editText.getPaddingRight(), editText.getPaddingBottom());
                }
                phoneCodeView.setVisibility(View.VISIBLE);
            } else {
                phoneCodeView.setVisibility(View.GONE);
            }
        }

        editText.setHint(hintText);
        if (!TextUtils.isEmpty(initialValue)) {
            editText.setText(initialValue);
            // Email is not pre-trimmed, so a 60-character address is cut to 50 by the filter.
            // setSelection(60) would then throw, and the catch leaves the cursor where setText put
            // it.
            try {
                editText.setSelection(initialValue.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        editText.setOnEditorActionListener(this);
        ((TextView) findViewById(R.id.back_title)).setText(titleText);
        findViewById(R.id.back_icon).setOnClickListener(this);
        findViewById(R.id.activity_root).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The second clause matters because getInputText returns "" while initialValue may be
        // null. TextUtils.equals(null, "") is false, so without it an untouched empty field would
        // still prompt.
        if (!TextUtils.equals(initialValue, getInputText())
                && (!TextUtils.isEmpty(initialValue) || !TextUtils.isEmpty(getInputText()) )) {
            ReaderSwitchDialog dialog = new ReaderSwitchDialog(this);
            dialog.setTitleText(R.string.discard_content);
            dialog.setConfirmText(R.string.discard);
            dialog.listener = new ReaderSwitchDialog.ReaderSwitchListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // Finishes without setResult, so the caller receives Activity.RESULT_CANCELED.
                    finish();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            };

            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Email format is checked only for non-empty input, so an empty email may be submitted. A
     * nickname must be non-empty and at least 3 characters. Only after local checks does it test
     * connectivity and send the request.
     */
    public final void submitInput(String inputText) {
        if (!TextUtils.isEmpty(inputText)) {
            if (titleProperty == 3 && !FileUtils.isEmail(inputText)) {
                editText.setError(getString(R.string.invalid_email_address));
                return;
            }
        }
        if (titleProperty == 1) {
            if (TextUtils.isEmpty(inputText)) {
                CustomToast.showCustomToast(ChangeUserInfoActivity.this, getString(R.string.pls_enter_nickname), Toast.LENGTH_SHORT).show();
                return;
            } else if (inputText.length() < 3) {
                editText.setError(getString(R.string.nickname_too_short));
                return;
            }
        }

        if (!ConnectivityMonitor.getInstance().connected) {
            // A null message lets showErrorDialog choose the text based on network state.
            showErrorDialog(null);
            return;
        }
        // Loading is cleared first in both callbacks, so every outcome re-enables the button.
        saveButton.setLoading(true);
        String countryCode = null;
        // Only the phone field carries a country code; every other request sends null.
        if (TextUtils.equals(trackPath, "phone")) {
            countryCode = CountryManager.getPhonePrefix();
        }
        ApiFactory.getService(ApiService.class).modifyUserInfo(trackPath, inputText, null, null,countryCode).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                saveButton.setLoading(false);
                BaseResponse<String> result = response.body();
                // An HTTP error or an empty body gets the generic error dialog.
                if (!response.isSuccessful() || result == null) {
                    showErrorDialog(getString(R.string.withdraw_error3));
                    return;
                }
                if (result.bizCode == 10000) {
                    Intent intent = new Intent();
                    // Re-reads the field rather than using inputText, and the caller receives it
                    // under "save_value".
                    intent.putExtra("save_value", getInputText());
                    setResult(RESULT_OK, intent);
                    CustomToast.showCustomToast(ChangeUserInfoActivity.this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Known rejection codes show their message under the field and keep the screen
                // open for editing; 12301 and 11014 both map to under_review.
                if (result.bizCode == 12301) {
                    editText.setError(getString(R.string.under_review));
                    return;
                }
                if (result.bizCode == 11011) {
                    editText.setError(getString(R.string.nickname_taken));
                    return;
                }
                if (result.bizCode == 11012) {
                    editText.setError(getString(R.string.nike_name_not_allowed));
                    return;
                }
                if (result.bizCode == 11014) {
                    editText.setError(getString(R.string.under_review));
                    return;
                }
                if (result.bizCode == 11015) {
                    editText.setError(getString(R.string.nike_name_edit_frequency_tip));
                    return;
                }
                if (result.bizCode == 12000) {
                    editText.setError(getString(R.string.registered_cannot_change));
                    return;
                }
                if (result.bizCode == 12001) {
                    editText.setError(getString(R.string.use_another_email));
                    return;
                }
                // For an unmapped code, the server's message is toasted if present; otherwise the
                // generic dialog is shown.
                if (!TextUtils.isEmpty(result.message)) {
                    ToastUtils.showToast(result.message);
                    return;
                }
                showErrorDialog(getString(R.string.withdraw_error3));
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                saveButton.setLoading(false);
                // Network or parsing failures get the same generic dialog as a bad response.
                showErrorDialog(getString(R.string.withdraw_error3));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn: {
                // The keyboard is hidden before submitting so an error dialog or toast is not
                // covered.
                KeyboardUtils.hideKeyboard(editText);
                submitInput(getInputText());
                break;
            }
            case R.id.back_icon: {
                // Routes through onBackPressed so the discard prompt applies to the back icon too.
                onBackPressed();
                KeyboardUtils.hideKeyboard(editText);
                break;
            }
            case R.id.activity_root: {
                KeyboardUtils.hideKeyboard(editText);
                break;
            }
        }
    }

    /**
     * Never returns null; an empty or null Editable becomes "".
     */
    public final String getInputText() {
        return editText.getText() == null || TextUtils.isEmpty(editText.getText()) ? "" : editText.getText().toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard opened in onCreate when the screen goes away.
        KeyboardUtils.hideKeyboard(editText);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits exactly like the save button and returns true to consume the action. Other
        // IME actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(editText);
            submitInput(getInputText());
            return true;
        }
        return false;
    }
}
