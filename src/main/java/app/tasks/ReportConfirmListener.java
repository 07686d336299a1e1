/*
 * Sends a report about the chat partner when the user confirms the dialog; cancelling does
 * nothing.
 */
package app.tasks;

import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.network.ApiService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import app.dispatch.ApiFactory;

import app.newsdetail.ConfirmDialog;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import io.reactivex.Observable;

public class ReportConfirmListener implements ConfirmDialog.ConfirmListener {

    public final ChatActivity activity;

    public ReportConfirmListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ChatActivity activity = this.activity;
        String userId = activity.userId;
        Objects.requireNonNull(activity);
        // The request body is a one-element JSON array, for example
        // [{"id":"42","followType":"User"}] for userId 42, sent to reportChat as a string.
        JsonArray array = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("id", userId);
        object.addProperty("followType", "User");
        array.add(object);
        Observable observable = ApiFactory.create(ApiService.class).reportChat(array.toString());
        ThreadPoolExecutor executor = ThreadPools.executor;
        // The response passes through ResponseTransformer, and ReportObserver then shows a success
        // or failure toast.
        observable.compose(ResponseTransformer.instance).subscribe(new ReportObserver(activity));
    }

    @Override
    public void onCancel() {

    }
}
