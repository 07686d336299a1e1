/*
 * A TypeToken subclass that captures ArrayList<ListArticle> so Gson can read a stored article list
 * with its element type.
 */
package app.callback3;

import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.data.ListArticle;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArticleListTypeToken extends TypeToken<ArrayList<ListArticle>> {

    public ArticleListTypeToken(ArticleRepository repository) {}
}
