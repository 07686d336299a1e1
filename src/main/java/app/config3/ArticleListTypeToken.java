/*
 * Captures the generic List<ListArticle> type so Gson can parse article lists.
 */
package app.config3;

import com.fentedex.news.data.ListArticle;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ArticleListTypeToken extends TypeToken<List<ListArticle>> {
}
