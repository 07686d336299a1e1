/*
 * Producer handed to a lazy holder. Each invoke builds a fresh ConversationListAdapter, so the
 * shared INSTANCE holds no state and the lazy holder does the caching.
 */
package com.galviza.message.conversation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListAdapterFactory extends Lambda implements Function0 {
    public static final ListAdapterFactory INSTANCE = new ListAdapterFactory();

    public ListAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConversationListAdapter();
    }
}
