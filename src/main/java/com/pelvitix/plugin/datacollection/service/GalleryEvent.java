/*
 * BusinessEvent named "GalleryEvent" whose only info entry is the clicked link under "linkUrl".
 */
package com.pelvitix.plugin.datacollection.service;

/**图集点击量统计
 */
public class GalleryEvent extends BusinessEvent {
   private static final String EVENT_NAME = "GalleryEvent";
   /**
    * 点击图集的链接地址
    */
   private static final String LINK_URL = "linkUrl";
   

   /**
    * The time is taken here at construction, not when the link is set.
    */
   public GalleryEvent(){
	   this.setEventName(EVENT_NAME);
	   this.setTime(System.currentTimeMillis());
   }
   
   /**
    * 点击图集事件
    * @param url 图集的链接地址
    */
   public GalleryEvent setLinkUrl(String url){
	   getInfo().put(LINK_URL, url);
	   // Returns this so that construction and setLinkUrl chain in one expression.
	   return this;
   }
   
}
