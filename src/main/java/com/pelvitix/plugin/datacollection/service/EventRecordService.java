/*
 * Single entry point for submitting BusinessEvent objects; MyActivator registers
 * EventRecordServiceImpl under this name.
 */
package com.pelvitix.plugin.datacollection.service;

public interface EventRecordService {
	
    /**
     * @param businessEvent 业务数据统计相关的事件
     */
    void addEvent(BusinessEvent businessEvent);

}
