/*
 * Routing contract for the login flow: prepare it, open it from an activity, or run it for a
 * result.
 */
package com.galviza.audiolive.common.service;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import ps.Unit;

import ys.Function3;

/**
 * <pre>
 *     desc   : 登录服务的接口
 * </pre>
 */
public interface LoginService extends IProvider {
    void prepare();
    void openLogin(ComponentActivity activity);
    /**
     * completeFun takes three values, typed String, Integer and String.
     */
    void loginForResult(ComponentActivity activity, int requestCode, Function3<? super String, ? super Integer, ? super String, Unit> completeFun);
}
