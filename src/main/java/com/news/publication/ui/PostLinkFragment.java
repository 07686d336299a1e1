/*
 * Implements the link tab of the composer: on top of the base post fragment it adds an editable
 * link field that counts as content and changes the post type. When the fragment is opened with
 * shared EXTRA_TEXT, onCreate calls clearDraft and onViewCreated puts the shared text into the
 * field. Views are looked up through a per-fragment id cache that is emptied whenever the view
 * hierarchy is destroyed.
 */
package com.news.publication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.group.ClickDispatcher;
import app.regex.StringUtils;

import com.fentedex.common.data.Post;
import com.fentedex.news.widget.ViewClickListener;
import com.galviza.britenex.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class PostLinkFragment extends BasePostFragment {

    public Map<Integer, View> cachedViews5 = new LinkedHashMap<Integer, View>();
    public final Pattern urlPattern = Pattern.compile("[-a-zA-Z0-9@:%_+.~#?&//=]{2,256}\\.[a-z]{2,4}\\b([-a-zA-Z0-9@:%_+.~#?&//=]*)?");

    /**
     * A non-blank link alone is enough for the post to count as having content.
     */
    @Override
    public boolean hasText() {
        return hasLinkText() || super.hasText();
    }

    @Override
    public String getPostType() {
        // Whitespace-only input counts as empty: "   " trims to length 0 and gives "1", while
        // "a.com" gives "4".
        return hasLinkText() ? "4" : "1";
    }

    @Override
    public String getLink() {
        // Returns the text as typed, untrimmed; it needs the view to exist, because a missing
        // field makes getText throw.
        return ((EditText) _$_findCachedViewById(R.id.et_link)).getText().toString();
    }

    @Override
    public void bindDraft(Post post) {

        ((EditText) _$_findCachedViewById(R.id.et_link)).setText(post.link);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String shareString = arguments == null ? null : arguments.getString(Intent.EXTRA_TEXT);
        if (shareString != null) {
            // Runs before the view exists, so the draft is cleared before onViewCreated places the
            // shared text in the field.
            clearDraft();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root drops the layout params of the XML root; the container
        // attaches the view afterwards.
        View v = inflater.inflate(R.layout.post_activity_post_link, null);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops views from the destroyed hierarchy being returned once the view is
        // created again.
        cachedViews5.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String shareString = arguments == null ? null : arguments.getString(Intent.EXTRA_TEXT);

        if (shareString != null) {
            ((EditText) _$_findCachedViewById(R.id.et_link)).setText(shareString);
        }

        ((EditText) _$_findCachedViewById(R.id.et_link)).addTextChangedListener(this);

        // 粘贴按钮
        ((ImageView) _$_findCachedViewById(R.id.paste)).setOnClickListener(new ClickDispatcher(this));

        // 清除按钮
        ((ImageView) _$_findCachedViewById(R.id.clear)).setOnClickListener(new ViewClickListener(this));
    }

    /**
     * Returns false before the view is created or after it is destroyed, since the lookup yields
     * null; otherwise it is true only when trimmed text remains.
     */
    public final boolean hasLinkText() {
        EditText et = ((EditText) _$_findCachedViewById(R.id.et_link));
        int length = 0;
        if (et != null && et.getText() != null) {
            String trim = et.getText().toString();
            if (trim == null) {
                trim = "";
            }
            CharSequence trims = StringUtils.trim(trim).toString();
            if (trims == null) {
                trims = "";
            }
            length = trims.length();
        }

        return length > 0;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.cachedViews5.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        // Resolves through getView(), so before onCreateView or after onDestroyView it returns
        // null and stores nothing; only views that were found are cached.
        View v = cachedViews5.get(viewId);
        if (v == null) {
            v = getView();
            if (v != null && (v = v.findViewById(viewId)) != null) {
                cachedViews5.put(viewId, v);
            } else {
                v = null;
            }
        }
        return v;

    }

    public final static int defaultValue = 0;
}
