/*
 * A screen for testers, opened on devices that the remote config lists (or from the settings page):
 * it shows this device's ids (long-press copies them), opens a micro-blog by id or any in-app link
 * through the router, and shows the stored debug settings.
 */
package com.fentedex.news.debug;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.databinding.MoreActivityDebugBinding;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import app.click3.SwitchClickListener;
import app.device.CommonUtils;
import app.group.ClickDispatcher;
import app.util4.ToastUtils;
import app.util9.ServiceLocator;
import debug.DebugClickListener;
import debug.DebugLongClickListener;
import debug.DebugSettings;
import app.device.DeviceIdManager;

public class DebugActivity extends NewsBaseActivity {
    public MoreActivityDebugBinding binding;
    public UIRouter router;

    public static void start(Context context) {
        Intent intent = new Intent(context, DebugActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Copies the installation id, so a tester can hand it on, and shows it.
     */
    public static void showInstallationId(String installationId) {
        copyText(installationId);
        ToastUtils.showToast(installationId);
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("debug", text));
            ToastUtils.showToast("copied");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoreActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        router = ServiceLocator.getService(UIBusService.class);
        binding.firstInfoText.setText("installationId=" + DeviceIdManager.instance.getInstallationId()
                + "\nuserId=" + AccountHelper.getInstance().userId
                + "\nversion=" + CommonUtils.getVersionName(this));
        binding.firstInfoText.setOnLongClickListener(new DebugLongClickListener(this, 0));
        binding.secondInfoText.setOnLongClickListener(new DebugLongClickListener(this, 1));
        binding.btnBack.setOnClickListener(new DebugClickListener(this, 0));
        binding.btnOpenBlog.setOnClickListener(new DebugClickListener(this, 1));
        binding.btnOpenUrl.setOnClickListener(new SwitchClickListener(this));
        binding.btnSetting.setOnClickListener(new ClickDispatcher(this));
    }

    public void showSetting(DebugSettings settings) {
        binding.secondInfoText.setText(String.valueOf(settings));
    }
}
