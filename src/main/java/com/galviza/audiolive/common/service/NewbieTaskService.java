/*
 * Routing contract with a single start() call for the newbie task flow.
 */
package com.galviza.audiolive.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * <pre>
 *     desc   : 新手任务启动服务
 * </pre>
 */
public interface NewbieTaskService extends IProvider {

    void resetNewbieTask();
}
