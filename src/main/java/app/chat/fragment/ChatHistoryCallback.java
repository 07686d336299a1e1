/*
 * Bridges an IM SDK message-list callback to a continuation. Both outcomes resume it exactly once
 * with the caller's messages list, so the waiting side always gets a result. On success, the list
 * is first extended in place with text-type messages, and viewModel.pivotMessage is refreshed from
 * the batch.
 */
package app.chat.fragment;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.galviza.message.chat.ChatMessage;
import com.galviza.message.chat.ChatViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import qs.o_2;

import kotlin.coroutines.Continuation;

public final class ChatHistoryCallback implements V2TIMValueCallback<List<V2TIMMessage>> {

    public final ChatViewModel viewModel;

    public final Continuation<List<ChatMessage>> continuation;

    public final List<ChatMessage> messages;

    public ChatHistoryCallback(ChatViewModel viewModel, Continuation<? super List<ChatMessage>> continuation,
                               List<ChatMessage> messages) {
        this.viewModel = viewModel;
        // The double cast drops the wildcard so the field has an exact type argument.
        this.continuation = (Continuation<List<ChatMessage>>) (Continuation) continuation;
        this.messages = messages;
    }

    @Override
    public void onError(int code, String desc) {
        Log.e("ChatViewModel", "onError: " + code + " " + desc);

        // Errors add nothing, so the list is returned as it was passed in.
        continuation.resumeWith(messages);
    }

    @Override
    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
        Intrinsics.stringPlus("onSuccess: ", (v2TIMMessages == null) ? null : Integer.valueOf(v2TIMMessages.size()));

        boolean isEmpty = (v2TIMMessages == null || v2TIMMessages.isEmpty());
        // An empty or null batch leaves the previous pivotMessage untouched.
        if (isEmpty == false) {
            viewModel.setPivotMessage((V2TIMMessage) o_2.O(v2TIMMessages));
        }

        if (v2TIMMessages != null) {
            for (V2TIMMessage message : v2TIMMessages) {
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    messages.add(new ChatMessage(1, message));
                }
            }
        }
        continuation.resumeWith(messages);
    }
}
