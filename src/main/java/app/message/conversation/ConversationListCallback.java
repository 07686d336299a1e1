/*
 * Bridges an IM SDK conversation page query into a coroutine. Results are appended to a list
 * supplied by the caller, and the continuation is resumed with that same list. On success, only
 * conversations of types 1 and 2 are wrapped in Conversation objects carrying the page's next
 * sequence, and other types are skipped. On error the coroutine resumes with an exception carrying
 * the error code and description, so the pager reports the page as failed.
 */
package app.message.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.galviza.message.conversation.Conversation;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationListCallback implements V2TIMValueCallback<V2TIMConversationResult> {
    public final Continuation<List<Conversation>> continuation;
    /**
     * The accumulator belongs to the caller. This callback only appends to it and hands it back,
     * so entries already in the list stay in the result.
     */
    public final List<Conversation> list;

    public ConversationListCallback(Continuation<? super List<Conversation>> continuation, List<Conversation> list) {
        this.continuation = (Continuation<List<Conversation>>) continuation;
        this.list = list;
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "desc");
        // The failure goes to the caller with its code and description, not as an empty page.
        this.continuation.resumeWith(ResultKt.createFailure(new Exception(i + ": " + str)));
    }

    @Override
    public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
        Intrinsics.checkNotNullParameter(v2TIMConversationResult, "v2TIMConversationResult");
        List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
        Intrinsics.stringPlus("onSuccess: ", conversationList.size());
        List<Conversation> result = this.list;
        for (V2TIMConversation v2TIMConversation : conversationList) {
            v2TIMConversation.getConversationID();
            v2TIMConversation.getType();
            v2TIMConversation.getGroupType();
            v2TIMConversation.getUserID();
            v2TIMConversation.getGroupID();
            v2TIMConversation.getUnreadCount();
            // Every wrapper records the same getNextSeq from the whole result, so any entry gives
            // the position of the next page.
            Conversation conversation = new Conversation(null, null, null, null, v2TIMConversationResult.getNextSeq(), v2TIMConversation);
            int type2 = v2TIMConversation.getType();
            // Types 1 and 2 are added and any other type is skipped. For example, a page with
            // types 1, 2 and 3 adds two entries.
            if (type2 != 1) {
                if (type2 == 2) {
                    result.add(conversation);
                }
            } else {
                result.add(conversation);
            }
        }
        // Resumes once per callback. A continuation must not be resumed twice, so only one of
        // onSuccess and onError may fire per query.
        this.continuation.resumeWith(this.list);
    }
}
