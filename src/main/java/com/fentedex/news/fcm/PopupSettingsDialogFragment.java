/*
 * Shows a pop-up permission dialog and removes itself once any activity result returns.
 * onViewCreated wires the close and turn-on buttons, reports an exposure and increments a shown
 * counter in shared preferences. After request 1010, onActivityResult reports whether overlays are
 * allowed and then dismisses the dialog.
 */
package com.fentedex.news.fcm;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galviza.britenex.R;

import app.util4.SharedPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

import app.click3.RoutingClickListener;
import app.click3.SwitchClickListener;
import app.click3.ReportSender;

public final class PopupSettingsDialogFragment extends DialogFragment {
    public static final int defaultValue = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public TextView turnOnView;

    /**
     * Each step returns quietly if the activity, manager or transaction is missing, so a call made
     * after the fragment is detached does nothing.
     */
    public final void dismissSelf() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentTransaction == null) {
            return;
        }

        fragmentTransaction.remove(this).commit();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 reports the overlay permission as "on" or "off", but only on API 29 and
        // above; a result with any code then dismisses the dialog.
        if (requestCode == 1010) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29 ) {
                boolean canDrawOverlays = Settings.canDrawOverlays(getContext());
                ReportSender.sendReport("pop_up_setting_back", canDrawOverlays ? "on" : "off");
            }
        }
        dismissSelf();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_dialog_popup_settings, container, false);
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference so the fragment does not hold on to the destroyed view
        // hierarchy.
        turnOnView = null;
        viewCache.clear();
    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        turnOnView = view.findViewById(R.id.tv_turn_on);
        view.findViewById(R.id.close).setOnClickListener(new RoutingClickListener(this));
        TextView textView = turnOnView;
        // The click listener is attached only if the layout contains tv_turn_on.
        if (textView != null) {
            textView.setOnClickListener(new SwitchClickListener(this));
        }
        ReportSender.sendReport("01", "pop_up_permission");
        // Counts how many times the dialog has been shown: a stored 3 becomes 4, and apply writes
        // the new value asynchronously.
        SharedPreferences preferences = SharedPrefs.preferences;
        String SP_KEY_POPUP_SETTINGS_CNT  = "sp_key_popup_settings_cnt";
        int settingsCount = preferences.getInt(SP_KEY_POPUP_SETTINGS_CNT, 0);
        preferences.edit().putInt(SP_KEY_POPUP_SETTINGS_CNT, settingsCount + 1).apply();
    }
}
