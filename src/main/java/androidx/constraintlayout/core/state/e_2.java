/*
 * The article lists' validity filter (ArticleFilterFunction's rule: follow and video blocks need
 * enough items, plain articles a title and an id) for the offline fallback of the for-you feed (c)
 * and the headline list (d).
 */
package androidx.constraintlayout.core.state;

import app.callback3.ArticleFilterFunction;

public final class e_2 {
    public static final ArticleFilterFunction c = ArticleFilterFunction.ARTICLE_FILTER_FOUR;
    public static final ArticleFilterFunction d = ArticleFilterFunction.ARTICLE_FILTER_FIVE;

    private e_2() {
    }
}
