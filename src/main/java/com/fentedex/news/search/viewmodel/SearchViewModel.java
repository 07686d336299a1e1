/*
 * State of the search input screen. With an empty query the list shows the pre-filled entry
 * (currentSearchData), the search history (recent words under their title, then recently opened
 * people) and the hot searches that the screen loads into hotSearchList. Each typed query goes
 * through queryPublisher: after a short pause the auto-complete service is asked, and
 * SearchResultConsumer posts its answer to searchResults, which result then shows instead.
 */
package com.fentedex.news.search.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentedex.news.search.data.RecentSearchPeople;
import com.fentedex.news.search.data.RecentSearchTitle;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.data.SearchData;
import com.fentedex.news.search.net.SearchApiService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dispatch.ApiFactory;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.SearchResultConsumer;
import app.search.history.HistoryClearedEvent;
import app.search.history.HistoryUtils;
import app.util9.EventBus;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public final class SearchViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The hot search header and words, filled by SearchResultConsumer from the hot list answer.
     */
    public final ArrayList<SearchData> hotSearchList = new ArrayList<>();
    public final ArrayList<SearchData> historyList = new ArrayList<>();
    public final MutableLiveData<List<SearchData>> searchResults = new MutableLiveData<>();
    public final MutableLiveData<List<SearchData>> defaultList = new MutableLiveData<>();
    /**
     * What the list shows: the auto-complete answer while suggestions are shown, else the default
     * list.
     */
    public final MediatorLiveData<List<SearchData>> result = new MediatorLiveData<>();
    public final PublishSubject<String> queryPublisher = PublishSubject.create();
    public SearchAutoComplete currentSearchData;
    /**
     * The query that the auto-complete answer being posted was asked for.
     */
    public String keyword = "";
    /**
     * Where the "search for keyword" row goes among the suggestions.
     */
    public int textForPosition;
    public boolean resultsLoaded;
    public boolean showingSuggestions;
    private volatile int resetCount;

    public SearchViewModel() {
        result.addSource(defaultList, list -> {
            if (!showingSuggestions) {
                result.setValue(list);
            }
        });
        result.addSource(searchResults, list -> {
            if (showingSuggestions && list != null) {
                result.setValue(list);
            }
        });
        disposables.add(queryPublisher.map(query -> new Pair<>(query, resetCount))
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(pair -> pair.first.trim().length() > 0)
                .switchMap(pair -> {
                    String query = pair.first;
                    synchronized (this) {
                        if (pair.second != resetCount) {
                            return Observable.<SearchData>empty();
                        }
                        keyword = query;
                        showingSuggestions = true;
                    }
                    return Observable.wrap(ApiFactory.getService(SearchApiService.class).search(query))
                            .subscribeOn(Schedulers.io())
                            .onErrorResumeNext(Observable.empty());
                })
                .subscribe(new SearchResultConsumer(this, 1), Functions.emptyConsumer()));
        // Adding or clearing history posts a HistoryClearedEvent; the history rows are built again.
        disposables.add(EventBus.Holder.INSTANCE.observe(HistoryClearedEvent.class)
                .subscribe(new CallbackDispatcher(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE));
    }

    /**
     * Reads the stored history into historyList and shows the default list again.
     */
    public void loadHistory() {
        historyList.clear();
        List<SearchAutoComplete> texts = HistoryUtils.INSTANCE.getTextHistory();
        List<SearchAutoComplete> people = HistoryUtils.INSTANCE.getPeopleHistory();
        if (!texts.isEmpty() || !people.isEmpty()) {
            historyList.add(new RecentSearchTitle());
        }
        historyList.addAll(texts);
        if (!people.isEmpty()) {
            historyList.add(new RecentSearchPeople(people));
        }
        postDefaultList();
    }

    public void notifyHotSearchChanged() {
        postDefaultList();
    }

    /**
     * Leaves the suggestions: the last auto-complete answer is dropped and the default list shows.
     */
    public void reset() {
        resultsLoaded = false;
        synchronized (this) {
            resetCount++;
            showingSuggestions = false;
        }
        searchResults.postValue(null);
        postDefaultList();
    }

    public void postDefaultList() {
        ArrayList<SearchData> list = new ArrayList<>();
        if (currentSearchData != null) {
            list.add(currentSearchData);
        }
        list.addAll(historyList);
        list.addAll(hotSearchList);
        defaultList.postValue(list);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
