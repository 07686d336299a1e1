/*
 * Routing contract that lets an activity trigger preloading, with that activity as the only input.
 */
package com.galviza.audiolive.common.service;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * <pre>
 *     desc   : 预加载服务
 * </pre>
 */
public interface PreloadService extends IProvider {
    void preload(ComponentActivity activity);
}
