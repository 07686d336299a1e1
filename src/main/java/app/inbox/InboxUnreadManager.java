/*
 * Keeps the chat inbox's unread counts (one entry per kind of conversation) as LiveData for the
 * home tabs and the inbox, and fetches them again from the server on request. unreadMessage holds
 * the latest unread message shown as a hint, and is cleared when the country changes.
 */
package app.inbox;

import androidx.lifecycle.MutableLiveData;

import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.chat.data.InboxUnRead;
import com.fentedex.news.network.ApiService;

import java.util.List;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class InboxUnreadManager {
    private static volatile InboxUnreadManager instance;

    public final MutableLiveData<List<InboxUnRead>> unreadCount = new MutableLiveData<>();
    public final MutableLiveData<Object> unreadMessage = new MutableLiveData<>();

    private InboxUnreadManager() {
    }

    public static InboxUnreadManager getInstance() {
        if (instance == null) {
            synchronized (InboxUnreadManager.class) {
                if (instance == null) {
                    instance = new InboxUnreadManager();
                }
            }
        }
        return instance;
    }

    /** Asks the server for the counts; a successful answer replaces unreadCount, a failure is dropped. */
    public void fetchUnreadCount() {
        Observable<CircleBaseResponse<List<InboxUnRead>>> request =
                ApiFactory.getService(ApiService.class).getInboxUnreadCount();
        request.compose(ResponseTransformer.INSTANCE)
                .subscribe((Consumer<Object>) response -> {
                    CircleBaseResponse<List<InboxUnRead>> body = (CircleBaseResponse<List<InboxUnRead>>) response;
                    if (body != null && body.isSuccessful()) {
                        unreadCount.setValue(body.data);
                    }
                }, error -> ((Throwable) error).printStackTrace());
    }
}
