/*
 * The entity of an IM offline push: action 1 opens a chat with the sender, and chatType 1 marks a
 * one-to-one chat. SplashActivity reads it from the push extras as JSON.
 */
package com.galviza.audiolive.common.data;

public class OfflineMessageBean implements IKeep {
    public int chatType = 1;
    public int action = 1;
    public String sender = "";
    public String nickname = "";
}
