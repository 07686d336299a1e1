/*
 * Clickable span for the privacy-policy text: a tap asks ServiceLocator for a UIBusService and
 * opens ServerConfig.privacyPolicyUrl() through it.
 */
package com.galviza.login.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import app.util5.ServiceLocator;

import app.gameconfig.ServerConfig;

public final class PrivacyPolicySpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
        // When getService returns null, the tap is silently ignored.
        if (router != null) {
            router.openUri(ServerConfig.privacyPolicyUrl(), null);
        }
    }

}
