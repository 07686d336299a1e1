/*
 * Turns search responses into the lists a SearchViewModel shows, with the type given at
 * construction choosing the branch. Type 0 rebuilds the view model's hot-search list and notifies
 * it. Every other type builds the auto-complete result list, inserts a keyword row, posts the list
 * to searchResults and sets resultsLoaded. Both branches write into the shared view model, so
 * keyword and textForPosition must already hold the values for the search being answered.
 */
package app.dispatch2;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.search.data.HotSearch;
import com.fentedex.news.search.data.HotSearchTitle;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.data.SearchData;
import com.fentedex.news.search.data.SearchResultTextFor;
import com.fentedex.news.search.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import collections.CollectionUtils2;

public final class SearchResultConsumer implements Consumer {

    public final int type;

    public final SearchViewModel viewModel;

    public SearchResultConsumer(SearchViewModel searchViewModel, int type) {
        this.type = type;
        this.viewModel = searchViewModel;
    }

    // Type 0 handles the hot search response, any other type the auto-complete response.
    @Override
    public final void accept(Object obj) {
        // Only the auto-complete branch reads this flag; it stays true when the response carried
        // no list or an empty one.
        boolean empty = true;
        switch (this.type) {
            case 0:
                SearchViewModel searchViewModel = this.viewModel;
                BaseResponse baseResponse = (BaseResponse) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                Collection collection = (Collection) baseResponse.data;
                // A null or empty hot-search payload leaves the previous list and its header in
                // place and sends no notification.
                if (!(collection == null || collection.isEmpty())) {
                        // Clearing first and then adding the HotSearchTitle keeps exactly one
                        // header at index 0, ahead of the entries.
                        searchViewModel.hotSearchList.clear();
                        searchViewModel.hotSearchList.add(new HotSearchTitle());
                        Object responseData = baseResponse.data;
                        Intrinsics.checkNotNullExpressionValue(responseData, "it.data");
                        Iterable iterable = (Iterable) responseData;
                        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            HotSearch hotSearch = (HotSearch) iterator.next();
                            // Hot searches are reshaped into auto-complete rows so both kinds can
                            // share one list; only id, name and type 11 are filled, and the id is
                            // simply the search name.
                            SearchAutoComplete searchAutoComplete = new SearchAutoComplete();
                            searchAutoComplete.setId(hotSearch.name);
                            searchAutoComplete.setName(hotSearch.name);
                            searchAutoComplete.setType(11);
                            arrayList.add(searchAutoComplete);
                        }
                        searchViewModel.hotSearchList.addAll(arrayList);
                        searchViewModel.notifyHotSearchChanged();
                    return;
                }
                return;
            default:
                SearchViewModel searchViewModel2 = this.viewModel;
                BaseResponse baseResponse2 = (BaseResponse) obj;
                Intrinsics.checkNotNullParameter(searchViewModel2, "this$0");
                // Any business code other than 10000 drops the response without posting anything,
                // so resultsLoaded keeps its earlier value.
                if (baseResponse2.bizCode != 10000) {
                    return;
                }
                ArrayList<SearchData> arrayList2 = new ArrayList<>();
                List<SearchAutoComplete> list = (List) baseResponse2.data;

                ArrayList converted = list != null ? new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10)) : null;
                if (converted != null) {
                    for(SearchAutoComplete data : list) {
                        // Type-2 entries get a leading '#' on the response objects themselves, so
                        // a name 'goal' becomes '#goal'.
                        if (data.getType() == 2) {
                            data.setName(Intrinsics.stringPlus("#", data.getName()));
                        }
                        converted.add(data);
                    }
                }

                if (converted != null && !converted.isEmpty()) {
                    empty = false;
                }
                if (!empty) {
                    arrayList2.addAll(converted);
                }

                // The keyword row goes at textForPosition when that lies in 0..size, else at the
                // end: with three results, position 1 makes it the second row, while 5 or -1
                // appends it as the fourth. A response with no data still posts a list holding
                // just this row.
                if (searchViewModel2.textForPosition > arrayList2.size() || searchViewModel2.textForPosition < 0) {
                    arrayList2.add(new SearchResultTextFor(searchViewModel2.keyword));
                } else {
                    arrayList2.add((int) searchViewModel2.textForPosition, new SearchResultTextFor(searchViewModel2.keyword));
                }

                searchViewModel2.searchResults.postValue(arrayList2);
                searchViewModel2.resultsLoaded = true;
                return;
        }
    }
}
