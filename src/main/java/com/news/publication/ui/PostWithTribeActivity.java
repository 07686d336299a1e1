/*
 * The post editor opened from a tribe ("post_tribe" route, the tribe under "param_tribe"): text
 * with hashtags and mentions, photos or one video, and a switch to post anonymously. The first
 * time the switch is on screen a tip points at it (TaskRunnable, then TaskRunner). Picked media
 * are copied to files through ItemMapper; a video replaces the photos and the other way round.
 */
package com.news.publication.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.football.model.ItemMapper;
import com.news.publication.adapter.PostPhotosOrVideoAdapter;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.pushdetail.listeners.TaskRunnable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class PostWithTribeActivity extends BasePostActivity {
    public static final int NONE_VALUE = 0;
    public static int state;

    private static final int REQUEST_MEDIA = 600;

    public SwitchCompat anonymousSwitch;
    /**
     * The row that holds the anonymous switch; the tip shows only while it is on screen.
     */
    public View tipLayout;
    /**
     * The tip shown over the switch, while it is up.
     */
    public PopupWindow anonymousTipPopup;
    /**
     * The picked video's file, or null when the post has photos or no media.
     */
    public String videoPath;
    /**
     * The picked photos' files, or the video's file alone; the media grid shows this list.
     */
    public final ArrayList<String> mediaPaths = new ArrayList<>();
    public PostPhotosOrVideoAdapter mediaAdapter;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity_with_tribe);
    }

    @Override
    public void initData() {
        anonymousSwitch = findViewById(R.id.anonymous_switch);
        tipLayout = findViewById(R.id.anonymous_layout);
        mediaAdapter = new PostPhotosOrVideoAdapter(this, null, mediaPaths, v -> openMediaPicker());
        RecyclerView mediaList = findViewById(R.id.media_list);
        if (mediaList != null) {
            mediaList.setAdapter(mediaAdapter);
        }
        if (tipLayout != null) {
            tipLayout.post(new TaskRunnable(this));
        }
        updateSubmitState();
    }

    public final void openMediaPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_MEDIA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_MEDIA) {
            if (resultCode == RESULT_OK && data != null) {
                addMedia(data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addMedia(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        String previousVideo = videoPath;
        videoPath = null;
        // ItemMapper copies each picked item to a file and records a video as videoPath.
        disposables.add(Observable.fromIterable(uris)
                .map(uri -> (String) new ItemMapper(this).apply(uri))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paths -> {
                    if (videoPath != null) {
                        mediaPaths.clear();
                        mediaPaths.add(videoPath);
                    } else {
                        if (previousVideo != null) {
                            mediaPaths.clear();
                        }
                        mediaPaths.addAll(paths);
                    }
                    mediaAdapter.notifyDataSetChanged();
                    updateSubmitState();
                }, throwable -> {
                    videoPath = previousVideo;
                    throwable.printStackTrace();
                }));
    }

    @Override
    public String getPageName() {
        if (!TextUtils.isEmpty(videoPath)) {
            return "3";
        }
        return mediaPaths.isEmpty() ? "1" : "2";
    }

    @Override
    public List<String> getExtraTags() {
        return TextUtils.isEmpty(videoPath) && !mediaPaths.isEmpty() ? new ArrayList<>(mediaPaths) : null;
    }

    @Override
    public List<String> getMediaList() {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        List<String> videos = new ArrayList<>();
        videos.add(videoPath);
        return videos;
    }

    /**
     * The post goes out anonymously while the switch is on.
     */
    @Override
    public boolean isTop() {
        return anonymousSwitch != null && anonymousSwitch.isChecked();
    }

    @Override
    public boolean hasContent() {
        return super.hasContent() || !mediaPaths.isEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (anonymousTipPopup != null && anonymousTipPopup.isShowing()) {
            anonymousTipPopup.dismiss();
        }
        disposables.dispose();
    }
}
