/*
 * Shows the images of one microblog article in a full-screen pager, with like, comment, share,
 * repost and save-to-gallery controls. start packs the article and a starting index into the
 * intent, and onCreate reads them back, binds the pager and the count labels, and subscribes to
 * event-bus payloads whose handles stay in disposables until onDestroy. Saving first passes a
 * permission check. Then downloadImage fetches the original-size file through Glide on a
 * background scheduler and copies it into a media-store Uri. The saved file's display name comes
 * from the image URL, so updateDownloadIcon can look it up to show whether this photo was already
 * saved.
 */
package com.fentedex.news.microblog.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import api.LikeManager;

import app.click.PhotoActivityEventConsumer;
import app.click.PhotoPageChangeListener;

import com.fentedex.common.BaseApp;
import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.microblog.adpter.PhotoViewPageAdapter;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import app.core2.RestrictedChannels;

import app.country.CountryManager;
import app.country.InjectorHolder;

import app.device.CommonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.util4.FormatUtils;
import app.util4.MonkeyUtils;
import app.util4.ShareUtils;

import app.DispatchTask;
import app.imagesave.ImageSaveUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import gf.LikeListener;

import app.payload.KeywordPayload;
import app.payload.MatchPostPayload;
import app.payload.TimedFlagPayload;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.Md5Utils;
import app.util9.MediaFileUtils;
import app.util9.ServiceLocator;
import app.util9.UiEventHandler;

public class MicroBlogPhotoActivity extends NewsBaseActivity implements View.OnClickListener, LikeListener, PhotoViewPageAdapter.OnPhotoClickListener {

    /**
     * Index into article.microblogVOS of the photo being shown. It is read from the "key_position"
     * extra with a default of 0, and downloadImage and updateDownloadIcon use it to pick the
     * image.
     */
    public int position;
    public ListArticle article;

    public TextView positionText;
    public ViewPager viewPager;
    public LikeButton likeButton;
    public TextView likeCountView;
    public TextView commentCountView;
    public TextView shareCountView;
    public TextView repostCountView;
    public AppCompatImageView closeButton;
    public AppCompatImageView downloadButton;
    public View commentContainer;
    public View shareContainer;
    public View repostContainer;
    public View bottomContainer;

    /**
     * URL of the image picked by the last downloadImage call; the asynchronous copy keeps its own
     * copy of it to build the saved file's name.
     */
    public String imageUrl;

    /**
     * Collects the event-bus subscriptions and download streams so onDestroy can release them all
     * at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * onCreate reads the extras under these same keys ("article", "key_position"), so renaming one
     * means changing both places.
     */
    public static void start(Context context, ListArticle article, int position) {
        Intent intent = new Intent(context, MicroBlogPhotoActivity.class);
        intent.putExtra("article", article);
        intent.putExtra("key_position", position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().inject(this, CountryManager.getLanguage3());
        setContentView(R.layout.more_activity_micro_blog_photo);
        article = getIntent().getParcelableExtra("article");
        position = getIntent().getIntExtra("key_position", 0);

        positionText = findViewById(R.id.tv_position);
        viewPager = findViewById(R.id.view_pager);
        likeButton = findViewById(R.id.btn_like);
        closeButton = findViewById(R.id.iv_close);
        downloadButton = findViewById(R.id.iv_download);
        commentContainer = findViewById(R.id.comment_container);
        shareContainer = findViewById(R.id.share_container);
        repostContainer = findViewById(R.id.repost_container);
        likeCountView = findViewById(R.id.tv_like);
        commentCountView = findViewById(R.id.tv_comment);
        shareCountView = findViewById(R.id.tv_share);
        repostCountView = findViewById(R.id.tv_repost);
        bottomContainer = findViewById(R.id.bottom_container);

        likeButton.setUnlikeDrawable(AppCompatResources.getDrawable(BaseApp.getAppContext(), R.drawable.icon_blog_photo_unlike));
        likeButton.setLikeDrawable(AppCompatResources.getDrawable(BaseApp.getAppContext(), R.drawable.icon_blog_photo_like));

        // The adapter gets this activity as its photo-click listener; setCurrentItem opens the
        // pager on the requested photo rather than the first.
        viewPager.setAdapter(new PhotoViewPageAdapter(this, article.microblogVOS, this));
        viewPager.setCurrentItem(position);
        // Shown as one-based: position 0 in a three-image article reads "1/3". Locale.US keeps the
        // digits ASCII whatever the device locale.
        positionText.setText(String.format(Locale.US, "%d/%d", position + 1, article.microblogVOS.size()));

        if (article != null) {
            // Compares with "1".equals so a null like field counts as not liked.
            likeButton.setLiked("1".equals(article.like));
            int likeNum = article.likeNum;
            // Zero or negative counts leave the label empty instead of showing "0"; comments,
            // shares and reposts follow the same rule.
            if (likeNum <= 0) {
                likeCountView.setText("");
            } else {
                likeCountView.setText(FormatUtils.formatIntK(likeNum));
            }
        }

        updateCommentCount();
        updateShareCount();

        if (article != null) {
            if (article.getRepostNum() <= 0) {
                repostCountView.setText("");
            } else {
                repostCountView.setText(FormatUtils.formatIntK(article.getRepostNum()));
            }
        }

        // The bottom bar with like, comment, share and repost is shown only when the article has a
        // topicId, which is also the key updateLikeStatus sends.
        if (article != null && !TextUtils.isEmpty(article.topicId)) {
            bottomContainer.setVisibility(View.VISIBLE);
        } else {
            bottomContainer.setVisibility(View.GONE);
        }

        // Runs once here so the download icon shows whether the opening photo is already in the
        // media store.
        updateDownloadIcon();
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        closeButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        commentContainer.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        repostContainer.setOnClickListener(this);
        likeCountView.setOnClickListener(this);
        likeButton.setOnLikeListener(this);

        // Each subscription goes through IoSchedulerTransformer and its Disposable is added to
        // disposables. The consumers are built with this activity, so without disposal they would
        // stay subscribed after it is destroyed.
        EventBus eventBus = EventBus.Holder.INSTANCE;
        Disposable disposable = eventBus.observe(TimedFlagPayload.class)
            .compose(IoSchedulerTransformer.INSTANCE)
            .subscribe(new PhotoActivityEventConsumer(this, 0));
        disposables.add(disposable);

        disposable = eventBus.observe(MatchPostPayload.class)
            .compose(IoSchedulerTransformer.INSTANCE)
            .subscribe(new UiEventHandler(this));
        disposables.add(disposable);

        disposable = eventBus.observe(KeywordPayload.class)
            .compose(IoSchedulerTransformer.INSTANCE)
            .subscribe(new PhotoActivityEventConsumer(this, 1));
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeQuietly(disposables);
        // Glide's memory cache is cleared only when both the restricted-channel flag and the
        // monkey-test check are true.
        if (RestrictedChannels.isRestricted() && MonkeyUtils.isMonkeyTest()) {
            Glide.get(this).clearMemory();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_like:
                // Tapping the like count forwards a click to the LikeButton, so it toggles exactly
                // like the button and ends in onLiked or onUnliked.
                likeButton.onClick(likeButton);
                break;
            case R.id.iv_close:
                finish();
                break;
            // 下载
            case R.id.iv_download:
                // Photos from a sensitive publisher are refused with a toast before any permission
                // prompt.
                if (article.publisher != null && article.publisher.isSensitive) {
                    Toast.makeText(this, R.string.can_not_download, Toast.LENGTH_LONG).show();
                    return;
                }
                // Both storage permissions are needed. If either is missing, both are requested
                // with code 1 and the download resumes from onRequestPermissionsResult instead of
                // here.
                if (!AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    downloadImage();
                }
                break;
            case R.id.repost_container:
                if (article == null) {
                    return;
                }
                // Media type 7002 with no originContent returns without opening the repost screen.
                if (article.getMediaType() == 7002 && (article.originContent == null)) {
                    return;
                }
                UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (router != null) {
                    Intent intent = new Intent();
                    // The whole article is serialized with Gson under "source"; the Intent only
                    // serves to build the Bundle passed to openUri. If no UIBusService is
                    // registered, the tap does nothing.
                    intent.putExtra("source", new Gson().toJson(article));
                    router.openUri(Uri.parse("morebuzz://post_repost"), intent.getExtras());
                }
                break;
            // 评论
            case R.id.comment_container:
                // The second argument is true exactly when the article has no comments yet.
                CommnetListDialogFragment.newInstance(article, article.commentNum == 0, "TAG_MICRO_BLOG").show(getSupportFragmentManager(), "");
                break;
            case R.id.share_container:
                ShareUtils.showShareDialog(getSupportFragmentManager(), article);
                break;

        }
    }

    @Override
    public void onLiked(LikeButton likeButton) {
        updateLikeStatus(true);
    }

    @Override
    public void onUnliked(LikeButton likeButton) {
        updateLikeStatus(false);
    }

    /**
     * Sends the new state for article.topicId. Both callbacks set the button from the value they
     * are given, so after a failure the button shows the state the callback reports, not the one
     * the user tapped.
     */
    public final void updateLikeStatus(boolean isLike) {
        if (article == null) return;
        LikeManager.getInstance().sendCircleLike(article.topicId, isLike, new LikeManager.LikeCallback() {
            @Override
            public void onLikeChanged(boolean isLiked) {
                likeButton.setLiked(isLiked);
            }

            @Override
            public void onLikeFailed(@Nullable Throwable throwable, boolean liked) {
                likeButton.setLiked(liked);
            }
        });
    }

    public final void updateCommentCount() {
        if (article == null) return;
        int commentNum = article.commentNum;
        if (commentNum <= 0) {
            commentCountView.setText("");
        } else {
            commentCountView.setText(FormatUtils.formatIntK(commentNum));
        }
    }

    public final void updateShareCount() {
        if (article == null) return;
        int shareNum = article.shareNum;
        if (shareNum <= 0) {
            shareCountView.setText("");
        } else {
            shareCountView.setText(FormatUtils.formatIntK(shareNum));
        }
    }

    /**
     * 下载图片
     */
    public final void downloadImage() {
        // Returns without work when the article or its image list is null or the current index is
        // out of range; for example, position 2 with a two-image list stops here.
        if (article == null || article.microblogVOS == null || article.microblogVOS.size() <= position) {
            return;
        }
        MicroBlog blog = article.microblogVOS.get(position);
        imageUrl = null;
        if (blog != null) {
            // The second argument is true only when the article holds more than one image.
            imageUrl = CommonUtils.getBlogImageUrl(blog, article.microblogVOS.size() != 1);
        }
        if (imageUrl == null) {
            return;
        }
        final String downloadUrl = imageUrl;
        // target.get() blocks until Glide has the original-size file, so the emitter runs on the
        // IO scheduler. The copy that follows runs on a new thread, never on the main thread.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                FutureTarget<File> target = Glide.with(getApplicationContext())
                        .load(downloadUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                e.onNext(target.get());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the handle to disposables lets onDestroy cancel a download still
                        // in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            // The name is the MD5 of the URL plus "DOWNLOAD", followed by the
                            // URL's file extension. updateDownloadIcon builds the same name to
                            // find the file, so both must use the same formula.
                            String fileName = Md5Utils.stringMd5(downloadUrl + "DOWNLOAD") + ImageSaveUtils.getFileExtension(downloadUrl);
                            Uri uri = MediaFileUtils.getMediaUri(MicroBlogPhotoActivity.this, fileName, false);
                            OutputStream out = null;
                            InputStream in = null;
                            try {
                                out = getApplicationContext().getContentResolver().openOutputStream(uri);
                                in = new FileInputStream(file);
                                byte[] buffer = new byte[1024];
                                // Copies in 1024-byte chunks: read returns how many bytes it
                                // filled, or -1 at end of stream, and only that many bytes are
                                // written.
                                for (int i = 0; (i = in.read(buffer)) != -1; ) {
                                    out.write(buffer, 0, i);
                                }
                                // Scanning the Uri after the copy makes the saved image visible to
                                // gallery apps.
                                MediaFileUtils.scanMediaFile(getApplicationContext(), uri);
                                runOnUiThread(new DispatchTask(new MicroBlogPhotoActivity$ImageSaveObserver(MicroBlogPhotoActivity.this)));
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                                    getApplicationContext().getContentResolver().delete(uri, null, null);
                                }
                                runOnUiThread(() -> Toast.makeText(MicroBlogPhotoActivity.this, R.string.download_failed, Toast.LENGTH_SHORT).show());
                            } finally {
                                // The output stream is closed before the input stream; an
                                // IOException from either close is only printed.
                                try {
                                    if (out != null) {
                                        out.close();
                                    }
                                    if (in != null) {
                                        in.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Starts false for an empty result array, which a cancelled request yields. Otherwise
            // the loop stops at the first denial, so [GRANTED, DENIED] ends false and no download
            // starts.
            boolean isPermitted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                isPermitted = grantResult == PackageManager.PERMISSION_GRANTED;
                if (!isPermitted) {
                    break;
                }
            }
            if (isPermitted) {
                downloadImage();
            }
        }
    }


    public final void updateDownloadIcon() {
        // Without both storage permissions, the default icon is shown and no media-store query is
        // made.
        if (!AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            downloadButton.setImageResource(R.drawable.icon_pic_download_default);
            return;
        }
        if (article == null || article.microblogVOS == null || article.microblogVOS.size() <= position) {
            return;
        }
        MicroBlog blog = article.microblogVOS.get(position);
        String url = null;
        if (blog != null) {
            url = CommonUtils.getBlogImageUrl(blog, article.microblogVOS.size() != 1);
        }

        String fileExtension = ImageSaveUtils.getFileExtension(url);
        // Must match the name downloadImage saves under; a change to either formula has to be made
        // in the other too.
        String fileName = Md5Utils.stringMd5(url + "DOWNLOAD") + fileExtension;
        ContentResolver contentResolver = getContentResolver();
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
        String selection = MediaStore.Images.Media.DISPLAY_NAME + " = ?";
        String[] selectionArgs = {fileName};
        // Looks for any external image whose DISPLAY_NAME equals that name; moveToFirst is true
        // when at least one row matches. The cursor is closed on both branches.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        boolean exists = false;
        if (cursor != null && cursor.moveToFirst()) {
            // 文件存在
            cursor.close();
            exists = true;
        } else {
            // 文件不存在
            if (cursor != null) {
                cursor.close();
            }
        }
        if (exists) {
            downloadButton.setImageResource(R.drawable.icon_pic_downloaded);
        } else {
            downloadButton.setImageResource(R.drawable.icon_pic_download_default);
        }

    }
}
