/*
 * The hashtag picker of the post editor. Typing searches the topics (debounced, the latest query
 * wins) into search_list; below it, default_list shows the recently used hashtags and the
 * trending ones, three trending rows at first and more behind see_more. Picking a row returns it
 * to the caller as a Topic under "RESULT" and records it as recently used; back cancels.
 */
package com.news.publication.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.football.model.ItemMapper;
import com.fentedex.news.widget.ViewClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.news.publication.adapter.HashtagAdapter;
import com.news.publication.adapter.HashtagDefaultAdapter;
import com.news.publication.data.SearchResult;
import com.news.publication.data.Topic;
import com.news.publication.net.ApiService;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.core2.AppConfig;
import app.country.CountryManager;
import app.dispatch.ApiFactory;
import app.group.HashtagLabelMapper;
import app.group.HashtagSearchConsumer;
import app.group.HashtagSelectCallback;
import app.listening.callback.MultiActionConsumer;
import app.util9.KeyboardHelper;
import app.util9.PrefsCache;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import core.LiveVersionInfo;

public final class SelectHashtagActivity extends BaseAccountAuthenticatorActivity implements TextWatcher {
    private static final io.reactivex.functions.Consumer<Throwable> LOG_ERROR = Throwable::printStackTrace;

    public static final int DEFAULT_VALUE = 0;
    public static final int $stable = 0;

    public final Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Every edit of the search field, whole text each time.
     */
    public final PublishSubject<String> searchSubject = PublishSubject.create();
    /**
     * The query of the search in flight or last made.
     */
    public String keyword;
    public final ArrayList<SearchResult> searchResults = new ArrayList<>();
    /**
     * The default list's rows: a section heading (recently used, trending) with its hashtag.
     */
    public final List<LiveVersionInfo<String, FollowLabelData>> hashtags = new ArrayList<>();

    /**
     * Opens the picker from a fragment; the pick comes back to its onActivityResult under
     * requestCode.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        if (fragment.getContext() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), SelectHashtagActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivityForResult(intent, requestCode);
    }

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
        setContentView(R.layout.post_activity_select_hashtag);
        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ViewClickListener(this));

        HashtagAdapter searchAdapter = new HashtagAdapter(this, null, searchResults);
        searchAdapter.itemClickListener = item -> returnTopic(new Topic(null, ((SearchResult) item).tag));
        ((RecyclerView) findCachedView(R.id.search_list)).setAdapter(searchAdapter);
        // An emptied field clears the results at once; a query is searched 600 ms after the last
        // edit, and a newer query drops the older search.
        disposables.add(searchSubject
                .doOnNext(query -> new HashtagSearchConsumer(this, 0).accept(query))
                .debounce(600L, TimeUnit.MILLISECONDS)
                .filter(query -> query.length() > 0)
                .switchMap(query -> (Observable<BaseResponse<List<SearchResult>>>) new ItemMapper(this).apply(query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    searchResults.clear();
                    if (response.data != null) {
                        searchResults.addAll(response.data);
                    }
                    searchAdapter.notifyDataSetChanged();
                    ((RecyclerView) findCachedView(R.id.search_list)).setVisibility(searchResults.isEmpty() ? View.GONE : View.VISIBLE);
                }, LOG_ERROR));
        ((EditText) findCachedView(R.id.et_search)).addTextChangedListener(this);
        KeyboardHelper.showKeyboard((EditText) findCachedView(R.id.et_search));
        ((EditText) findCachedView(R.id.et_search)).requestFocus();

        HashtagDefaultAdapter defaultAdapter = new HashtagDefaultAdapter(this, null, hashtags);
        defaultAdapter.itemClickListener = new HashtagSelectCallback(this, 0);
        ((RecyclerView) findCachedView(R.id.default_list)).setAdapter(defaultAdapter);
        // Recently used first, then the trending hashtags once they arrive.
        disposables.add(Observable.fromIterable(loadHistory())
                .map(label -> new HashtagLabelMapper(this, 0).apply(label))
                .toList()
                .subscribe(list -> {
                    hashtags.addAll(0, (List) list);
                    defaultAdapter.notifyDataSetChanged();
                }, LOG_ERROR));
        disposables.add(ApiFactory.getService(ApiService.class)
                .popularFollows(null, null, 15)
                .flatMapIterable(response -> response.data == null ? new ArrayList<FollowLabelData>() : response.data)
                .map(label -> new HashtagLabelMapper(this, 1).apply(label))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiActionConsumer(this, defaultAdapter), LOG_ERROR));
    }

    /**
     * Hands the topic back to the caller and closes.
     */
    public final void returnTopic(Topic topic) {
        Intent intent = getIntent();
        intent.putExtra("RESULT", topic);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Moves the hashtag to the front of this language's recently used list, which keeps
     * AppConfig.PAGE_SIZE entries at most (the editor shows the same list).
     */
    public final void addToHistory(FollowLabelData label) {
        List<FollowLabelData> history = loadHistory();
        Iterator<FollowLabelData> iterator = history.iterator();
        while (iterator.hasNext()) {
            if (Objects.equals(iterator.next().id, label.id)) {
                iterator.remove();
                break;
            }
        }
        history.add(0, label);
        int max = (int) AppConfig.PAGE_SIZE;
        List<FollowLabelData> kept = history.size() > max ? history.subList(0, max) : history;
        PrefsCache.getNewsPrefs().edit().putString(historyKey(), new Gson().toJson(kept)).apply();
    }

    public final List<FollowLabelData> loadHistory() {
        String json = PrefsCache.getNewsPrefs().getString(historyKey(), "");
        List<FollowLabelData> history = new Gson().fromJson(json, new TypeToken<List<FollowLabelData>>() {
        }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    private static String historyKey() {
        return "hashtag_history_" + CountryManager.getLanguage3();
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
