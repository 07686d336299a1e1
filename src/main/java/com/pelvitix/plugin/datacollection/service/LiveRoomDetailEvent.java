/*
 * BusinessEvent named "LiveRoomDetailEvent" carrying five info entries: roomId, startTime,
 * eventType, userName and allowed. startEvent, endEvent and heartbeatEvent all funnel into
 * setEventByType and differ only in the eventType written: "start", "end" or "heartBeat".
 */
package com.pelvitix.plugin.datacollection.service;

/**直播间详情页类
 */
public class LiveRoomDetailEvent extends BusinessEvent {
   private static final String EVENT_NAME = "LiveRoomDetailEvent";
   private static final String ITEM_ROOM_ID = "roomId";
   private static final String ITEM_START_TIME = "startTime";
   private static final String ITEM_EVENT_TYPE = "eventType";
   private static final String ITEM_USER_NAME = "userName";
   private static final String ITEM_ALLOWED = "allowed";
	
   private static final String EVENT_TYPE_START = "start";
   private static final String EVENT_TYPE_END = "end";
   private static final String EVENT_TYPE_HEARTBEAT = "heartBeat";
   

   /**
    * The event time is fixed here, so an instance reused for a later heartbeat keeps its creation
    * time.
    */
   public LiveRoomDetailEvent(){
	   this.setEventName(EVENT_NAME);
	   this.setTime(System.currentTimeMillis());
   }
   
   /**
    * 展示直播间开始播放
    */
   public LiveRoomDetailEvent startEvent(String roomId,String startTime,String userName,String allowed){
      return setEventByType(roomId,startTime,EVENT_TYPE_START,userName,allowed);
   }

   
   /**
    * 展示直播间结束播放
    */
   public LiveRoomDetailEvent endEvent(String roomId,String startTime,String userName,String allowed){
	   return setEventByType(roomId,startTime,EVENT_TYPE_END,userName,allowed);
   }
   
   /**
    * 展示直播间播放心跳
    */
   public LiveRoomDetailEvent heartbeatEvent(String roomId,String startTime,String userName,String allowed) {
	   return setEventByType(roomId,startTime,EVENT_TYPE_HEARTBEAT,userName,allowed);
   }
   
   /**
    * 设置mapinfo值
    */
   private LiveRoomDetailEvent setEventByType(String roomId,String startTime,String eventType,String userName,String allowed){
	   // Each put overwrites the earlier value for its key, so startEvent followed by endEvent on
	   // one object leaves eventType "end" and only the latest room data. All five keys are always
	   // written, null arguments included.
	   getInfo().put(ITEM_ROOM_ID, roomId);
	   getInfo().put(ITEM_START_TIME, startTime);
	   getInfo().put(ITEM_EVENT_TYPE, eventType);
	   getInfo().put(ITEM_USER_NAME, userName);
	   getInfo().put(ITEM_ALLOWED, allowed);
	   return this;
   }
}
