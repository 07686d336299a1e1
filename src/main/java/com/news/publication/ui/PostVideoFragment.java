/*
 * Lets the user attach one video to a post, either from a stream URI passed in the fragment
 * arguments or by picking it in an embedded Matisse picker. When the arguments carry no URI,
 * onViewCreated adds the picker as a child fragment. A pick arrives through onActivityResult or
 * deliverResult, and handleSelectionResult hides the picker and maps the selection on RxJava
 * before a callback receives it. showVideoThumbnail and clearVideo switch videoPath and the
 * preview between the filled and empty states, and each calls updateSubmitButton. Views are looked
 * up through cachedViews, which is emptied when the view is destroyed.
 */
package com.news.publication.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.data.Post;
import com.fentedex.news.football.model.ItemMapper;
import com.fentedex.news.football.model.MultiModeMapper;
import com.fentedex.news.widget.ViewClickListener;
import com.news.publication.widget.CircleImage;
import com.galviza.britenex.R;
import com.zhihu.matisse.ui.MatisseFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.callback2.SwitchingCallback;
import app.group.ClickDispatcher;
import app.util8.CommonUtils;
import listeners.TokenCompleteListener;
import media.MatisseLauncher;
import picker.MatisseMimeTypes;
import picker.PickerHost;
import io.reactivex.Observable;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public final class PostVideoFragment extends BasePostFragment implements MatisseFragment.MatisseResultCallback {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Tags the picker launched below, so onActivityResult handles only results carrying this code.
     */
    public final int REQUEST_CODE = 1234;

    /**
     * Path of the chosen video, or null when none is attached; hasText, getPostType and
     * getVideoPaths all read it.
     */
    public String videoPath;

    /**
     * Holds the picker only while it is shown; hideMediaFragment sets it back to null.
     */
    public Fragment mediaFragment;

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();


    @Override
    public boolean hasText() {
        // A chosen video counts as content even when the text is empty.
        return !TextUtils.isEmpty(videoPath) || super.hasText();
    }

    @Override
    public String getPostType() {
        return TextUtils.isEmpty(videoPath) ? "1" : "3";
    }

    @Override
    public void cancel() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public List<String> getVideoPaths() {
        // Returns null rather than an empty list when no video is set.
        return TextUtils.isEmpty(videoPath) ? null : CommonUtils.newArrayListOf(videoPath);
    }

    @Override
    public void deliverResult(Intent data) {
        // Picker results that come through the Matisse callback take the same path as
        // onActivityResult.
        handleSelectionResult(data);
    }

    @Override
    public void bindDraft(Post post) {
        // showVideoThumbnail reads element 0, so an empty draft list must not reach it.
        if (post.videosPath != null && !post.videosPath.isEmpty()) {
            showVideoThumbnail(new ArrayList<>(post.videosPath));
            hideMediaFragment();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A cancelled pick leaves the current state as it is.
            if (resultCode == Activity.RESULT_OK) {
                handleSelectionResult(data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        Uri uri = arguments == null ? null : arguments.getParcelable(Intent.EXTRA_STREAM);

        // 有视频
        if (uri != null) {
            // A shared video URI means this is a new post, so clearDraft runs before any view
            // exists.
            clearDraft();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_activity_post_video, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that views from the destroyed hierarchy are not reused.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            Uri uri = arguments.getParcelable(Intent.EXTRA_STREAM);
            if (uri != null) {
                ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
                // The shared URI goes through MultiModeMapper and ResponseTransformer, and the
                // results are collected into one list for SwitchingCallback.
                Observable.just(uri).map(new MultiModeMapper(this))
                        .compose(ResponseTransformer.INSTANCE).toList()
                        .subscribe(new SwitchingCallback(this));
            }
        }

        ((ImageView) _$_findCachedViewById(R.id.delete)).setOnClickListener(new ClickDispatcher(this));

        // ok, we inflate matisse fragment
        Bundle args = getArguments();
        Uri streamUri = args == null ? null : args.getParcelable(Intent.EXTRA_STREAM);
        // The picker appears only when nothing was shared; in the shared case mediaFragment stays
        // null and hideMediaFragment does nothing.
        if (streamUri == null) {
            final FragmentManager fragmentManager = getChildFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The picker allows video MIME types only and at most 1 item, and reports results
            // under REQUEST_CODE.
            MatisseFragment fragment =
                    MatisseLauncher.createPickerFragment(
                            MatisseMimeTypes.videoTypes(),
                            1,
                            REQUEST_CODE, new PickerHost(this), getContext());
            mediaFragment = fragment;
            transaction.add(R.id.containerv, mediaFragment);
            // Allowing state loss avoids an IllegalStateException if the host has already saved
            // its state.
            transaction.commitAllowingStateLoss();
        }
    }

    public final void hideMediaFragment() {
        if (mediaFragment != null) {
            final FragmentManager fragmentManager = getChildFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The picker is hidden rather than removed, and clearing the field makes a second call
            // a no-op.
            transaction.hide(mediaFragment);
            transaction.commitAllowingStateLoss();
            mediaFragment = null;
        }
    }

    @SuppressLint("CheckResult")
    public final void handleSelectionResult(Intent data) {
        hideMediaFragment();
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Each selected item is mapped by ItemMapper, and the whole selection is then passed as
        // one list to TokenCompleteListener.
        Observable.fromIterable(data.getParcelableArrayListExtra("extra_result_selection"))
                .map(new ItemMapper(this))
                .compose(ResponseTransformer.INSTANCE).toList()
                .subscribe(new TokenCompleteListener(this));
    }

    public final void showVideoThumbnail(ArrayList<String> list) {
        Context context = getContext();
        // When the fragment is detached, it returns without changing videoPath or any view.
        if (context == null) {
            return;
        }

        // Only the first path is kept; a list of ["/a.mp4", "/b.mp4"] sets videoPath to "/a.mp4".
        videoPath = list.get(0);

        ((ImageView) _$_findCachedViewById(R.id.play)).setVisibility(View.VISIBLE);
        ((ImageView) _$_findCachedViewById(R.id.delete)).setVisibility(View.VISIBLE);

        updateSubmitButton();
        Bitmap bitmap;
        if (TextUtils.isEmpty(videoPath)) {
            bitmap = null;
        } else {
            // a frame of the video serves as its thumbnail
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                // Without an argument, getFrameAtTime picks a representative frame; if this fails,
                // the preview is set to a null bitmap.
                bitmap = retriever.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Throwable thrown) {
                    // Rethrows a failure from release unchecked, so the method needs no throws
                    // clause.
                    throw sneakyThrow(thrown);
                }
            }
        }
        ((CircleImage) _$_findCachedViewById(com.appsflyer.R.id.image)).setImageBitmap(bitmap);
        ((CircleImage) _$_findCachedViewById(com.appsflyer.R.id.image)).setOnClickListener(null);
    }

    public final void clearVideo() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Resetting to null makes hasText fall back to the base class and switches getPostType
        // back to "1".
        videoPath = null;

        ((ImageView) _$_findCachedViewById(R.id.play)).setVisibility(View.GONE);
        ((ImageView) _$_findCachedViewById(R.id.delete)).setVisibility(View.GONE);

        updateSubmitButton();

        ((CircleImage) _$_findCachedViewById(com.appsflyer.R.id.image)).setImageResource(R.drawable.post_add);
        ((CircleImage) _$_findCachedViewById(com.appsflyer.R.id.image)).setOnClickListener(new ViewClickListener(this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        cachedViews.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = cachedViews;
        View view = map.get(id);
        // A miss falls back to findViewById on the root view, and only non-null results are
        // cached; before onCreateView or after onDestroyView it returns null.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                }
            }
        }
        return view;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so a checked Throwable is thrown without being
        // declared.
        throw (T) thrown;
    }
}
