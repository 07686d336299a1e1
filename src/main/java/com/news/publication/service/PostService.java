/*
 * Publishes a Post carried in an Intent as a background IntentService job and broadcasts its state
 * on EventBus as PostEvent values. onStartCommand fills in a missing id and repost text and posts
 * status 0 before the intent is queued. onHandleIntent then runs the media chain for the post's
 * type, sends the JSON, and ends in reportPublishSuccess (status 2) or reportPublishFailure
 * (status 3). updateUploadProgress posts status 1 with an averaged progress, and the same Post
 * object is the payload of every event.
 */
package com.news.publication.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.Post;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.news.publication.net.ApiService;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.dispatch6.ConsumerDispatcher;
import app.event.PostEvent;
import app.callback3.ResponseMapper;
import app.task.ReportActions;
import app.click3.ReportActionBuilder;
import app.post.MultipartUtils;
import upload.PostMediaFunction;
import app.post.PostMediaProcessor;
import upload.PostUploadFunction;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.ThreadPools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import mr.v_2;
import mr.z_2;

import or.c_2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostService extends IntentService {

    public static final int defaultValue = 0;

    public PostService() {
        super("PostService");
    }

    /**
     * Per-video result from the type "3" chain; onHandleIntent copies filePath, thumbnail,
     * duration and size into the post's parallel lists, and UploadErrorConsumer reports size.
     */
    public static class VideoInfo {

        public String filePath;
        public String thumbnail;
        public long duration;
        public long size;
        public String label;
        public String title;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the IntentService worker thread, one queued intent at a time; a null intent or a
     * missing "post" extra ends the job without posting any event.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        final Post post = intent.getParcelableExtra("post");
        if (post == null) {
            return;
        }
        // Only fields marked @Expose go into the request, unlike the draft saved on failure, which
        // uses a default Gson and keeps every non-transient field.
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        final Gson gson = builder.create();
        // Type "2" starts from post.imagePaths via Observable.just and passes it through
        // PostMediaFunction with 0, ConsumerDispatcher, ResponseMapper.mapTen and
        // PostUploadFunction with 0; the resulting strings become post.images before the request
        // is sent.
        if ("2".equals(post.type)) {
            Observable.just(post.imagePaths)
                    .map(new PostMediaFunction(this, 0))
                    .doOnNext(new ConsumerDispatcher(post))
                    .flatMap(ResponseMapper.mapTen)
                    .concatMap(new PostUploadFunction(this, post, 0))
                    .toList()
                    .subscribe(new z_2<List<String>>() {

                        @Override
                        public void onSubscribe(c_2 d) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure anywhere in the chain arrives here with no message, so the
                            // post request is never sent and the failure report carries a null
                            // message.
                            PostService.reportPublishFailure(PostService.this, post, null);
                        }

                        @Override
                        public void onSuccess(List<String> images) {
                            // Assigned before gson.toJson runs, because serialisation reads the
                            // field at that moment.
                            // Each link stands at its local file's index; the file gives the size.
                            List<Post.Image> uploaded = new ArrayList<>();
                            for (int i = 0; i < images.size(); i++) {
                                Post.Image image = new Post.Image();
                                image.image = images.get(i);
                                BitmapFactory.Options bounds = new BitmapFactory.Options();
                                bounds.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(post.imagePaths.get(i), bounds);
                                image.width = String.valueOf(bounds.outWidth);
                                image.height = String.valueOf(bounds.outHeight);
                                uploaded.add(image);
                            }
                            post.images = uploaded;
                            ApiFactory.getService(ApiService.class).post(gson.toJson(post))
                                    .subscribe(new PostResultObserver(PostService.this, post));
                        }
                    });
        } else if ("3".equals(post.type)) {
            // Type "3" starts from post.videosPath via Observable.fromIterable and runs
            // PostMediaProcessor, PostUploadFunction with 1 and PostMediaFunction with 1; the
            // List<VideoInfo> it delivers is unpacked in onSuccess.
            Observable.fromIterable(post.videosPath)
                    .map(new PostMediaProcessor(this, post))
                    .concatMap(new PostUploadFunction(this, post, 1))
                    .concatMap(new PostMediaFunction(this, 1))
                    .toList()
                    .subscribe(new z_2<List<VideoInfo>>() {

                        @Override
                        public void onSubscribe(c_2 d) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            PostService.reportPublishFailure(PostService.this, post, null);
                        }

                        @Override
                        public void onSuccess(List<VideoInfo> videoInfo) {
                            ArrayList<String> filePathList = new ArrayList<>();
                            ArrayList<String> thumbPathList = new ArrayList<>();
                            ArrayList<Long> durations = new ArrayList<>();
                            ArrayList<Long> fileSizes = new ArrayList<>();
                            // All four lists are filled in one pass, so index i in each refers to
                            // the same VideoInfo; two videos give four lists of size two, aligned
                            // by position.
                            for (int i = 0; i < videoInfo.size(); i++) {
                                filePathList.add(videoInfo.get(i).filePath);
                                durations.add(videoInfo.get(i).duration);
                                fileSizes.add(videoInfo.get(i).size);
                                thumbPathList.add(videoInfo.get(i).thumbnail);
                            }
                            post.videos = filePathList;
                            post.videoDurations = durations;
                            post.videoSizes = fileSizes;
                            post.thumnails = thumbPathList;
                            ApiFactory.getService(ApiService.class).post(gson.toJson(post))
                                    .subscribe(new PostVideoResultObserver(PostService.this, post));
                        }
                    });
        } else {
            // Any other type is sent as it is, with no media step; the inline observer treats
            // bizCode 10000 as success exactly as PostResultObserver does.
            ApiFactory.getService(ApiService.class).post(gson.toJson(post))
                    .subscribe(new v_2<BaseResponse<String>>() {
                        @Override
                        public void onSubscribe(c_2 d) {

                        }

                        @Override
                        public void onNext(BaseResponse<String> response) {
                            if (response.bizCode == 10000) {
                                reportPublishSuccess(PostService.this, post, response.data);
                            } else {
                                reportPublishFailure(PostService.this, post, response.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            reportPublishFailure(PostService.this, post, null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Runs on the main thread before super queues the intent, so subscribers see status 0 before
     * onHandleIntent starts any work.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            Post post = intent.getParcelableExtra("post");
            if (post != null) {
                if (TextUtils.isEmpty(post.id)) {
                    // The id is the numeric sum of the hash code and the current time, turned into
                    // a string afterwards; hash 100 and time 1000 give "1100", not "1001000".
                    long hash = post.hashCode();
                    post.id = hash + System.currentTimeMillis() + "";
                }
                // A type "5" post with empty text gets the post_repost string resource as its
                // text.
                if ("5".equals(post.type) && TextUtils.isEmpty(post.text)) {
                    post.text = getString(R.string.post_repost);
                }
            }
            if (post != null) {
                PostEvent event = new PostEvent();
                event.status = 0;
                event.post = post;
                EventBus.Holder.INSTANCE.post(event);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Called from all three response paths with the server's data string as id. The post type
     * picks which SharedPreferences file is cleared; a type other than "1" to "4" matches no case
     * and leaves every file untouched.
     */
    public static void reportPublishSuccess(PostService service, Post post, String id) {
        String type = post.type;
        // A null type throws NullPointerException here, before any report is sent or event posted.
        Objects.requireNonNull(type);
        SharedPreferences pref = null;
        switch (type) {
            case "1":
                pref = PrefsCache.getPrefs("PostTextFragment", 0);
                break;
            case "2":
                pref = PrefsCache.getPrefs("PostPhotosFragment", 0);
                break;
            case "4":
                pref = PrefsCache.getPrefs("PostLinkFragment", 0);
                break;
            case "3":
                pref = PrefsCache.getPrefs("PostVideoFragment", 0);
                break;
        }
        if (pref != null) {
            // Clearing on success also removes the draft that reportPublishFailure stores under
            // "draft" in the same file.
            pref.edit().clear().apply();
        }
        // Posts with containCapture get an extra "success" report with SDK level, brand and model;
        // a null Build.MODEL is sent as an empty string.
        if (post.containCapture) {
            Report.Builder builder = new Report.Builder().action("success")
                    .itemId(id)
                    .refer("post_result")
                    .channelId(Build.VERSION.SDK_INT + "")
                    .actionParam(Build.BRAND);
            String model = Build.MODEL;
            AnalyticsReporter.report(builder.followTopics(model != null ? model : "")
                    .build());
        }
        Report.Builder builder = ReportActions.newActionBuilder("post_publish_success")
                .progress(post.getTypeString());
        AnalyticsReporter.report(builder.build());

        // Reads the stored count and adds one: a stored 2 gives 3 and reaches d_2.a, while a
        // stored 3 gives 4 and skips it, so d_2.a is reached only while the new value is 3 or
        // less.
        int postCount = PrefsCache.getNewsPrefs().getInt("sp_key_post_count", 0) + 1;
        if (postCount <= 3) {
            androidx.fragment.app.d_2.a("sp_key_post_count", postCount);
        }
        PostEvent status = new PostEvent();
        status.status = 2;
        status.post = post;
        // postId is set before the event is posted, so subscribers receiving status 2 can read the
        // server id.
        post.postId = id;
        EventBus.Holder.INSTANCE.post(status);
    }

    /**
     * Shared failure path for every branch; message is null for transport or chain errors and
     * holds the server's message when bizCode is not 10000.
     */
    public static void reportPublishFailure(PostService service, Post post, String message) {
        String type = post.type;
        Objects.requireNonNull(type);
        SharedPreferences pref = null;
        switch (type) {
            case "1":
                pref = PrefsCache.getPrefs("PostTextFragment", 0);
                break;
            case "2":
                pref = PrefsCache.getPrefs("PostPhotosFragment", 0);
                break;
            case "4":
                pref = PrefsCache.getPrefs("PostLinkFragment", 0);
                break;
            case "3":
                pref = PrefsCache.getPrefs("PostVideoFragment", 0);
                break;
        }
        if (pref != null) {
            // Saves the whole post as JSON under "draft" with a default Gson, so fields without
            // @Expose are kept too; type "5" and unknown types save nothing.
            pref.edit().putString("draft", new Gson().toJson(post)).apply();
        }
        if (post.containCapture) {
            Report.Builder builder = ReportActionBuilder.buildActionReport("fail", "post_result")
                    .channelId(Build.VERSION.SDK_INT + "")
                    .actionParam(message)
                    .deviceModel(Build.BRAND);
            String model = Build.MODEL;
            AnalyticsReporter.report(builder.followTopics(model != null ? model : "")
                    .build());
        }
        // Every failure is reported as post_publish_fail whatever containCapture is, with brand,
        // model, SDK level and the message.
        Report.Builder builder6 = ReportActions.newActionBuilder("post_publish_fail")
                .progress(post.getTypeString())
                .deviceModel(Build.BRAND)
                .actionParam(message);
        String model = Build.MODEL;
        AnalyticsReporter.report(builder6.followTopics(model != null ? model : "")
                .channelId(Build.VERSION.SDK_INT + "")
                .build());
        // The single value 1 is composed with ResponseTransformer.schedulers and subscribed with a
        // b_2 built from the service and the message.
        Observable observable = Observable.just(1);
        ThreadPoolExecutor executor = ThreadPools.executor;
        observable.compose(ResponseTransformer.schedulers)
                .subscribe(new androidx.fragment.app.b_2(service, message));

        PostEvent event = new PostEvent();
        event.status = 3;
        event.post = post;
        EventBus.Holder.INSTANCE.post(event);
    }

    /**
     * Builds a FORM multipart body with one part per map entry, chosen by value type: a File goes
     * through MultipartUtils.addFilePart with a multipart/form-data body, a String becomes a
     * text/plain part with a null filename, an Integer uses String.valueOf, null becomes an empty
     * value and anything else uses toString. Parts follow the map's key iteration order;
     * {title="hi", n=3} yields a text/plain part "hi" and a plain part "3".
     */
    public static MultipartBody buildMultipartBody(Map<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof File) {
                MediaType mediaType = MediaType.parse("multipart/form-data");
                File file = (File) value;
                RequestBody fileBody = RequestBody.create(mediaType, file);
                MultipartUtils.addFilePart(file, builder, key, fileBody);
            } else if (value instanceof String) {
                RequestBody textBody = RequestBody.create(MediaType.parse("text/plain"), (String) value);
                builder.addFormDataPart(key, null, textBody);
            } else if (value instanceof Integer) {
                builder.addFormDataPart(key, String.valueOf(value));
            } else if (value == null) {
                builder.addFormDataPart(key, "");
            } else {
                builder.addFormDataPart(key, value.toString());
            }
        }
        return builder.build();
    }

    /**
     * Deletes only when the file exists and its path contains the cache directory path as a
     * substring; other files are left alone, and the result of delete is ignored.
     */
    public final void deleteTempFile(File file) {
        String tempPath = ImageLoader.getCacheDirPath();
        if (file.exists() && file.getPath().contains(tempPath)) {
            file.delete();
        }
    }

    /**
     * With both a filePath and a task list, the matching task's progress is stored and the overall
     * value becomes the mean over all tasks; otherwise the given progress is used unchanged.
     */
    public final void updateUploadProgress(Post post, String filePath, float progress) {
        PostEvent event = new PostEvent();
        if (filePath != null && post.uploadTask != null) {
            int taskCount = post.uploadTask.size();
            // overall progress is the average over all upload tasks
            float total = 0.0F;
            for (Post.UploadTask task : post.uploadTask) {
                if (filePath.equals(task.filePath)) {
                    task.progress = progress;
                }
                // Each task adds progress divided by the task count, so two tasks at 0.5 and 1.0
                // give 0.25 + 0.5 = 0.75; an empty task list runs no iterations and yields 0
                // without dividing by zero.
                total += task.progress / taskCount;
            }
            progress = total;
        }
        post.progress = progress;
        event.post = post;
        event.status = 1;
        EventBus.Holder.INSTANCE.post(event);
    }
}
