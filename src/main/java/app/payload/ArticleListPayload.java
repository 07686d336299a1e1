/*
 * Payload wrapping one ListArticle, which is given to the constructor unchanged.
 */
package app.payload;

import com.fentedex.news.data.ListArticle;

import app.event.MessageBuilder;

public class ArticleListPayload extends MessageBuilder {
    public ListArticle articles;

    public ArticleListPayload(ListArticle articles){
        this.articles = articles;
    }
}
