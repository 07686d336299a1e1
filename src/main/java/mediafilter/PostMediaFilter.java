package mediafilter;

import android.content.Context;

import com.galviza.britenex.R;
import com.news.publication.adapter.PostPhotosOrVideoAdapter;
import com.zhihu.matisse.internal.entity.Item;

import app.task.chain.StackTraceFilter;
import filter.MediaFilter;

/**
 * The post media picker's rule: a video of ten minutes or more is refused with the post screen's
 * "video too large" message, as the post video picker refuses it; photos pass.
 */
public final class PostMediaFilter extends MediaFilter {
    public final PostPhotosOrVideoAdapter adapter;

    public PostMediaFilter(PostPhotosOrVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public StackTraceFilter filter(Context context, Item item) {
        if (item.duration >= 10 * 60 * 1000) {
            return new StackTraceFilter(context.getString(R.string.post_video_too_lage), 2);
        }
        return null;
    }
}
