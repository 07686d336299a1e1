/*
 * Acts as a pass-through screen: on creation it builds a URI from AppConfig.FEEDBACK_URL with lang and
 * country query parameters from CountryManager, asks the UIBusService from ServiceLocator to open
 * it, and then finishes without showing its own UI.
 */
package com.fentedex.news.shortcut;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.tech.uibus.UIBusService;

import app.util9.ServiceLocator;

import app.core2.AppConfig;

import app.country.CountryManager;

public class FeedBackActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from the service lookup, URI parsing or openUri is caught and ignored, so
        // finish() below always runs and this activity never stays on screen.
        try {
            ServiceLocator.getService(UIBusService.class)
                    .openUri(
                            Uri.parse(
                                    AppConfig.FEEDBACK_URL
                                            + "?lang="
                                            + CountryManager.getLanguage3()
                                            + "&country="
                                            + CountryManager.getStoredCountry()),
                            null);
        } catch (Exception e) {

        }
        finish();
    }
}
