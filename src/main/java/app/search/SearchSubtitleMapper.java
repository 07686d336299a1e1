/*
 * Stamps a fixed subtitle onto search results in a mapping step. Mode 0 expects SearchPeople and
 * any other mode SearchTopic. Both branches set the item's subTitle to the stored string and
 * return the same object, changed in place. A result of the other type throws ClassCastException.
 */
package app.search;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.data.SearchTopic;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class SearchSubtitleMapper implements Function {
    public final int mode;
    public final String subtitle;

    public SearchSubtitleMapper(String str, int mode) {
        this.mode = mode;
        this.subtitle = str;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                String strPeople = this.subtitle;
                BaseData baseData = (SearchPeople) obj;
                Intrinsics.checkNotNullParameter(strPeople, "$strPeople");
                Intrinsics.checkNotNullParameter(baseData, "baseData");
                // Every item mapped by one instance gets the identical subtitle string.
                baseData.subTitle = strPeople;
                return baseData;
            default:
                String strTopics = this.subtitle;
                BaseData baseData2 = (SearchTopic) obj;
                Intrinsics.checkNotNullParameter(strTopics, "$strTopics");
                Intrinsics.checkNotNullParameter(baseData2, "baseData");
                baseData2.subTitle = strTopics;
                return baseData2;
        }
    }
}
