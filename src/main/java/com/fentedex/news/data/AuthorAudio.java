/*
 * One page of a podcast author's episodes and how many episodes the author has in all.
 */
package com.fentedex.news.data;

import java.util.List;

public class AuthorAudio {
    private List<AudioVO> audios;
    private int totalNum;

    public List<AudioVO> getAudios() {
        return audios;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
