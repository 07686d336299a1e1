/*
 * A Facebook LoginButton whose click handler calls the external listener, starts the login flow
 * and logs a usage event to app events that records whether a session already existed.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.widget.LoginButton;

public class FaceBookLoginButton extends LoginButton {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Event name sent to logEvent on every click.
     */
    public String usageEventName = "fb_login_view_usage";

    public FaceBookLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInternalOnClickListener(new LoginClickHandler());
    }

    public class LoginClickHandler extends LoginButton.LoginClickListener {

        @Override
        public void onClick(View v) {
            FaceBookLoginButton.super.callExternalOnClickListener(v);

            // Read before performLogin so the flag describes the state at the moment of the tap: 1
            // when there is no current token, 0 when one exists.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            performLogin();

            AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
            Bundle parameters = new Bundle();
            parameters.putInt("logging_in", (accessToken != null) ? 0 : 1);

            logger.logEvent(usageEventName, parameters);
        }
    }
}
