/*
 * The "be the first to comment" row shown under an article without comments; a tap signs the user
 * in and opens the comment input for listArticle.
 */
package com.fentedex.news.specialtopic.data;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;

public class EmptyCommentData extends BaseData {
    public ListArticle listArticle;

    @Override
    public int getType() {
        return -20;
    }
}
