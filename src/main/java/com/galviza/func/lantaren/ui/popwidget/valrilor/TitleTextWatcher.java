/*
 * Text watcher that copies every change of a title field into the model it was built with, and
 * shows the pan_max_30 toast once the text reaches 30 characters.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import android.text.Editable;
import android.text.TextWatcher;

import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel;
import com.galviza.britenex.R;

import app.util5.ToastUtils;

public final class TitleTextWatcher implements TextWatcher {

    /**
     * Must be a ValriLorCusModel, since onTextChanged casts it with no check; CustomizeViewHolder
     * creates this watcher only after an instanceof test.
     */
    public final Object model;

    public TitleTextWatcher(Object model) {
        this.model = model;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ((ValriLorCusModel) model).setTitle(String.valueOf(charSequence));
        // The title is stored before this check, so longer text is still kept; at 29 characters
        // nothing shows, and at 30 or more the toast shows again on every change.
        if (String.valueOf(charSequence).length() >= 30) {
            ToastUtils.showToastRes(R.string.pan_max_30);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
