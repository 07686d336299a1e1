/*
 * Receives the chat info response for ChatActivity. When the response reports success, its data is
 * stored as the activity's muteState; errors and completion are ignored.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.chat.ChatActivity;

import or.c_2;

import reactive.Observer2;

public class ChatInfoObserver implements Observer2 {

    public final ChatActivity activity;

    public ChatInfoObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull c_2 disposable) {
        activity.disposables.add(disposable);
    }

    @Override
    public void onNext(@NonNull Object o) {

        CircleBaseResponse r = (CircleBaseResponse) o;
        // An unsuccessful response leaves the current muteState unchanged.
        if (!r.isSuccessful()) {
            return;
        }
        activity.muteState = (Integer) r.data;
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
