/*
 * The vertical list layout of a listening channel's articles, kept with the channel screen it
 * lays out.
 */
package app.listening.callback;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentedex.news.listening.activity.ListenChannelActivity;

public final class ListenChannelLayoutManager extends LinearLayoutManager {
    public final ListenChannelActivity activity;

    public ListenChannelLayoutManager(Context context, ListenChannelActivity activity) {
        super(context);
        this.activity = activity;
    }
}
