/*
 * A singleton no-argument function that builds a new ChatMessageListAdapter on each invoke;
 * ChatFragment passes it to lazy to create its adapter.
 */
package com.galviza.message.chat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ChatListAdapterFactory extends Lambda<ChatMessageListAdapter> implements Function0<ChatMessageListAdapter> {
    public static final  ChatListAdapterFactory INSTANCE = new ChatListAdapterFactory();

    public ChatListAdapterFactory() {
        super(0);
    }

    public ChatMessageListAdapter invoke() {
        return new ChatMessageListAdapter();
    }
}
