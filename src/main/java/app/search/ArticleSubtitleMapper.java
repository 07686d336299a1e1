/*
 * Stamps a fixed subtitle onto search results in a mapping step, in the same way as
 * SearchSubtitleMapper. Modes 0 and 1 both expect a ListArticle and differ only in the labels
 * passed to Intrinsics.checkNotNullParameter, while any other mode expects a SearchTribe. Each branch writes the stored
 * string to subTitle and returns the same object, changed in place.
 */
package app.search;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.search.data.SearchTribe;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class ArticleSubtitleMapper implements Function {
    public final int mode;
    public final String subtitle;

    public ArticleSubtitleMapper(String str, int mode) {
        this.mode = mode;
        this.subtitle = str;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                String strPosts = this.subtitle;
                // An item of another type throws ClassCastException here, before subTitle is
                // touched.
                BaseData baseData = (ListArticle) obj;
                Intrinsics.checkNotNullParameter(strPosts, "$strPosts");
                Intrinsics.checkNotNullParameter(baseData, "baseData");
                baseData.subTitle = strPosts;
                return baseData;
            case 1:
                String strNews = this.subtitle;
                BaseData baseData2 = (ListArticle) obj;
                Intrinsics.checkNotNullParameter(strNews, "$strNews");
                Intrinsics.checkNotNullParameter(baseData2, "baseData");
                baseData2.subTitle = strNews;
                return baseData2;
            default:
                String strTribes = this.subtitle;
                BaseData baseData3 = (SearchTribe) obj;
                Intrinsics.checkNotNullParameter(strTribes, "$strTribes");
                Intrinsics.checkNotNullParameter(baseData3, "baseData");
                baseData3.subTitle = strTribes;
                return baseData3;
        }
    }
}
