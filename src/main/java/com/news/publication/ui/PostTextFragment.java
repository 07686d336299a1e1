/*
 * Builds the text-post screen, which has two editors: the content editor inherited from the base
 * class and a resizable editor inside the auto-size layout that can carry a background image.
 * Mentions are kept in both editors, draft hashtags and user mentions are re-registered on the
 * resizable one, and the background URL is reported only while that layout is visible.
 * onViewCreated wires watchers and listeners, fetches background options from the config service,
 * and copies any shared EXTRA_TEXT into the content editor.
 */
package com.news.publication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fentedex.news.data.CommonConfigResponse;

import com.fentedex.common.data.Post;
import com.fentedex.news.activity.ResultConsumer;
import com.fentedex.news.video.model.MultiTypeCallback;
import com.fentedex.news.widget.ViewClickListener;
import com.google.gson.Gson;
import com.news.publication.data.Background;
import com.fentedex.news.data.CommonConfigRequest;
import com.news.publication.data.Topic;
import com.news.publication.data.UserSearch;
import com.news.publication.net.ApiService;
import com.news.publication.widget.AutoSizeEditLayout;
import com.news.publication.widget.MentionEditText;
import com.news.publication.widget.PostSmoothInputLayout;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.group.ContentTextWatcher;
import app.group.PostTextWatcher;
import app.group.TextEditorSwitcher;

import kotlin.jvm.internal.Intrinsics;

import app.util9.ResponseTransformer;

import app.callback3.MappingFunction;

import app.country.CountryManager;

import app.dispatch6.ConsumerDispatcher;

import ui.tag.TagModel;

public final class PostTextFragment extends BasePostFragment implements BgImageListDialogFragment.BackgroundPickListener {
    public static final int zero = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final ArrayList<Background> backgrounds = new ArrayList<>();
    private Disposable configDisposable;

    @Override
    public String getPostType() {
        // Text posts always report type "1".
        return "1";
    }

    @Override
    public void insertMention(TagModel tagModel) {
        // The mention is inserted into the content editor and registered on the resizable editor
        // as well, so both know about it.
        contentEditText.insertMention(tagModel);
        ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).getResizableEditText().registerMention(tagModel);
    }

    @Override
    public String getBackgroundPic() {
        // The layout is absent before the view exists or after it is destroyed, and null is
        // returned in that case.
        if ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout) == null) return null;

        Background bg = ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).getEditBackground();
        // A background URL counts only while the layout is visible and has a background; a hidden
        // layout gives null even if a background is set.
        if (((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).getVisibility() == View.VISIBLE && bg!=null){
            return bg.url;
        }else{
            return null;
        }
    }

    @Override
    public void onBackgroundPicked(Background bg) {
        ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).setBg(bg);
    }

    @Override
    public void bindDraft(Post post) {
        // Restores the background from the draft's URL alone, through the Background(String)
        // constructor.
        if (post.backgroudPic != null){
            Background background = new Background(post.backgroudPic);
            ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).setBg(background);
        }
        if (post.hashtags != null){
            // Hashtags with header "#" become Topic mentions and those with "@" become UserSearch
            // mentions; other headers are skipped. These are only registered on the resizable
            // editor, so no text is inserted.
            for (Post.Hashtag item : post.hashtags) {
                if (Intrinsics.areEqual(item.header, "#")){
                    Topic topic = new Topic();
                    topic.text = item.name;
                    topic.id = item.id;
                    topic.followType = item.type;
                    topic.bizType = item.bizType;
                    MentionEditText editText = ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).getResizableEditText();
                    if(editText !=null){
                        editText.registerMention(topic);
                    }
                }else if (Intrinsics.areEqual(item.header, "@")){
                    UserSearch userSearch = new UserSearch();
                    userSearch.setNickname(item.name);
                    userSearch.setId(item.id);
                    userSearch.setType(item.type);
                    MentionEditText editText = ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).getResizableEditText();
                    if(editText !=null){
                        editText.registerMention(userSearch);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared EXTRA_TEXT clears the saved draft before the view is built.
        if (getArguments() != null && getArguments().getString(Intent.EXTRA_TEXT) != null) {
            clearDraft();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_activity_post_text, null);
    }

    @Override
    public void onDestroyView() {
        if (configDisposable != null) {
            configDisposable.dispose();
            configDisposable = null;
        }
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) _$_findCachedViewById(R.id.more_bg)).setOnClickListener(new ViewClickListener(this));
        ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).setVisibleListener(new TextEditorSwitcher(this));
        ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).setOnMentionInputListener(this);
        ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).resizableEditText.addTextChangedListener(new PostTextWatcher(this));
        ((MentionEditText) _$_findCachedViewById(R.id.et_content)).addTextChangedListener(new ContentTextWatcher(this));

        //获取编辑背景
        List<CommonConfigRequest> requests = new ArrayList<>();
        // One config request, keyed by the current country, is sent as a JSON array. Results go
        // through the filter and map chain to ConsumerDispatcher, and failures go to
        // postTextErrorHandler.
        requests.add(new CommonConfigRequest("user_background_config", "common", "application", CountryManager.getCountryId()));
        String data = new Gson().toJson(requests);
        configDisposable = ApiFactory.getService(ApiService.class)
                .getCommonConfigObsevable(data)
                .filter(MultiTypeCallback.VARIANT_10)
                .flatMap(MappingFunction.POST_ITEMS_MAPPER)
                .filter(item -> "user_background_config".equals(((CommonConfigResponse) item).getConfigKey()))
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new ConsumerDispatcher(this), ResultConsumer.postTextErrorHandler);

        ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).getResizableEditText().setOnFocusChangeListener((PostSmoothInputLayout) _$_findCachedViewById(R.id.smoothInput));

        //分享过来的文字
        String sharedText = getArguments() == null ? null : getArguments().getString(Intent.EXTRA_TEXT);

        // The shared text replaces whatever the content editor holds, and only when that editor
        // exists.
        if(null!=sharedText&&null!=contentEditText){
            contentEditText.setText(sharedText);
        }

    }

    /**
     * The argument is not used; this always clears the background.
     */
    public final void clearBackground(Background bg) {
        ((AutoSizeEditLayout) _$_findCachedViewById(R.id.autoSizeEditLayout)).setBg(null);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Returns the cached view if there is one; otherwise it looks the id up under the root
        // view and caches only a non-null result. It returns null when there is no root view.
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
}
