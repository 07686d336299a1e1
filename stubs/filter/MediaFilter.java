/*
 * Stand-in for Matisse's Filter (com.zhihu.matisse, the image picker, which no registry serves)
 * under the code's name: a rule that can refuse a picked item; filter answers why (shown with
 * StackTraceFilter.showError), or null to accept it.
 */
package filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.Item;

import app.task.chain.StackTraceFilter;

public abstract class MediaFilter {
    public abstract StackTraceFilter filter(Context context, Item item);
}
