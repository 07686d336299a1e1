/*
 * BusinessEvent named "UserLoginEvent" that stores the user name under "userName".
 */
package com.pelvitix.plugin.datacollection.service;

/**登录用户数、登录率统计
 */
public class LoginEvent extends BusinessEvent {
   private static final String EVENT_NAME = "UserLoginEvent";
   private static final String USER_NAME ="userName";
   

   public LoginEvent(){
	   this.setEventName(EVENT_NAME);
	   this.setTime(System.currentTimeMillis());
   }
   
   /**
    * 登录用户数、登录率统计
    * @param name 用户名
    */
   public LoginEvent setUserName(String name){
	   // Calling again replaces the stored name; returns this for chaining.
	   getInfo().put(USER_NAME, name);
	   return this;
   }
   
}
