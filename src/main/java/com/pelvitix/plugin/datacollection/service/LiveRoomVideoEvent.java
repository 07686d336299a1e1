/*
 * Uses the same keys, event types and chaining as LiveRoomDetailEvent, but under the name
 * "LiveRoomVideoEvent", so the two records differ only by event name.
 */
package com.pelvitix.plugin.datacollection.service;

/**观看直播量  类
 */
public class LiveRoomVideoEvent extends BusinessEvent {
   private static final String EVENT_NAME = "LiveRoomVideoEvent";
   private static final String ITEM_ROOM_ID = "roomId";
   private static final String ITEM_START_TIME = "startTime";
   private static final String ITEM_EVENT_TYPE = "eventType";
   private static final String ITEM_USER_NAME = "userName";
   private static final String ITEM_ALLOWED = "allowed";
	
   private static final String EVENT_TYPE_START = "start";
   private static final String EVENT_TYPE_END = "end";
   private static final String EVENT_TYPE_HEARTBEAT = "heartBeat";
   

   /**
    * The time is set once here; later calls to the event methods do not refresh it.
    */
   public LiveRoomVideoEvent(){
	   this.setEventName(EVENT_NAME);
	   this.setTime(System.currentTimeMillis());
   }
   
   /**
    * 展示直播间开始播放
    */
   public LiveRoomVideoEvent startEvent(String roomId,String startTime,String userName,String allowed){
      return setEventByType(roomId,startTime,EVENT_TYPE_START,userName,allowed);
   }
   
   /**
    * 展示直播间结束播放
    */
   public LiveRoomVideoEvent endEvent(String roomId,String startTime,String userName,String allowed){
	   return setEventByType(roomId,startTime,EVENT_TYPE_END,userName,allowed);
   }
   
   /**
    * 展示直播间播放心跳
    */
   public LiveRoomVideoEvent heartbeatEvent(String roomId,String startTime,String userName,String allowed){
	   return setEventByType(roomId,startTime,EVENT_TYPE_HEARTBEAT,userName,allowed);
   }
   
   /**
    * 设置mapinfo值
    */
   private LiveRoomVideoEvent setEventByType(String roomId,String startTime,String eventType,String userName,String allowed){
	   // Writes all five keys on every call, and a second call replaces the first call's values
	   // rather than adding entries. For example, heartbeatEvent after startEvent leaves eventType
	   // "heartBeat".
	   getInfo().put(ITEM_ROOM_ID, roomId);
	   getInfo().put(ITEM_START_TIME, startTime);
	   getInfo().put(ITEM_EVENT_TYPE, eventType);
	   getInfo().put(ITEM_USER_NAME, userName);
	   getInfo().put(ITEM_ALLOWED, allowed);
	   return this;
   }
   
}
