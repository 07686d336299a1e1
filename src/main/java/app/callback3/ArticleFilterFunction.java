/*
 * Gathers a few unrelated callbacks in one class, with shared constants that differ only in kind.
 * Only test depends on kind; then behaves the same for every instance. The main pieces
 * are a validity filter for ListArticle items and a continuation that answers 403.
 */
package app.callback3;

import android.text.TextUtils;

import com.fentedex.news.data.ListArticle;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ArticleFilterFunction implements io.reactivex.functions.Predicate,
        Continuation {

    public static final ArticleFilterFunction ARTICLE_FILTER_ZERO = new ArticleFilterFunction(0);
    public static final ArticleFilterFunction ARTICLE_FILTER_ONE = new ArticleFilterFunction(1);
    public static final ArticleFilterFunction DATA_SOURCE_EIGHT = new ArticleFilterFunction(2);
    public static final ArticleFilterFunction CURSOR_ID_MAPPER = new ArticleFilterFunction(3);
    public static final ArticleFilterFunction ARTICLE_FILTER_FOUR = new ArticleFilterFunction(4);
    public static final ArticleFilterFunction ARTICLE_FILTER_FIVE = new ArticleFilterFunction(5);
    public static final ArticleFilterFunction ARTICLE_FILTER_SIX = new ArticleFilterFunction(6);
    public static final ArticleFilterFunction ARTICLE_FILTER_SEVEN = new ArticleFilterFunction(7);
    public static final ArticleFilterFunction ARTICLE_FILTER_EIGHT = new ArticleFilterFunction(8);
    public static final ArticleFilterFunction ARTICLE_FILTER_NINE = new ArticleFilterFunction(9);
    public static final ArticleFilterFunction ARTICLE_FILTER_TEN = new ArticleFilterFunction(10);
    public static final ArticleFilterFunction ARTICLE_FILTER_ELEVEN = new ArticleFilterFunction(11);
    public static final ArticleFilterFunction ARTICLE_FILTER_TWELVE = new ArticleFilterFunction(12);
    public static final ArticleFilterFunction ARTICLE_FILTER_THIRTEEN = new ArticleFilterFunction(13);
    public static final ArticleFilterFunction ARTICLE_FILTER_FOURTEEN = new ArticleFilterFunction(14);


    public final int kind;

    public ArticleFilterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object folder) {
        boolean a = false;

        // The argument must be a ListArticle. Kind 0 accepts type 20 and kind 1 accepts type -9
        // without further checks; any other type passes only with a non-empty title and id.
        switch (kind) {
            case 0:
                a = ((ListArticle) folder).getType() == 20 ||
                        (
                        !TextUtils.isEmpty(((ListArticle) folder).title)
                                && !TextUtils.isEmpty(((ListArticle) folder).id));
                break;
            case 1:
                a = ((ListArticle) folder).getType() == -9 ||
                        (
                        !TextUtils.isEmpty(((ListArticle) folder).title)
                        && !TextUtils.isEmpty(((ListArticle) folder).id));
                break;
            default:
                Object o = folder;
                ListArticle article = (ListArticle) o;
                // All other kinds check by type: type 8 needs at least 2 follows, type 4 needs
                // more than 2 videos (2 fail, 3 pass), types 0 to 3 and -12 need a title and an
                // id, and any other type passes.
                switch (((ListArticle)o).getType()) {
                    case 8:
                        a = article.follows != null && article.follows.size() >= 2;
                        break;
                    case 4:
                        a = article.videos != null && article.videos.size() > 2;
                        break;
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case -12:
                        a = !TextUtils.isEmpty(article.title)
                                && !TextUtils.isEmpty(article.id);
                        break;
                    default:
                        a = true;
                        break;
                }

                break;
        }
        return a;
    }

    @Override
    public Object then(Task task) {
        // Ignores the task and returns the Integer 403.
        return 403;
    }

}
