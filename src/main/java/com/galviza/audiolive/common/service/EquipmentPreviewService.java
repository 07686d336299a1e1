/*
 * Routing contract that asks for a preview of a given type.
 */
package com.galviza.audiolive.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface EquipmentPreviewService extends IProvider {

    void showPreview(Integer type, String spm);
}
