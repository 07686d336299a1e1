/*
 * Rejects large GIFs: when the item is a GIF and c_2.b of its size exceeds 2.0, a returns a
 * StackTraceFilter holding the too-large toast text and 2. Any non-GIF item, or a smaller GIF,
 * gets null.
 */
package app.tasks;

import android.content.Context;

import com.galviza.britenex.R;
import com.zhihu.matisse.internal.entity.Item;

import app.task.chain.StackTraceFilter;
import rq.a_2;
import wq.c_2;

public class GifSizeFilter extends a_2 {
    @Override
    public StackTraceFilter a(Context context, Item item) {
        if (item.isGif() && c_2.b(item.size) > 2.0f) {
            return new StackTraceFilter(context.getString(R.string.toast_too_large), 2);
        }
        return null;
    }
}
