/*
 * Handles long clicks in four modes chosen by the constructor, each of which stores its holder in
 * the untyped holder field. Mode 0 is a debug aid for channel list articles: it requests the
 * recommendation portrait and lets RecommendObserver show it. Modes 1 and 2 forward the long click
 * to the holder's item view. Mode 3 shows a popup with a single copy action over a voice room
 * message bubble.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.LinkViewHolder;
import com.fentedex.news.adapter.holder.MicroBlogFeedBaseViewHolder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.tencent.qcloud.tuicore.component.PopupList;
import com.tencent.qcloud.tuicore.component.action.PopMenuAction;
import com.galviza.func.lantaren.databinding.BubbleItemTextBinding;
import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import app.callback2.SwitchingCallback;
import app.dispatch.ApiFactory;
import app.popup.PopupActionCallback;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public final class LongClickListener implements View.OnLongClickListener {
    /**
     * Mode 3: room message bubble.
     */
    public LongClickListener(RoomMsgBubbleViewHolder holder) {
        this.holder = holder;
        k = 3;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (k) {
            case 0: {
        final BaseViewHolder holder = (BaseViewHolder) this.holder;
        holder.getItemViewType();

        final String refer = holder.getRefer();
        // Every early false leaves the long click unconsumed, so the view's other handling still
        // runs.
        if (!"channel_list".equals(refer)) {
            return false;
        }

        if (!(holder.item instanceof ListArticle)) {
            return false;
        }

        final ListArticle article = (ListArticle) holder.item;
        final String itemId = article.id;
        final String sid = article.sid;

        if (TextUtils.isEmpty(itemId)) {
            return false;
        }

        // Proceeds only when the "recommend_debug" flag in the news preferences is on; it defaults
        // to off.
        final boolean recommendDebugOpen = PrefsCache.getNewsPrefs().getBoolean("recommend_debug", false);
        if (!recommendDebugOpen) {
            return false;
        }

        final ListArticle currentArticle = (ListArticle) holder.item;
        ThreadPoolExecutor executor = ThreadPools.executor;
        // Asks for the portrait of this item and sid; RecommendObserver shows the result later.
        // The method returns true at once, consuming the click before any response arrives.
        ApiFactory.getService(ApiService.class).recommendedPortrait(itemId, sid)
                .compose(ResponseTransformer.instance)
                .subscribe(new RecommendObserver(holder, currentArticle));
        return true;
            }
            case 1:
            LinkViewHolder holder2 = (LinkViewHolder) this.holder;
                // Forwards to the whole item view, so a long press on this child behaves like one
                // on the item; its result is returned.
                return holder2.itemView.performLongClick();
            case 2:MicroBlogFeedBaseViewHolder holder3 = (MicroBlogFeedBaseViewHolder) this.holder;
                return holder3.itemView.performLongClick();
            default: {
                final RoomMsgBubbleViewHolder bubbleHolder = (RoomMsgBubbleViewHolder) this.holder;
                // The menu has one entry, whose click goes to a SwitchingCallback bound to this
                // bubble holder.
                final ArrayList<PopMenuAction> actions = new ArrayList<>();
                final PopMenuAction copyAction = new PopMenuAction();
                copyAction.setActionName(bubbleHolder.context.getString(R.string.copy_action));
                copyAction.setActionClickListener(new SwitchingCallback(bubbleHolder));

                actions.add(copyAction);


                PopupList popupList = new PopupList(bubbleHolder.context);
                // PopupList is given only the names. PopupActionCallback gets the same action
                // list, so a picked index maps back to its action.
                ArrayList<String> actionNames = new ArrayList<>();
                for (PopMenuAction act : actions) {
                    actionNames.add(act.getActionName());
                }
                BubbleItemTextBinding binding = bubbleHolder.binding;
                // The popup is anchored on the bubble's root layout.
                popupList.show(
                        binding.rootLayout,
                        actionNames,
                        new PopupActionCallback(actions, bubbleHolder));

                return true;
            }
        }
    }

    // Selects which kind of holder this listener serves.
    public final int k;
    /**
     * Its real type depends on k: BaseViewHolder, LinkViewHolder, MicroBlogFeedBaseViewHolder or
     * RoomMsgBubbleViewHolder for 0 to 3.
     */
    public final Object holder;
    /**
     * Mode 0: debug portrait for channel list articles.
     */
    public LongClickListener(BaseViewHolder holder) {
        this.holder = holder;
        k=0;
    }
    /**
     * Mode 1: forwards to the link item view.
     */
    public LongClickListener(LinkViewHolder holder) {
        this.holder = holder;k=1;
    }
    /**
     * Mode 2: forwards to the microblog item view.
     */
    public LongClickListener(MicroBlogFeedBaseViewHolder holder) {
        this.holder = holder;k=2;
    }
}
