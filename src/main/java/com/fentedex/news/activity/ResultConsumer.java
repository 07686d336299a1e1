/*
 * Packs ten stateless callbacks into one Consumer class. The integer given at construction picks
 * the callback, and each public constant is one shared instance per index. The response cases cast
 * the argument to BaseResponse and throw a RuntimeException when bizCode is not 10000, so a stream
 * using them as a side-effect step fails at that point. The Throwable cases only cast their
 * argument and return.
 */
package com.fentedex.news.activity;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.data.MainTabEvent;
import com.fentedex.news.football.fragment.TimelineFragment;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.news.publication.ui.PostTextFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoDialogFragment;
import com.zhihu.matisse.ui.MatisseFragment;

import io.reactivex.functions.Consumer;
import app.gameconfig.GameConfigManager;
import app.push.PushNotificationManager;

public final class ResultConsumer implements Consumer {

    // Selects which of the shared callbacks this instance runs.
    public final int caseIndex;

    public ResultConsumer(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public static final ResultConsumer mainTabHandler = new ResultConsumer(0);
    public static final ResultConsumer startupHandler = new ResultConsumer(1);
    public static final ResultConsumer timelineHandler = new ResultConsumer(2);
    public static final ResultConsumer podcastErrorHandler = new ResultConsumer(3);
    public static final ResultConsumer authorAudioHandler = new ResultConsumer(4);
    public static final ResultConsumer listResponseHandler = new ResultConsumer(5);
    public static final ResultConsumer postTextErrorHandler = new ResultConsumer(6);
    public static final ResultConsumer rxErrorHandler = new ResultConsumer(7);
    public static final ResultConsumer roomInfoErrorHandler = new ResultConsumer(8);
    public static final ResultConsumer matisseErrorHandler = new ResultConsumer(9);

    /**
     * Casts result to the type its case expects, so an argument of the wrong type throws
     * ClassCastException before any check runs. A null argument passes the cast, but the
     * BaseResponse cases then throw NullPointerException when they read bizCode.
     */
    @Override
    public final void accept(Object result) {
        switch (this.caseIndex) {
            case 0:
                MainTabEvent event = (MainTabEvent) result;
                int createCount = MainActivity.createCount;
                return;
            case 1:
                BaseResponse baseResponse = (BaseResponse) result;
                int initialFlag = PushNotificationManager.INITIAL_FLAG;
                // Only a bizCode of exactly 10000 returns normally. For example, 10001 or 0 throws
                // with the message "code err".
                if (baseResponse.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            case 2:
                BaseResponse timelineResponse = (BaseResponse) result;
                int timelineDefault = TimelineFragment.DEFAULT_VALUE;
                if (timelineResponse.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            case 3:
                // The Throwable cases, here and in 6, 7, 8 and default, do no work beyond the
                // cast. Using one as an error callback therefore absorbs the error without
                // rethrowing it.
                Throwable podcastError = (Throwable) result;
                int podcastDefault = PodcastDetailActivity.DEFAULT_VALUE;
                return;
            case 4:
                BaseResponse audioResponse = (BaseResponse) result;
                // Checks run left to right and stop at the first failure: first a wrong code, then
                // null data, then a null audio list from AuthorAudio. Data that is not an
                // AuthorAudio makes the cast throw ClassCastException instead of the "err"
                // exception.
                if (audioResponse.bizCode != 10000 || audioResponse.data == null || ((AuthorAudio) audioResponse.data).getAudios() == null) {
                    throw new RuntimeException("err");
                }
                return;
            case 5:
                BaseResponse listBaseResponse = (BaseResponse) result;
                if (listBaseResponse.bizCode != 10000) {
                    throw new RuntimeException("code err");
                }
                return;
            case 6:
                Throwable postTextError = (Throwable) result;
                int count = PostTextFragment.zero;
                return;
            case 7:
                Throwable gameConfigError = (Throwable) result;
                GameConfigManager gameConfigManager = GameConfigManager.instance;
                return;
            case 8:
                Throwable roomInfoError = (Throwable) result;
                int defaultPos = RoomInfoDialogFragment.DEFAULT_POS;
                return;
            default:
                Throwable matisseError = (Throwable) result;
                int emptyFlag = MatisseFragment.emptyFlag;
                return;
        }
    }
}
