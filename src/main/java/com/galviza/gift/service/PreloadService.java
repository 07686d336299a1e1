/*
 * Router provider interface declaring a single no-argument preload call for implementers.
 */
package com.galviza.gift.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PreloadService extends IProvider {

    void preload();
}
