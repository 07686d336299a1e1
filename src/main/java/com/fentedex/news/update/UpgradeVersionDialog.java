/*
 * Offers a newer version: "try now" opens the store, "don't ask" keeps the dialog from offering
 * this version again (UpgradeClickListener does both and reports the choice with refer and the
 * time the dialog was up).
 */
package com.fentedex.news.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galviza.britenex.R;

import app.upgrade.UpgradeClickListener;

public class UpgradeVersionDialog extends Dialog {
    public final String version;
    public final String refer;
    public final OnUpgradeListener listener;
    public long showTime;

    public UpgradeVersionDialog(@NonNull Context context, String version, String refer, OnUpgradeListener listener) {
        super(context);
        this.version = version;
        this.refer = refer;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog_update_version);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getContext().getString(R.string.new_version_available, version));
        findViewById(R.id.btn_dont_ask).setOnClickListener(new UpgradeClickListener(this, 0));
        findViewById(R.id.btn_try_now).setOnClickListener(new UpgradeClickListener(this, 1));
    }

    @Override
    public void show() {
        showTime = System.currentTimeMillis();
        super.show();
    }

    /**
     * Marks what the dialog's buttons act on (UpdateChecker.DialogListener).
     */
    public interface OnUpgradeListener {
    }
}
