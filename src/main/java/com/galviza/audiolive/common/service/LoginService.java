/*
 * Routing contract for the login flow: sign the third-party account out, register the activity's
 * result launchers (during its setup, before it starts), then run a login for a result.
 */
package com.galviza.audiolive.common.service;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * <pre>
 *     desc   : 登录服务的接口
 * </pre>
 */
public interface LoginService extends IProvider {
    void signOut();
    void registerLaunchers(ComponentActivity activity);
    /**
     * completeFun takes three values, typed String, Integer and String.
     */
    void login(ComponentActivity activity, int requestCode, Function3<? super String, ? super Integer, ? super String, Unit> completeFun);
}
