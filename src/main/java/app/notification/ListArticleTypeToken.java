/*
 * Gson type token that captures ListArticle so the type can be read at runtime; the service
 * argument is not kept.
 */
package app.notification;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.notification.KeepAliveService;
import com.google.gson.reflect.TypeToken;

public class ListArticleTypeToken extends TypeToken<ListArticle> {

    public ListArticleTypeToken(KeepAliveService service) {
    }
}
