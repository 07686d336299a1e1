/*
 * One entry of the reading history: what was read (an article, a video or an audio, by type 0, 1
 * or 2), its id as the key, and when it was read. The three are stored as embedded columns with
 * the art_, vid_ and audio_ prefixes. checked is the history list's selection state.
 */
package com.fentedex.news.data;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class ListHistory {
    private int type;
    @NonNull
    @PrimaryKey
    private String historyId = "";
    private long readTime;
    @Embedded(prefix = "art_")
    private ListArticle article;
    @Embedded(prefix = "vid_")
    private ListVideo video;
    @Embedded(prefix = "audio_")
    private AudioVO audioVO;
    @Ignore
    public boolean checked;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId == null ? "" : historyId;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public ListArticle getArticle() {
        return article;
    }

    public void setArticle(ListArticle article) {
        this.article = article;
    }

    public ListVideo getVideo() {
        return video;
    }

    public void setVideo(ListVideo video) {
        this.video = video;
    }

    public AudioVO getAudioVO() {
        return audioVO;
    }

    public void setAudioVO(AudioVO audioVO) {
        this.audioVO = audioVO;
    }
}
