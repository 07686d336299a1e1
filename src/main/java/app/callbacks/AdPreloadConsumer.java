/*
 * Handles list articles of type -4 and ignores all other types. It collects the first two ad slots
 * and sets the article id from their advertising ids. It then asks AdManager to request the ads if
 * needed, passing each slot's type and id with one shared position.
 */
package app.callbacks;

import com.fentedex.news.data.ListArticle;

import java.util.List;

import ads2.AdManager;
import kotlin.jvm.internal.Intrinsics;
import qs.o_2;

public final class AdPreloadConsumer implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object object) {
        ListArticle listArticle = (ListArticle) object;
        
        Intrinsics.checkNotNullParameter(listArticle, "listArticle");
        if (listArticle.getType() != -4) {
            return;
        }

        List<ListArticle.Ad> listAdInfo = listArticle.ads;
        ListArticle.Ad ad = listAdInfo == null ? null : o_2.K(listAdInfo, 0);
        ListArticle.Ad ad2 = listAdInfo == null ? null : o_2.K(listAdInfo, 1);
        // The article's id is overwritten with this derived value before it is passed to the
        // manager.
        String preLoadId = Intrinsics.stringPlus(ad == null ? null : ad.advertisingId, ad2 == null ? null : ad2.advertisingId);
        boolean firstPositionEmpty = false;
        String position;

        String firstPosition = ad == null ? null : ad.position;
        if (firstPosition == null || firstPosition.length() == 0) {
            firstPositionEmpty = true;
        }

        // the second ad's position is used when the first has none
        if (firstPositionEmpty) {
            // For example, a first position of "" and a second of "top" give "top"; when both
            // slots are missing the position is null.
            position = ad2 == null ? null : ad2.position;
        } else {
            position = ad == null ? null : ad.position;
        }

        listArticle.id = preLoadId;
        Intrinsics.stringPlus("AdFunction accept preLoad id=", preLoadId);

        AdManager manager = AdManager.companion.getOrCreate();

        String id2 = listArticle.id;
        Intrinsics.checkNotNullExpressionValue(id2, "listArticle.id");
        // An absent slot passes a null type and a null id, so the manager receives nulls for it.
        Integer type1 = ad == null ? null : Integer.valueOf(ad.type);
        String adId1 = ad == null ? null : ad.advertisingId;
        Integer type2 = ad2 == null ? null : Integer.valueOf(ad2.type);
        String adId2 = ad2 == null ? null : ad2.advertisingId;

        manager.requestAdIfNeeded(id2, type1, adId1, type2, adId2, position);
    }

}
