/*
 * The tribe picker of the post editor. Typing searches the tribes (debounced, the latest query
 * wins) into search_list, or shows no_matched_result; below it, default_list shows the tribes
 * picked here before, the joined ones and up to ten recommended ones, each under its heading.
 * Picking a tribe returns it to the caller under "RESULT" and records it; back cancels.
 */
package com.news.publication.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.TribesBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.news.publication.adapter.TribeAdapter;
import com.news.publication.adapter.TribeDefaultAdapter;
import com.news.publication.net.ApiService;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.dispatch.ApiFactory;
import app.dispatch6.ConsumerDispatcher;
import app.group.ActivityResultHandler;
import app.group.ClickDispatcher;
import app.group.ResultCallback;
import app.group.TribeLabelMapper;
import app.group.TribeResponseMapper;
import app.listening.callback.MultiActionConsumer;
import app.util9.KeyboardHelper;
import app.util9.PrefsCache;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import core.LiveVersionInfo;

public final class SelectTribeActivity extends BaseAccountAuthenticatorActivity implements TextWatcher {
    private static final io.reactivex.functions.Consumer<Throwable> LOG_ERROR = Throwable::printStackTrace;

    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    public final Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PublishSubject<String> searchSubject = PublishSubject.create();
    /**
     * The query of the search in flight or last made.
     */
    public String keyword;
    public final ArrayList<TribesBean> searchResults = new ArrayList<>();
    /**
     * The default list's rows: a heading (recently picked, joined, for you) with its tribe.
     */
    public final List<LiveVersionInfo<String, TribesBean>> tribeList = new ArrayList<>();

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity_select_tribe);
        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ClickDispatcher(this));

        TribeAdapter searchAdapter = new TribeAdapter(this, null, searchResults);
        ResultCallback searchPick = new ResultCallback(this);
        searchAdapter.itemClickListener = item -> {
            addToHistory((TribesBean) item);
            searchPick.onItemClick(item);
        };
        ((RecyclerView) findCachedView(R.id.search_list)).setAdapter(searchAdapter);
        // An emptied field hides the results at once; a query is searched 600 ms after the last
        // edit, and a newer query drops the older search.
        disposables.add(searchSubject
                .doOnNext(query -> new ConsumerDispatcher(this).accept(query))
                .debounce(600L, TimeUnit.MILLISECONDS)
                .filter(query -> query.length() > 0)
                .switchMap(query -> (Observable<BaseResponse<List<TribesBean>>>) new TribeLabelMapper(this, 0).apply(query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    searchResults.clear();
                    if (response.data != null) {
                        searchResults.addAll(response.data);
                    }
                    searchAdapter.notifyDataSetChanged();
                    boolean none = searchResults.isEmpty();
                    findCachedView(R.id.search_list).setVisibility(none ? View.GONE : View.VISIBLE);
                    findCachedView(R.id.no_matched_result).setVisibility(none ? View.VISIBLE : View.GONE);
                }, LOG_ERROR));
        ((EditText) findCachedView(R.id.et_search)).addTextChangedListener(this);
        KeyboardHelper.showKeyboard((EditText) findCachedView(R.id.et_search));
        ((EditText) findCachedView(R.id.et_search)).requestFocus();

        TribeDefaultAdapter defaultAdapter = new TribeDefaultAdapter(this, null, tribeList);
        ActivityResultHandler defaultPick = new ActivityResultHandler(this);
        defaultAdapter.itemClickListener = item -> {
            addToHistory((TribesBean) ((LiveVersionInfo) item).second);
            defaultPick.onItemClick(item);
        };
        ((RecyclerView) findCachedView(R.id.default_list)).setAdapter(defaultAdapter);
        // The tribes picked before, then the joined and recommended ones from the suggestion.
        MultiActionConsumer showDefaults = new MultiActionConsumer(this, defaultAdapter);
        disposables.add(Observable.fromIterable(loadHistory())
                .map(tribe -> new TribeLabelMapper(this, 1).apply(tribe))
                .toList()
                .subscribe(showDefaults, LOG_ERROR));
        disposables.add(ApiFactory.getService(ApiService.class)
                .suggestion()
                .flatMap(response -> (Observable<Object>) new TribeResponseMapper(this, 0).apply(response))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(showDefaults, LOG_ERROR));
    }

    /**
     * Moves the tribe to the front of the picked-before list (ten at most).
     */
    public final void addToHistory(TribesBean tribe) {
        List<TribesBean> history = loadHistory();
        Iterator<TribesBean> iterator = history.iterator();
        while (iterator.hasNext()) {
            if (Objects.equals(iterator.next().getId(), tribe.getId())) {
                iterator.remove();
                break;
            }
        }
        history.add(0, tribe);
        List<TribesBean> kept = history.size() > 10 ? history.subList(0, 10) : history;
        PrefsCache.getNewsPrefs().edit().putString("tribe_history", new Gson().toJson(kept)).apply();
    }

    public final List<TribesBean> loadHistory() {
        String json = PrefsCache.getNewsPrefs().getString("tribe_history", "");
        List<TribesBean> history = new Gson().fromJson(json, new TypeToken<List<TribesBean>>() {
        }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            searchSubject.onNext(s.toString());
        }
    }
}
