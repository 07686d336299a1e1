/*
 * The presenter of one special-topic tab: an article list over ArticleListRepository, which puts
 * the topic's own article first and then each group's articles under their sub titles. The tab
 * pages through nothing itself; a group's "read more" row opens the group's own list.
 */
package app.specialtopic;

import app.article.repository.ArticleListRepository;

import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.specialtopic.SpecialTopicFragment;

public class SpecialTopicListAdapter extends ArticleListPresenter<ArticleListRepository> {

    public SpecialTopicListAdapter(SpecialTopicFragment view, String specialTopicId, ListArticle article,
                                   String articleId, String topicType) {
        super(view, new ArticleListRepository(specialTopicId, article, articleId, topicType), specialTopicId);
    }
}
