/*
 * Full-screen editor for a tribe's description or rules text. start validates the type and tribe
 * id and launches the editor for result from a fragment. onCreate reads the type, starting text
 * and tribe id, then pre-fills a three-line field. Saving, by button or the keyboard's Done
 * action, sends the text with updateTribeDes; on success it returns the text under KEY_SAVE_VALUE
 * with RESULT_OK. Backing out with changed text asks for confirmation first, and the request's
 * disposable is held until onDestroy.
 */
package com.fentedex.news.tribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dispatch.ApiFactory;
import app.tasks.IntentUtils;
import app.util4.KeyboardUtils;
import app.util9.ResponseTransformer;
import app.util9.EventBus;
import app.ui.CustomToast;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.widget.ProgressButton;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.ReaderSwitchDialog;
import com.fentedex.news.widget.ClearEditText;
import com.galviza.britenex.R;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TribeDesRuleEditActivity extends NewsBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Type values sent in the intent and on to updateTribeDes; start rejects any other value.
     */
    public static final int TYPE_DES = 1;
    public static final int TYPE_RULE = 2;
    /**
     * Extra key for the saved text in the result intent; TribeAboutFragment reads it in
     * onActivityResult.
     */
    public static final String KEY_SAVE_VALUE = "save_value";
    private static final String KEY_TRIBE_ID = "extra_tribe_id";
    private static final String KEY_TYPE = "extra_type";
    private static final String KEY_VALUE = "extra_value";
    public ClearEditText editText;
    public ProgressButton saveButton;
    public int editType;
    /**
     * Starting text from the caller. onBackPressed compares the current input against it to detect
     * changes.
     */
    public String originalValue;
    public String tribeId;

    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Returns without launching when the context is null, the tribe id is empty, or the type is
     * neither TYPE_DES nor TYPE_RULE. The resultCode argument is used as the request code, so the
     * result comes back to the given fragment's onActivityResult under that code.
     */
    public static void start(Context context, Fragment fragment, int type, String tribeId, String value, int resultCode) {
        if (context == null || TextUtils.isEmpty(tribeId)) {
            return;
        }
        if (type != TYPE_DES && type != TYPE_RULE) {
            return;
        }
        Intent intent = IntentUtils.createIntent(context, TribeDesRuleEditActivity.class, KEY_TRIBE_ID, tribeId);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_VALUE, value);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        fragment.startActivityForResult(intent, resultCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_tribe_des_rule_edit);
        editType = getIntent().getIntExtra(KEY_TYPE, -1);
        originalValue = getIntent().getStringExtra(KEY_VALUE);
        tribeId = getIntent().getStringExtra(KEY_TRIBE_ID);
        if (editType == -1) {
            // have invalid type. Finish it.
            finish();
            return;
        }
        saveButton = findViewById(R.id.save_btn);
        TextView leftNumberView = findViewById(R.id.left_number);
        editText = findViewById(R.id.edit_text);
        saveButton.setEnabled(true);
        saveButton.setText(R.string.save);
        saveButton.setLoadingText(getString(R.string.saving));
        saveButton.setOnClickListener(this);
        editText.setErrorView(findViewById(R.id.error));
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setLines(3);
        editText.setMaxLines(3);
        // Puts the cursor at the end of the pre-filled text. The try keeps a failing setSelection
        // from stopping onCreate.
        if (!TextUtils.isEmpty(originalValue)) {
            editText.setText(originalValue);
            try {
                editText.setSelection(originalValue.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        editText.setOnEditorActionListener(this);
        TextView title = findViewById(R.id.back_title);
        title.setText("");
        ImageView backView = findViewById(R.id.back_icon);
        backView.setOnClickListener(this);
        View rootView = findViewById(R.id.activity_root);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_root) {
            KeyboardUtils.hideKeyboard(editText);
        } else if (id == R.id.back_icon) {
            onBackPressed();
            KeyboardUtils.hideKeyboard(editText);
        } else if (id == R.id.save_btn) {
            KeyboardUtils.hideKeyboard(editText);
            submitUpdate(getInputText());
        }
    }

    public final String getInputText() {
        // Turns a null or empty field into an empty string, so comparisons and the request never
        // receive null.
        return (editText.getText() == null || TextUtils.isEmpty(editText.getText())) ? "" : editText.getText().toString();
    }

    public final void submitUpdate(String msg) {
        // The loading state stays on until onNext succeeds or onError runs.
        saveButton.setLoading(true);
        ApiFactory.getService(ApiService.class).updateTribeDes(editType, msg, tribeId)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new Observer<BaseResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Boolean> data) {
                        // Success needs bizCode 10000 and a true payload. Anything else reuses
                        // onError with null, so the failure toast shows and the screen stays open.
                        // The returned text is read again from the field rather than taken from
                        // msg.
                        if (data.bizCode == 10000 && data.data) {
                            saveButton.setLoading(false);
                            Intent intent = new Intent();
                            intent.putExtra(KEY_SAVE_VALUE, getInputText());
                            setResult(RESULT_OK, intent);
                            CustomToast.makeTextCenter(BaseApp.getAppContext2(), getString(R.string.saved), 0).show();
                            finish();
                        } else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        saveButton.setLoading(false);
                        CustomToast.makeTextCenter(BaseApp.getAppContext2(), getString(R.string.Failed), 0).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving only when the text really changed, with null and empty counted as
        // equal. For example, original null with input "" leaves at once, while original "Be kind"
        // with input "Be kind!" shows the discard dialog.
        if (!TextUtils.equals(originalValue, getInputText()) && !(TextUtils.isEmpty(originalValue) && TextUtils.isEmpty(getInputText()))) {
            final ReaderSwitchDialog dialog = new ReaderSwitchDialog(this);
            dialog.setTitleText(R.string.discard_content);
            dialog.setConfirmText(R.string.discard);
            dialog.listener = new ReaderSwitchDialog.ReaderSwitchListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // Confirming finishes without calling setResult, so the caller receives no
                    // saved value.
                    TribeDesRuleEditActivity.this.finish();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(editText);
        // Disposes a still-pending update request, whose disposable was added in onSubscribe.
        EventBus.disposeQuietly(disposables);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits; returning false leaves other actions to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(editText);
            submitUpdate(getInputText());
            return true;
        }
        return false;
    }
}
