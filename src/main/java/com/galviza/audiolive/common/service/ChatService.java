package com.galviza.audiolive.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * <pre>
 *     desc   : 聊天服务接口
 * </pre>
 */
public interface ChatService extends IProvider {

    /**
     * 进入C2C聊天界面
     *
     * @param ctx      ctx
     * @param fopenId  fopenId
     * @param nickName nickName
     */
    void enterC2CChat(Context ctx, String fopenId, String nickName);
}
