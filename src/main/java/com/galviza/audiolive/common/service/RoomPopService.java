package com.galviza.audiolive.common.service;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * <pre>
 *     desc   : 房间浮层服务
 * </pre>
 */
public interface RoomPopService extends IProvider {
    /**
     * Shows a user's card.
     * @param userId       用户id
     * @param nickname     昵称
     * @param avatar       头像
     * @param parentFragmentManager 所在界面的FragmentManager
     */
    void showUserCard(String userId, String nickname, String avatar, FragmentManager parentFragmentManager);

    /**
     * 显示分享弹窗
     * @param parentFragmentManager 所在界面的FragmentManager
     * @param shareInfo 分享信息
     * @param confirmListener 回调
     */
    void showShareDialog(FragmentManager parentFragmentManager, String shareInfo, Function1<? super Boolean, Unit> confirmListener);
}
