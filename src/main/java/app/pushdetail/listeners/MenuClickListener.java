/*
 * Handles clicks for several menu entries through one listener class, choosing the behaviour from
 * the kind code set at construction. The six shared static instances cover kinds 0 to 5, so a view
 * can take one of them directly instead of creating a new listener. Kind 0 posts an event on the
 * shared bus, kind 3 opens the mall screen and reports the click, and the other kinds only read a
 * static field of another class.
 */
package app.pushdetail.listeners;

import android.view.View;

import com.fentedex.news.newsdetail.push.PushNewsDetailAdapter;
import com.news.publication.ui.PostWithTribeActivity;
import com.news.publication.ui.SelectUserActivity;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;
import com.galviza.game.WebTestActivity;

import app.util5.ClickUtils;

import app.newsdetail.comments.CommentListBase;

import app.util9.EventBus;

import router.Router;

public final class MenuClickListener implements View.OnClickListener {
    public static final MenuClickListener pushEvent = new MenuClickListener(0);
    public static final MenuClickListener tribeLink = new MenuClickListener(1);
    public static final MenuClickListener selectUser = new MenuClickListener(2);
    public static final MenuClickListener mallEntry = new MenuClickListener(3);
    public static final MenuClickListener valriLor = new MenuClickListener(4);
    public static final MenuClickListener webTest = new MenuClickListener(5);

    /**
     * Fixed at construction; 5 and any value outside 0 to 4 fall to the default branch.
     */
    public final int kind;

    public MenuClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    EventBus bus = EventBus.Holder.INSTANCE;
                    CommentListBase event = new CommentListBase();
                    // A fresh CommentListBase is emitted on each click, so every subscriber to the
                    // bus subject is notified once per tap.
                    bus.subject.onNext(event);
                    return;
                }
            case 1:
                {
                    // Only the static field is read; the click does nothing else.
                    int state = PostWithTribeActivity.state;
                    return;
                }
            case 2:
                {
                    return;
                }
            case 3:
                // Debounces repeated taps: a click judged too fast ends here, before either the
                // navigation or the report runs.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Navigation starts before the report is sent; the "from" extra marks the entry as
                // coming from "me".
                Router.getInstance().build("/mall_func/MallActivity")
                        .withString("from", "me")
                        .navigation();
                // Every field other than the event name is sent as an empty string.
                new ReportBuilder()
                        .eventName("me_mall_click")
                        .itemId("")
                        .refer("")
                        .actionParam("")
                        .label("")
                        .extra("")
                        .extra1("")
                        .extra2("")
                        .extra3("")
                        .send();
                return;
            case 4:
                {
                    return;
                }
            default:
                {
                    return;
                }
        }
    }
}
