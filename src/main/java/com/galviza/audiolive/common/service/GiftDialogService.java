package com.galviza.audiolive.common.service;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;

/**
 * <pre>
 *     desc   : 礼物弹窗服务
 * </pre>
 */
public interface GiftDialogService extends IProvider {

    /**
     * 显示礼物面板
     *
     * @param activity  activity
     * @param liveId    liveId
     * @param giftIndex 礼物位置
     * @param viewModel 共用的viewModel
     */
    void showGiftDialog(ComponentActivity activity, String liveId, int giftIndex, LantaRenCommonViewModel viewModel);
}
