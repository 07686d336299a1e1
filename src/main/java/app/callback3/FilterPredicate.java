/*
 * A Predicate that drops articles already present in a repository's dataList, so an incoming page
 * does not repeat entries already shown. Each constructor stores the repository and the
 * includeRead flag. kind only records which constructor was used, because both branches of test
 * apply the same rule.
 */
package app.callback3;

import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.FollowArticleRepository;
import com.fentedex.news.data.ListArticle;
import io.reactivex.functions.Predicate;

import java.util.Objects;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object owner;
    public final boolean includeRead;

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 0: {
                ArticleRepository repository = (ArticleRepository) owner;
                boolean flag = includeRead;
                ListArticle article = (ListArticle) object;
                Objects.requireNonNull(repository);
                // An article is rejected only when includeRead is false, its type is not -4 and
                // dataList already contains it by equals. With includeRead true every article
                // passes, and type -4 articles always pass.
                if (!flag && article.getType() != -4 && repository.dataList.contains(article)) {
                    return false;
                }
                return true;
            }
        }
        // Reached for kind 1. Only the FollowArticleRepository constructor sets that kind, so this
        // cast always matches.
        ArticleRepository repository = (FollowArticleRepository) owner;
        boolean flag = includeRead;
        ListArticle article = (ListArticle) object;
        int typeNone = FollowArticleRepository.TYPE_NONE;
        Objects.requireNonNull(repository);
        if (!flag && article.getType() != -4 && repository.dataList.contains(article)) {
            return false;
        }
        return true;
    }

    public FilterPredicate(ArticleRepository repository, boolean bl) {
        this.kind = 0;
        this.owner = repository;
        this.includeRead = bl;
    }

    public FilterPredicate(FollowArticleRepository repository, boolean bl) {
        this.kind = 1;
        this.owner = repository;
        this.includeRead = bl;
    }
}
