/*
 * Turns a conversation's nextSeq into the string key for the next page.
 */
package com.galviza.message.conversation

object NextSeqMapper : (Conversation?) -> String? {
    override fun invoke(conversation: Conversation?): String? = conversation?.nextSeq.toString()
}
