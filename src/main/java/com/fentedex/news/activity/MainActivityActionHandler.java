/*
 * Consumer for MainActivity with three reactions, chosen by type. Type 0 takes a CountHolder: for
 * counts 1 and 2 it inflates the audio player view from its ViewStub on first use and shows it,
 * binding the player service only for count 2. Type 1 takes a FlagEvent and, when the flag is set
 * and a user is logged in, calls the home fragment's updateMeLogo. Any other type takes an
 * AmbassadorUserPayload and shows the ambassador dialog, fetching the info first when the payload
 * has none.
 */
package com.fentedex.news.activity;

import android.view.ViewStub;

import com.fentedex.news.data.AmbassadorUserInfo;
import com.fentedex.news.dialog.AmbassadorDialog;
import com.fentedex.news.dialog.AmbassadorInfoObserver;
import com.fentedex.news.fragment.BriteNexHomeFragment;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.event.FlagEvent;
import io.reactivex.functions.Consumer;
import app.listening2.CountHolder;
import app.payload.AmbassadorUserPayload;
import app.loader.PlayerServiceConnector;
import io.reactivex.Observable;
import app.storage.ImageLoader;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class MainActivityActionHandler implements Consumer {
    public final int type;

    public final MainActivity activity;

    public MainActivityActionHandler(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                CountHolder countHolder = (CountHolder) obj;
                int createCount = MainActivity.createCount;
                Objects.requireNonNull(mainActivity);
                int count = countHolder.count;
                // Counts other than 1 and 2 are ignored.
                if (count != 1) {
                    if (count != 2) {
                        return;
                    }
                    // A ViewStub can be inflated only once, so the inflated view is kept in
                    // audioPlayerView and reused on later events.
                    if (mainActivity.audioPlayerView == null) {
                        mainActivity.audioPlayerView = (AudioPlayerView) ((ViewStub) mainActivity.findViewById(R.id.listening_audio_player_view)).inflate();
                    }
                    AudioPlayerView audioPlayerView = mainActivity.audioPlayerView;
                    if (audioPlayerView == null) {
                        return;
                    }
                    audioPlayerView.setPlayer(PlayerServiceConnector.getInstance().service);
                    mainActivity.audioPlayerView.show();
                    return;
                }
                // Count 1 shows the view without calling setPlayer, so any earlier binding is left
                // as it was.
                if (mainActivity.audioPlayerView == null) {
                    mainActivity.audioPlayerView = (AudioPlayerView) ((ViewStub) mainActivity.findViewById(R.id.listening_audio_player_view)).inflate();
                }
                mainActivity.audioPlayerView.show();
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                FlagEvent flagEvent = (FlagEvent) obj;
                int createCount2 = MainActivity.createCount;
                Objects.requireNonNull(mainActivity2);
                if (!flagEvent.flag) {
                    return;
                }
                if (!ImageLoader.isLoggedIn()) {
                    return;
                }
                BriteNexHomeFragment briteNexHomeFragment = mainActivity2.briteNexHomeFragment;
                if (briteNexHomeFragment == null) {
                    return;
                }
                briteNexHomeFragment.updateMeLogo();
                return;
            default:
                MainActivity mainActivity3 = this.activity;
                AmbassadorUserPayload ambassadorUserPayload = (AmbassadorUserPayload) obj;
                int createCount3 = MainActivity.createCount;
                Objects.requireNonNull(mainActivity3);
                String str = ambassadorUserPayload.accountId;
                AmbassadorUserInfo ambassadorUserInfo = ambassadorUserPayload.userInfo;
                AmbassadorDialog.Companion companion = AmbassadorDialog.Companion;
                // Without user info, a default AmbassadorUserInfo is built and the ambassador is
                // requested by account id through ApiService. AmbassadorInfoObserver receives the
                // response along with the activity and the default info.
                if (ambassadorUserInfo == null) {
                    AmbassadorUserInfo ambassadorUserInfo2 = new AmbassadorUserInfo("https://cdn.example/crawler/image/d34e513c8f5fb7fc4092a834bf47cf8b.png", "SampleAmbassador", "00000000000000puid000000000", 0);
                    Observable ambassadorByCode = ((ApiService) ApiFactory.getService(ApiService.class)).getAmbassadorByCode(str);
                    ThreadPoolExecutor threadPoolExecutor = ThreadPools.executor;
                    ambassadorByCode.compose(ResponseTransformer.transformer).subscribe(new AmbassadorInfoObserver(mainActivity3, mainActivity3, ambassadorUserInfo2));
                    return;
                }
                // When the payload carries user info, the dialog is shown at once with no network
                // call.
                companion.show(mainActivity3, mainActivity3, ambassadorUserInfo);
                return;
        }
    }
}
