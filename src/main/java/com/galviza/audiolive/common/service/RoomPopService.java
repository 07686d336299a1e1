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
     * @param roomId       房间id
     * @param imgUrl       头像
     * @param message      浮层提示信息内容
     * @param parentFragmentManager 所在界面的FragmentManager
     */
    void showPop(String roomId, String imgUrl, String message, FragmentManager parentFragmentManager);

    /**
     * 显示提示弹窗
     * @param parentFragmentManager 所在界面的FragmentManager
     * @param message 提示信息
     * @param confirmListener 回调
     */
    void showConfirm(FragmentManager parentFragmentManager, String message, Function1<? super Boolean, Unit> confirmListener);
}
