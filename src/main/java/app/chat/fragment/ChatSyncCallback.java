/*
 * Adapts an IM SDK callback that returns a message list into a continuation, resuming it once per
 * callback with the messages list the constructor received. A successful batch first appends its
 * text-element messages as ChatMessage objects and updates viewModel.pivotMessage. Errors are
 * logged and resume with the list unchanged.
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

public final class ChatSyncCallback implements V2TIMValueCallback<List<V2TIMMessage>> {

    public final ChatViewModel viewModel;

    public final Continuation<List<ChatMessage>> continuation;

    public final List<ChatMessage> messages;

    public ChatSyncCallback(ChatViewModel viewModel, Continuation<? super List<ChatMessage>> continuation, List<ChatMessage> messages) {
        this.viewModel = viewModel;
        this.continuation = (Continuation<List<ChatMessage>>) (Continuation) continuation;
        this.messages = messages;
    }

    @Override
    public void onError(int code, String desc) {
        Log.e("ChatViewModel", "onError: " + code + " " + desc);
        continuation.resumeWith(messages);
    }

    @Override
    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
        Intrinsics.stringPlus("onSuccess: ", (v2TIMMessages == null) ? null : Integer.valueOf(v2TIMMessages.size()));

        boolean isEmpty = (v2TIMMessages == null || v2TIMMessages.isEmpty());
        // Only a non-empty batch replaces pivotMessage, so an empty result keeps the last one.
        if (isEmpty == false) {
            viewModel.setPivotMessage((V2TIMMessage) o_2.O(v2TIMMessages));
        }

        // Non-text messages are skipped; a null batch adds nothing but still resumes.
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
