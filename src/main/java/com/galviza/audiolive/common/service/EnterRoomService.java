/*
 * Routing contract for opening a voice room by its ID, either through the normal entry flow or by
 * joining at once.
 */
package com.galviza.audiolive.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * <pre>
 *     desc   : 进入房间服务接口
 * </pre>
 */
public interface EnterRoomService extends IProvider {

    /**
     * 进入房间
     *
     * @param ctx    ctx
     * @param roomId 房间ID
     * @param spm    spm
     */
    void enterRoomWithCode(Context ctx, Long roomId, String spm);

    /**
     * Works like enterRoomWithCode but also takes a joinRoomDirectly flag and a joinReferrer value
     * alongside the spm.
     */
    void openRoom(Context ctx, Long roomId, boolean joinRoomDirectly, String joinReferrer, String spm);

    /**
     * 直接加入房间
     *
     * @param ctx    ctx
     * @param roomId 房间ID
     */
    void enterRoom(Context ctx, Long roomId);
}
