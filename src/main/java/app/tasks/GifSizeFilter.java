/*
 * Rejects large GIFs: when the item is a GIF and its size in MB exceeds 2.0, filter returns a
 * StackTraceFilter holding the too-large toast text and 2. Any non-GIF item, or a smaller GIF,
 * gets null.
 */
package app.tasks;

import android.content.Context;

import com.galviza.britenex.R;
import com.zhihu.matisse.internal.entity.Item;

import app.task.chain.StackTraceFilter;
import filter.MediaFilter;
import media.MediaSizeUtils;

public class GifSizeFilter extends MediaFilter {
    @Override
    public StackTraceFilter filter(Context context, Item item) {
        if (item.isGif() && MediaSizeUtils.sizeInMb(item.size) > 2.0f) {
            return new StackTraceFilter(context.getString(R.string.toast_too_large), 2);
        }
        return null;
    }
}
