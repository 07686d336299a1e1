package com.fentedex.news.widget;

/**
 * isActionEnabled returns false for every listener it is given.
 */
public final class CommentActionUtils {

    public static boolean isActionEnabled(CommentBottomView.CommentActionListener commentActionListener) {
        return false;
    }
}
