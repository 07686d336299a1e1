/*
 * Serves four streams of ForyouFragment by type: 0 removes the category item for a channel id, 1
 * shows category loading on a tribe join event, 2 passes an article update to the category view,
 * and any other type shows the reward when an EnabledEvent arrives with enabled false.
 */
package app.home.listeners;

import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.fragment.ForyouFragment;

import java.util.Objects;

import app.payload.ChannelIdPayload;
import app.payload.DefaultPayload;
import app.event.EnabledEvent;
import app.tribe.TribeJoinEvent;
import app.callback3.CategoryView;

public final class ForyouEventConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final ForyouFragment fragment;

    public ForyouEventConsumer(ForyouFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        // type selects which subscription of the fragment this consumer serves
        switch (type) {
            case 0: {
                // Cases 0 to 2 reach categoryView through the ArticleListFragment type; cases 1
                // and 2 cast it to CategoryView, which throws ClassCastException if it is another
                // type.
                ArticleListFragment fragment = this.fragment;
                ChannelIdPayload payload = (ChannelIdPayload) t;
                int defaultIndex = ForyouFragment.DEFAULT_INDEX;
                fragment.listView.deleteItem(payload.channelId);
            }
            break;
            case 1: {
                ArticleListFragment fragment = this.fragment;
                TribeJoinEvent event = (TribeJoinEvent) t;
                int defaultIndex = ForyouFragment.DEFAULT_INDEX;
                ((CategoryView) fragment.listView).showCategoryLoading();
            }
            break;
            case 2: {
                ArticleListFragment fragment = this.fragment;
                DefaultPayload payload = (DefaultPayload) t;
                int defaultIndex = ForyouFragment.DEFAULT_INDEX;
                ((CategoryView) fragment.listView).onArticleUpdate(payload);
            }
            break;
            default: {
                ForyouFragment fragment = this.fragment;
                EnabledEvent event = (EnabledEvent) t;
                int defaultIndex = ForyouFragment.DEFAULT_INDEX;
                // Throws NullPointerException for a null fragment before the event is read.
                Objects.requireNonNull(fragment);
                // An event with enabled true does nothing here.
                if (!event.enabled) {
                    fragment.showReward();
                }
            }
        }
    }
}
