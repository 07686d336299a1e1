/*
 * ArticleRepository subtype that only passes a name to its superclass.
 */
package app.news.item;

import com.fentedex.news.adapter.ArticleRepository;

public class NamedItemAdapter extends ArticleRepository {
    public NamedItemAdapter(String name) {
        super(name);
    }
}
