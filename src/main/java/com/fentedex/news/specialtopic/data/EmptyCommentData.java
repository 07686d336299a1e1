/*
 * The "be the first to comment" row shown under an article without comments; a tap signs the user
 * in.
 */
package com.fentedex.news.specialtopic.data;

import com.fentedex.news.data.BaseData;

public class EmptyCommentData extends BaseData {

    @Override
    public int getType() {
        return -20;
    }
}
