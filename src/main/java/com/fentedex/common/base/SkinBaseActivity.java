/*
 * Base activity that takes part in skinning: it installs a skin-aware AppCompat delegate and,
 * whenever a skin is applied, repaints the status bar, navigation bar and status-bar text from the
 * current color and boolean resources. updateStatusBarColor does nothing until onPostCreate has
 * run. A subclass can switch off each of its three steps by returning true from the matching
 * intercept method.
 */
package com.fentedex.common.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import app.skin.SkinAware;

import app.util9.StatusBarUtils;

import annotations.SkinPage;

@SkinPage
public class SkinBaseActivity extends AppCompatActivity implements SkinAware {

    /**
     * Set in onPostCreate; it guards updateStatusBarColor so applySkin calls arriving before
     * onPostCreate are ignored.
     */
    private boolean create;

    @Override
    public void applySkin() {
        updateStatusBarColor();
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged( newConfig );
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate( savedInstanceState );
        create = true;
        updateStatusBarColor();
    }

    public void updateStatusBarColor() {
        if (!create) {
            return;
        }
        if (!interceptUpdateStatusBarColor()) {
            getWindow().setStatusBarColor( ResourceUtils.getColor( this, R.color.status_bar_color ) );
            StatusBarUtils.setTransparentStatusBar( this );
        }
        if (!interceptUpdateNavigationBarColor()) {
            getWindow().setNavigationBarColor( ResourceUtils.getColor( this, R.color.status_bar_color ) );
        }
        if (!interceptUpdateStatusBarTextColor()) {
            // A nonzero overlay id means the active skin overrides use_dark_status, so the skin's
            // value wins over the app's own; zero keeps the base value.
            boolean useDart = getResources().getBoolean( R.bool.use_dark_status );
            int overrideResId = ResourceUtils.getOverlay().getOverrideResId( this, R.bool.use_dark_status );
            if (overrideResId != 0) {
                useDart = ResourceUtils.getOverlay().resources.getBoolean( overrideResId );
            }
            if (useDart) {
                StatusBarUtils.setDarkStatusBarText( this );
            } else {
                StatusBarUtils.setLightStatusBarText( this );
            }
        }
    }

    /**
     * Returning true leaves the status bar color and the transparency call to the subclass.
     */
    public boolean interceptUpdateStatusBarColor() {
        return false;
    }

    public boolean interceptUpdateStatusBarTextColor() {
        return false;
    }

    public boolean interceptUpdateNavigationBarColor() {
        return false;
    }
}
