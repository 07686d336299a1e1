/*
 * Wrapper whose equality and hash depend only on article: two holders are equal when their
 * articles are equal or both null, and the hash equals the article's hash, or 0 for null.
 */
package app.newsdetail;

import com.fentedex.news.data.ListArticle;

public class ArticleHolder {
    public ListArticle article;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ArticleHolder.class != obj.getClass()) {
            return false;
        }

        ArticleHolder that = (ArticleHolder) obj;

        return article != null ? article.equals(that.article) : that.article == null;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (article != null ? article.hashCode() : 0);
        return result;
    }
}
