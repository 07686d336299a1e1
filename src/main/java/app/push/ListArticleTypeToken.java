/*
 * Gson type token for parsing one ListArticle; the manager argument is ignored.
 */
package app.push;

import com.fentedex.news.data.ListArticle;
import com.google.gson.reflect.TypeToken;

public class ListArticleTypeToken extends TypeToken<ListArticle> {
    public ListArticleTypeToken(PushNotificationManager manager) {
    }
}
