/*
 * Lists a podcast author's audio episodes, with the presenter owning the data, count, sort order
 * and total. Constructing the adapter registers it with the presenter through bindAdapter. Each
 * bind first clears the row, then fills the title, sequence number, play count, duration,
 * localized post date and size. It also highlights the episode the player service reports as
 * current and sends an analytics report.
 */
package com.fentedex.news.listening.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.listening.adapter.hodler.PodcastAudioViewHolder;
import com.fentedex.news.listening.contract.PodcastAuthorContract$Presenter;
import com.galviza.britenex.R;

import app.callback3.LayoutInflaterUtils;
import app.country.CountryManager;
import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;
import app.util4.FormatUtils;
import app.util6.ArticleNavigator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PodcastAuthorListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public Fragment fragment;
    public PodcastAuthorContract$Presenter presenter;

    public PodcastAuthorListAdapter(Activity activity, Fragment fragment, PodcastAuthorContract$Presenter presenter) {
        this.activity = activity;
        this.fragment = fragment;
        this.presenter = presenter;
        // Registering here gives the presenter a reference to this adapter, so the presenter
        // argument must not be null.
        presenter.bindAdapter(this);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Always the default type, so every row uses the audio layout.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_podcast_audio, parent, false);
        return new PodcastAudioViewHolder(activity, fragment, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PodcastAudioViewHolder audioViewHolder = (PodcastAudioViewHolder) holder;
        PodcastAuthorContract$Presenter presenter = this.presenter;
        // The texts are blanked first so a recycled row starts empty before the new item is read.
        audioViewHolder.sequenceView.setText("");
        audioViewHolder.titleView.setText("");
        audioViewHolder.playNumView.setText("");
        audioViewHolder.durationView.setText("");
        audioViewHolder.sizeView.setText("'");
        audioViewHolder.listeningIcon.setVisibility(View.INVISIBLE);
        audioViewHolder.itemView.setVisibility(View.VISIBLE);
        // The holder keeps the presenter and its audio item for its own handlers.
        audioViewHolder.presenter = presenter;
        audioViewHolder.audio = presenter.getItem(position);
        audioViewHolder.titleView.setText(audioViewHolder.audio.title);
        // Sort type 1 counts up from 1, and any other sort type counts down from the total. For
        // example, with a total of 20, positions 0 and 4 show 20 and 16, but under sort type 1
        // they show 1 and 5.
        if (presenter.getSortType() == 1) {
            audioViewHolder.sequenceView.setText(String.valueOf(position + 1));
        } else {
            audioViewHolder.sequenceView.setText(String.valueOf(presenter.getTotalNum() - position));
        }
        // The player service may be absent, in which case no row is highlighted.
        PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
        // A match between the current playlist id and this audio id swaps the sequence number for
        // the listening icon and tints the title.
        if (playerControl != null && TextUtils.equals(playerControl.getCurrentPlaylistId(), audioViewHolder.audio.id)) {
            audioViewHolder.listeningIcon.setVisibility(View.VISIBLE);
            audioViewHolder.sequenceView.setVisibility(View.INVISIBLE);
            audioViewHolder.titleView.setTextColor(audioViewHolder.itemView.getContext().getResources().getColor(R.color.watermelon));
        } else {
            audioViewHolder.listeningIcon.setVisibility(View.INVISIBLE);
            audioViewHolder.sequenceView.setVisibility(View.VISIBLE);
            audioViewHolder.titleView.setTextColor(audioViewHolder.itemView.getContext().getResources().getColor(R.color.dark));
        }
        audioViewHolder.playNumView.setText(FormatUtils.formatCountKM(audioViewHolder.audio.viewNum));
        audioViewHolder.durationView.setText(audioViewHolder.audio.duration);

        String timeStr = "";
        try {
            String fmt = audioViewHolder.audio.postTime;
            // postTime holds epoch milliseconds as text; a null or non-numeric value throws, and
            // the date is left empty.
            long timeMillis = Long.parseLong(fmt);
            Date date = new Date(timeMillis);
            // For Arabic, the month name is in Arabic while the day and year use English digits,
            // with the month put in place of the # and an Arabic comma before the year. Other
            // languages get the month name in the app language followed by " dd, yyyy" in US
            // format.
            if("ar".equals(CountryManager.getLanguage3())){
                String month = new SimpleDateFormat("MMM", new Locale("ar")).format(date);
                String day = new SimpleDateFormat("dd # \u060c yyyy", new Locale("en")).format(date).replace("#",month);
                timeStr = day.toString();
            }else {
                SimpleDateFormat sdf1 = new SimpleDateFormat("MMM", new Locale(CountryManager.getLanguage3()));
                SimpleDateFormat sdf2 = new SimpleDateFormat(" dd, yyyy", Locale.US);
                timeStr = sdf1.format(date) + sdf2.format(date);
            }
        }catch (Exception e){
            // an unparsable post time leaves the date empty
        }
        audioViewHolder.createTimeView.setText(timeStr);
        audioViewHolder.sizeView.setText(ArticleNavigator.formatSize(audioViewHolder.audio.audioSize));
        // Sent on every bind, so a row that is bound again is reported again.
        ReportHelper.sendReport(new Report.Builder(), audioViewHolder.audio.id, "6", "01", "podcast_mainpage");
    }

}
