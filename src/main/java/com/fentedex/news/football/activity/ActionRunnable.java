/*
 * A single Runnable type that carries seven unrelated deferred actions. Each constructor overload
 * fixes mode from the type of its target and stores one int value. run casts target back to that
 * type and dispatches on mode. Where and when an instance is posted is up to the code that creates
 * it.
 */
package com.fentedex.news.football.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.template.TemplateAction;
import app.template.TemplateListPresenter;
import app.template.TemplateLitePresenter;
import app.util4.FormatUtils;

import com.fentedex.news.databinding.MoreActivityTribeHomePageBinding;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.video.ui.BaseVideoListFragment;
import com.google.android.exoplayer2.w_2;
import com.google.android.material.tabs.TabLayout;
import com.galviza.britenex.R;

public final class ActionRunnable implements Runnable {
    public final int mode;
    /**
     * This is set only by the constructors, together with mode, so the cast in run always matches
     * the stored object.
     */
    public final Object target;
    public final int value;

    @Override
    public final void run() {
        // Only modes 5 and 6 use this action.
        TemplateAction action = TemplateAction.DOWNLOAD_TEMPLATE;
        switch(this.mode) {
            case 0:
                MatchListActivity matchListActivity = (MatchListActivity)this.target;
                int count = this.value;
                // Tab index 1 gets the count label. A positive count goes through formatIntK into
                // subscribed_num, while 0 or a negative count shows the plain subscribed label.
                TabLayout.Tab tab = matchListActivity.tabLayout.getTabAt(1);

                if(count > 0) {
                    tab.setText(matchListActivity.getString(R.string.subscribed_num, FormatUtils.formatIntK(count)));
                } else {
                    tab.setText(matchListActivity.getString(R.string.subscribed));
                }

                return;
            case 1:
                AudioPlayerService.PlayerBinder binder = (AudioPlayerService.PlayerBinder)this.target;
                int index = this.value;
                // If the shared player is null, nothing happens. Otherwise the playlist is handed
                // to it before any seek.
                w_2 player = AudioPlayerService.PlayerBinder.sharedPlayer;
                if(player != null) {
                    player.S(binder.playlist, true);
                    // Example: index 3 is below playlist.getSize() and pendingSeekPosition is -1,
                    // so the call is seekToPosition(3, 0). An index that is not below getSize()
                    // starts at item 0, position 0.
                    if(index < binder.playlist.getSize()) {
                        long seekPosition = binder.pendingSeekPosition;
                        if(seekPosition >= 0L) {
                            binder.seekToPosition(index, seekPosition);
                        } else {
                            binder.seekToPosition(index, 0L);
                        }
                    } else {
                        binder.seekToPosition(0, 0L);
                    }

                    AudioPlayerService.PlayerBinder.sharedPlayer.n(true);
                }

                return;
            case 2:
                TribeHomePageActivity tiv = (TribeHomePageActivity)this.target;
                int topHeight = this.value;
                // Adds value to the header's current minimum height. For example, 200 plus 48
                // gives 248. Running it twice adds the value twice.
                MoreActivityTribeHomePageBinding binding = tiv.binding;
                ViewGroup vp = binding.headerTribe.headerLayout;
                int lastH = vp.getMinimumHeight();
                vp.setMinimumHeight(lastH + topHeight);
                return;
            case 3:
                BaseVideoListFragment fragment = (BaseVideoListFragment)this.target;
                int i = this.value;
                // Passes the payload "play" so the adapter can do a partial rebind of item i. A
                // null adapter makes this a no-op.
                RecyclerView.Adapter adapter = fragment.adapter;
                if(adapter != null) {
                    adapter.notifyItemChanged(i, "play");
                }

                return;
            case 4:
                com.google.android.exoplayer2.c_2.a_2 focusListener = (com.google.android.exoplayer2.c_2.a_2)this.target;
                int focusChange = this.value;
                com.google.android.exoplayer2.c_2 focusManager = focusListener.this$0;
                // Branch trace: -1 calls b(-1) then a(), and 1 calls c(1) then b(1). -2 calls b(0)
                // then c(2). -3 does the same as -2 only when d is non-null and d.a is 1;
                // otherwise it calls c(3) and returns. Any other value does nothing.
                if(focusChange != -3 && focusChange != -2) {
                    if(focusChange != -1) {
                        if(focusChange == 1) {
                            focusManager.c(1);
                            focusManager.b(1);
                        }
                    } else {
                        focusManager.b(-1);
                        focusManager.a();
                    }
                } else {
                    boolean isSpeech;
                    if(focusChange != -2) {
                        v9.e_2 attributes = focusManager.d;
                        if(attributes != null && attributes.a == 1) {
                            isSpeech = true;
                        } else {
                            isSpeech = false;
                        }

                        if(!isSpeech) {
                            focusManager.c(3);
                            return;
                        }
                    }

                    focusManager.b(0);
                    focusManager.c(2);
                }

                return;
            case 5:
                TemplateListPresenter listPresenter = (TemplateListPresenter)this.target;
                int listPosition = this.value;
                // Modes 5 and 6 run the same download action at the position held in value, on the
                // list or lite presenter's view.
                listPresenter.view.performAction(listPosition, action);
                return;
            default:
                // The default branch is reached only by mode 6, since the constructors set mode to
                // 0 through 6 and nothing else.
                TemplateLitePresenter litePresenter = (TemplateLitePresenter)this.target;
                int litePosition = this.value;
                litePresenter.view.performAction(litePosition, action);
        }
    }

    /**
     * Depending on mode, value holds a count, a playlist index, a height delta, an item position,
     * a focus code or a list position.
     */
    public ActionRunnable(MatchListActivity target, int value1) {
        super();
        this.mode = 0;
        this.target = target;
        this.value = value1;
    }

    public ActionRunnable(AudioPlayerService.PlayerBinder target, int value1) {
        super();
        this.mode = 1;
        this.target = target;
        this.value = value1;
    }

    public ActionRunnable(TribeHomePageActivity target, int value1) {
        super();
        this.mode = 2;
        this.target = target;
        this.value = value1;
    }

    public ActionRunnable(BaseVideoListFragment target, int value1) {
        super();
        this.mode = 3;
        this.target = target;
        this.value = value1;
    }

    public ActionRunnable(com.google.android.exoplayer2.c_2.a_2 target, int value1) {
        super();
        this.mode = 4;
        this.target = target;
        this.value = value1;
    }

    public ActionRunnable(TemplateListPresenter target, int value1) {
        super();
        this.mode = 5;
        this.target = target;
        this.value = value1;
    }

    public ActionRunnable(TemplateLitePresenter target, int value1) {
        super();
        this.mode = 6;
        this.target = target;
        this.value = value1;
    }
}
