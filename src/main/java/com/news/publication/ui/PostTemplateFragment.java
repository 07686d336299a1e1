/*
 * Builds the template-video post screen: the user either picks a template from an embedded list or
 * arrives with a template passed as JSON, which opens a preview activity whose result comes back
 * through previewLauncher. applyTemplate then records the template id, its image paths and any
 * hashtag, and showVideo stores videoPath and shows its thumbnail. videoPath is the shared state
 * that hasText, getPostType and getVideoPaths all read, so it must be set before
 * updateSubmitButton runs.
 */
package com.news.publication.ui;

import android.annotation.SuppressLint;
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

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.data.Post;
import com.fentedex.common.data.template.TemplateItem;
import com.fentedex.news.widget.ViewClickListener;
import com.google.gson.Gson;
import com.news.publication.data.Topic;
import com.news.publication.ui.template.TemplateListFragment;
import com.news.publication.ui.template.TemplatePreviewPlayActivity;
import com.news.publication.widget.CircleImage;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.group.ActivityResultHandler2;

import app.util8.CommonUtils;

import app.collections.ArrayAsCollection;

public final class PostTemplateFragment extends BasePostFragment  {
    public static final int zero = 0;


    public TemplateListFragment templateListFragment;
    public String videoPath;
    public String templateId;
    /**
     * Stays null until applyTemplate receives a non-null array, and getImagePaths returns it as
     * is.
     */
    public ArrayList<String> templatePaths;
    /**
     * Set only when a template came in through the arguments.
     */
    public boolean templateApplied;
    public ActivityResultLauncher<Intent> previewLauncher;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public boolean hasText() {
        // A non-empty videoPath alone counts as content.
        return  !TextUtils.isEmpty(videoPath) ||
                super.hasText();
    }

    @Override
    public String getPostType() {
        // Type "3" once a video is set, otherwise "1".
        return TextUtils.isEmpty(videoPath) ? "1" : "3";
    }

    @Override
    public List<String> getImagePaths() {
        return templatePaths;
    }

    @Override
    public String getTemplateId() {
        return templateId;
    }


    @Override
    public List<String> getVideoPaths() {
        // Returns null rather than an empty list when there is no video, and otherwise a
        // one-element list.
        return TextUtils.isEmpty(videoPath) ? null : CommonUtils.newArrayListOf(videoPath);
    }

    @Override
    public void bindDraft(Post post) {
        // Only a draft with videos changes the screen; the video is shown and the template list is
        // hidden.
        if (post.videosPath != null && !post.videosPath.isEmpty()) {
            showVideo(new ArrayList<>(post.videosPath));
            hideTemplateList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri streamUri = null;
        if (getArguments() != null) {
            streamUri = getArguments().getParcelable(Intent.EXTRA_STREAM);
        }
        // Only a single EXTRA_STREAM Uri clears the draft here.
        if (streamUri != null) {
            clearDraft();
        }
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started. onViewCreated may launch it right away.
        previewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new ActivityResultHandler2(this));
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_activity_post_video, null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) _$_findCachedViewById(R.id.delete)).setOnClickListener(new ViewClickListener(this));

        // The "template" argument holds a TemplateItem as JSON. If it is present, its preview is
        // launched with that single item and its id; if not, the template list is shown.
        String template = getArguments() == null ? null : getArguments().getString("template");
        if (!TextUtils.isEmpty(template)) {
            TemplateItem jsonObject = new Gson().fromJson(template, TemplateItem.class);
            if (previewLauncher != null) {
                previewLauncher.launch(TemplatePreviewPlayActivity.createIntent(requireActivity(), CommonUtils.newArrayListOf(jsonObject), jsonObject.getId(), referSource));
            }
            templateApplied = true;
        } else {
            showTemplateList();
        }
    }

    /**
     * Hides the list and drops the reference, so the next showTemplateList builds a new instance.
     */
    public final void hideTemplateList() {
        if (templateListFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.hide(templateListFragment);
            ft.commitAllowingStateLoss();
            this.templateListFragment = null;
        }
    }

    public final void applyTemplate(TemplateItem templateItem, String videoPath, String[] imagePaths) {
        String name = templateItem.getName();
        templateId = templateItem.getId();

        // A null array leaves any earlier templatePaths in place.
        if (imagePaths != null) {
            this.templatePaths = new ArrayList<>(new ArrayAsCollection<>(imagePaths, false));
        }

        // A hashtag is inserted as a Topic mention only when both its id and its text are
        // non-empty.
        if (!TextUtils.isEmpty(templateItem.getHashtagId()) && !TextUtils.isEmpty(templateItem.getHashtag())){
            String msg = "onTemplateVideoComplete add hashtag " + templateItem.getHashtag();
            Topic topic = new Topic();
            topic.id = templateItem.getHashtagId();
            topic.text = templateItem.getHashtag();
            contentEditText.insertMention(topic);
            updateSubmitButton();
        }
        // The video is shown before the list is hidden; both rely on the view and child fragment
        // manager still existing.
        showVideo(CommonUtils.newArrayListOf(videoPath));
        hideTemplateList();
    }

    /**
     * Uses only the first element, so the list must not be empty. Nothing happens when the
     * fragment has no context, and videoPath is not set in that case.
     */
    public final void showVideo(ArrayList<String> videos) {
        ImageView ivPlay = (ImageView) _$_findCachedViewById(R.id.play);
        ImageView ivDelete = (ImageView) _$_findCachedViewById(R.id.delete);
        CircleImage image = (CircleImage) _$_findCachedViewById(R.id.image);
        Context context = getContext();
        if (context != null) {
            this.videoPath = videos.get(0);
            ivPlay.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            // Runs after videoPath is assigned so hasText sees the new video.
            updateSubmitButton();
            String firstImg = videoPath;
            Bitmap bitmap = null;
            if(!TextUtils.isEmpty(firstImg)){
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // If the frame cannot be read, the exception is logged and bitmap stays null,
                    // so the image view is cleared rather than left showing an old frame.
                    retriever.setDataSource(firstImg);
                    bitmap = retriever.getFrameAtTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    try {
                        retriever.release();
                    } catch (Exception releaseError) {
                        // Errors from release are rethrown unchecked through sneakyThrow.
                        throw sneakyThrow(releaseError);
                    }
                }
            }

            image.setImageBitmap(bitmap);
            image.setOnClickListener(null);
        }

    }

    public final void showTemplateList() {
        // One instance is reused until hideTemplateList clears it.
        if (templateListFragment == null) {
            templateListFragment = new TemplateListFragment(null, referSource);
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.containerv, templateListFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache;

        View v = cache.get(id);
        if (v == null) {
            View view = getView();
            if (view == null) {
                return null;
            }

            v = view.findViewById(id);
            if (v != null) cache.put(id, v);
        }

        return v;
    }

    /** Rethrows the given throwable unchanged, without wrapping checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so any throwable passes through without a
        // declared checked exception. The RuntimeException return type only lets callers write
        // "throw sneakyThrow(...)"; the method never returns.
        throw (T) thrown;
    }
}
