/*
 * Holds the views of a podcast audio row and handles its two kinds of tap. A tap on the row opens
 * PodcastDetailActivity for the audio. A tap on the download button reports the click and then
 * starts login through AccountHelper. Both handlers read the public audio and presenter fields
 * rather than the argument passed to bindData.
 */
package com.fentedex.news.listening.adapter.hodler;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.contract.PodcastAuthorContract$Presenter;
import com.galviza.britenex.R;

import t1.AccountCallback;

/**
 * @desc ViewHolder for AudioVO Card
 **/
public class PodcastAudioViewHolder
        extends ListenBaseViewHolder
        implements View.OnClickListener {

    public static final int VIEW_TYPE = 0;

    public TextView sequenceView;
    public TextView titleView;
    public TextView playNumView;
    public TextView durationView;
    public TextView sizeView;
    public AppCompatImageView listeningIcon;

    public View downloadButton;
    public TextView createTimeView;

    public AudioVO audio;
    public PodcastAuthorContract$Presenter presenter;

    public PodcastAudioViewHolder(@NonNull Activity activity,
                                  @NonNull Fragment fragment,
                                  @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(View view) {
        sequenceView = view.findViewById(R.id.tv_sq);
        titleView = view.findViewById(R.id.tv_title);
        playNumView = view.findViewById(R.id.tv_play_num);
        durationView = view.findViewById(R.id.tv_duration);
        sizeView = view.findViewById(R.id.tv_size);

        listeningIcon = view.findViewById(R.id.iv_listening);
        AppCompatImageView playIcon = view.findViewById(R.id.iv_play);
        downloadButton = view.findViewById(R.id.btn_download);
        createTimeView = view.findViewById(R.id.tv_create_time);

        // The whole row and the download button share one listener, and onClick tells them apart
        // by view id.
        view.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
    }

    @Override
    public void bindData(BaseData baseData) {

    }

    @Override
    public void onClick(View v) {
        // While no audio is set, taps do nothing.
        if (audio == null) {
            return;
        }
        // Any id other than the download button means the row itself was tapped, which opens the
        // detail page with the presenter's current sort type and reports action "10".
        if (v.getId() != R.id.btn_download) {
            PodcastDetailActivity.startWithSortType(activity, audio.id, presenter.getSortType());

            // report
            ReportHelper.sendReport(new Report.Builder(),
                    audio.id,
                    "6",
                    "10",
                    "podcast_mainpage");
        } else {
            // report
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(audio.id)
                    .sourceType("6")
                    .action("button_click")
                    .refer("podcast_mainpage_download")
                    .actionParam(AccountHelper.getInstance().getAccount() == null ? null : "login")
                    .build());

            // The download click is reported first, with actionParam set to "login" when an
            // account is already present and to null otherwise. Login is then started from the
            // fragment's activity with a callback built from this holder.
            AccountHelper.getInstance().login(fragment.getActivity(), new AccountCallback(this));
        }
    }
}
