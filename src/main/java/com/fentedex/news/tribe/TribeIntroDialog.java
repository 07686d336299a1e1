/*
 * The one-time introduction to tribes that a tribe's home page shows on a first visit; its button
 * closes it.
 */
package com.fentedex.news.tribe;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galviza.britenex.R;

import app.click.ClickHandler;

public class TribeIntroDialog extends Dialog {

    public TribeIntroDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog_tribe_intro);
        findViewById(R.id.btn_ok).setOnClickListener(new ClickHandler(this));
    }
}
