/*
 * Sends chat messages to the server and keeps the local store in step with the result. enqueueSend
 * hands a message to SendTask on a cached thread pool. SendTask saves the message, then either
 * calls uploadChatImage, whose callback turns the returned link into the content, or calls
 * sendMessage directly. On a successful reply, sendMessage copies the server's id, content, time
 * and user info onto the same message object and saves it; any failure sets status 2.
 * showSendDialog is separate and shows a dialog only on the open chat screen for that message's
 * recipient.
 */
package app.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.user.data.UploadAvatarResponseData;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import mr.v_2;
import io.reactivex.Scheduler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.dispatch.ApiFactory;
import app.task.ReportActions;
import app.util9.AccountManagerHolder;
import app.util9.AppExecutors;
import app.util9.Md5Utils;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatSender {


    /**
     * 上传图片回调接口
     */
    public interface UploadCallback {

        /**
         * throwable is null when the server replied but the reply had no usable link.
         */
        void onUploadFailure(ChatMessage message, Throwable throwable);

        /**
         * url is always the non-empty link taken from the upload response.
         */
        void onUploadSuccess(ChatMessage message, String url);
    }



    // 发送消息
    public static void sendMessage(@NonNull ChatMessage message, boolean toDb) {
        // A message without a recipient is dropped silently, with no status change and nothing
        // saved.
        if (message.getToUserInfo() == null) {
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserId", message.getToUserInfo().getUserId());
        jsonObject.addProperty("content", message.getContent());
        jsonObject.addProperty("type", message.getType());

        // toDb is false on the upload path because uploadChatImage has already reported chat_send,
        // so each message is reported once.
        if (toDb) {
            AnalyticsReporter.report(ReportActions.newActionBuilder("chat_send")
                    .itemId(message.getToUserInfo().getUserId())
                    .actionParam(message.actionParam())
                    .build());
        }


        // The request is subscribed on sendHandler, and UiEventHandler runs on each reply on the
        // scheduler from AndroidSchedulers.mainThread(). The observer below then runs back on sendHandler, so the
        // database writes happen there.
        Scheduler sendHandler = Schedulers.io();
        ApiFactory
                .getService(ApiService.class)
                .sendMessage(jsonObject.toString())
                .subscribeOn(sendHandler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new UiEventHandler(message))
                .observeOn(sendHandler)
                .subscribe(new v_2() {
            @Override
            public void onSubscribe(or.c_2 d) {

            }

            @Override
            public void onNext(Object object) {
                CircleBaseResponse response = (CircleBaseResponse) object;
                if (response.isSuccessful()) {
                    // Despite its name, this is the server's copy of the sent message. Its fields
                    // overwrite the local ones, and status 0 is set.
                    ChatMessage removedMessage = (ChatMessage) response.data;
                    if (removedMessage != null) {
                        // The server id replaces the negative id that ChatMessageStore.saveMessage
                        // gave a message without one.
                        message.setMessageId(removedMessage.getMessageId());
                        message.setContent(removedMessage.getContent());
                        message.setStatus(0);
                        message.setTime(removedMessage.getTime());
                        message.setUserInfo(removedMessage.getUserInfo());
                        message.setToUserInfo(removedMessage.getToUserInfo());
                        ChatMessageStore.updateMessage(message);
                    }
                } else {
                    // An unsuccessful reply goes through the same failure path with a null
                    // throwable; a successful reply with null data changes nothing.
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Status 2 marks the failure, and updateMessage also stamps the time if it is
                // missing and refreshes the conversation.
                message.setStatus(2);
                ChatMessageStore.updateMessage(message);
                AnalyticsReporter.report(
                        new Report.Builder().action("send_failed").actionParam(message.actionParam()).build());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Has no methods; SendListenerWrapper holds an instance of it.
     */
    public interface SendListener {}

    public static void enqueueSend(ChatMessage message) {

        // Messages without a recipient are not queued; kind 0 tells SendTask to save and then
        // send.
        if (message.getToUserInfo() != null) {
            AppExecutors.getInstance().cachedThreadPool.execute(new SendTask(message, 0));
        }
    }

    public static void showSendDialog(String message,
                               @NonNull final ChatMessage msg,
                               @StringRes final int positiveTextId,
                               final DialogInterface.OnClickListener positiveListener,
                               @StringRes int negativeTextId,
                               final DialogInterface.OnClickListener negativeListener,
                               @Nullable final DialogInterface.OnCancelListener cancelListener) {

        // The dialog needs the app in the foreground with a ChatActivity on top; otherwise the
        // call does nothing.
        Activity activity = AccountManagerHolder
                .getInstance(BaseApp.getAppContext2()).getTopActivity();
        if (!AccountManagerHolder.getInstance(BaseApp.getAppContext2()).isForeground() || !(activity instanceof ChatActivity)) {
            return;
        }

        // 仅当消息属于当前打开的会话时显示
        String userId = ((ChatActivity) activity).userId;
        if (msg.getToUserInfo() != null && TextUtils.equals(msg.getToUserInfo().getUserId(), userId)) {
            if (!activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setMessage(message);

                // A text id of 0 leaves that button out, so passing 0 for both gives a dialog with
                // only a message.
                if (positiveTextId != 0) {
                    builder.setPositiveButton(positiveTextId, positiveListener);
                }

                if (negativeTextId != 0) {
                    builder.setNegativeButton(negativeTextId, negativeListener);
                }

                if (cancelListener != null) {
                    builder.setOnCancelListener(cancelListener);
                }

                builder.show();
            }
        }
    }

    // 上传图片
    public static void uploadChatImage(File file, ChatMessage message, UploadCallback callback) {
        // Reported before the upload starts, which is why the later sendMessage call passes toDb
        // false.
        AnalyticsReporter.report(ReportActions.newActionBuilder("chat_send")
                .itemId(message.getToUserInfo().getUserId())
                .actionParam(message.actionParam())
                .build());
        ApiService service = ApiFactory.getWebService(ApiService.class);
        // Parts are built from a HashMap, so their order follows the map's iteration order, not
        // the order of the put calls.
        Map<String, Object> params = new HashMap<>();
        params.put("file", file);
        params.put("hash", Md5Utils.fileMd5(file));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Set<String> keys = params.keySet();
        // File, String, Integer and null values each get their own part form, and any other value
        // is sent through toString.
        for (String key : keys) {
            Object obj = params.get(key);
            if (obj instanceof File) {
                File mediaf = (File) obj;
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), mediaf);
                try {
                    // The file name is URL-encoded as UTF-8, so "my pic.jpg" is sent as
                    // "my+pic.jpg".
                    builder.addFormDataPart(key, URLEncoder.encode(mediaf.getName(), "UTF-8"), requestBody);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (obj instanceof String) {
                // String values go as text/plain parts with no file name.
                builder.addFormDataPart(key, null, RequestBody.create(MediaType.parse("text/plain"), (String) obj));
            } else if (obj instanceof Integer) {
                builder.addFormDataPart(key, String.valueOf(obj));
            } else if (obj == null) {
                builder.addFormDataPart(key, "");
            } else {
                builder.addFormDataPart(key, obj.toString());
            }
        }

        ThreadPoolExecutor executor = ThreadPools.executor;
        service.uploadChatImage(builder.build())
                .compose(app.util9.ResponseTransformer.INSTANCE)
                .subscribe(new v_2() {

                    @Override
                    public void onSubscribe(or.c_2 d) {

                    }

                    @SuppressWarnings("rawtypes")
                    @Override
                    public void onNext(Object object) {

                        // The loop body runs once, and break serves as an early exit. Only bizCode
                        // 10000 with a non-empty link reaches the success callback. Every other
                        // reply falls through to onError(null), and with a null callback a success
                        // is simply dropped.
                        do {
                            BaseResponse response = (BaseResponse) object;
                            if (response.bizCode == 10000) {
                                UploadAvatarResponseData data = (UploadAvatarResponseData) response.data;
                                if (data != null && !TextUtils.isEmpty(data.link)) {
                                    String url = data.link;
                                    if (callback != null) {
                                        callback.onUploadSuccess(message, url);
                                        break;
                                    }
                                    break;
                                }
                            }
                            onError(null);
                            break;
                        } while (true);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onUploadFailure(message, throwable);
                        }
                        // The send_failed report goes out even when there is no callback.
                        AnalyticsReporter.report(ReportActions.newActionBuilder("send_failed").actionParam(message.actionParam()).build());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
