/*
 * Runs the search input screen: launch extras decide whether the passed text shows as a hint or as
 * selected editable text, and each edit is published to the view model's query stream while the
 * clear button and a one-time input report track the text. onCreate builds the starting state of
 * the lazily created view model, loads history, requests hot searches and observes results, and
 * onNewIntent reuses the screen for a new launch. submitSearch turns the field text, or a matching
 * hint, into a SearchResultActivity launch plus a history entry.
 */
package com.fentedex.news.search.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.task.ReportActions;
import app.dispatch.ApiFactory;
import app.click.ClickHandler;
import app.device.CommonUtils;
import app.football.handlers.GeneralEventConsumer;
import io.reactivex.disposables.CompositeDisposable;
import app.history.handlers.HistoryClickHandler;
import app.search.history.HistoryUtils;
import app.dispatch2.SearchResultConsumer;
import annotations.ActivityMarker;
import app.callback3.TaskDispatchConsumer;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import app.search3.SearchEditorActionListener;
import app.search.click.DispatchingClickListener;
import app.click3.ReportSender;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.DispatchObserver;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.search.adapter.SearchAdapter;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.net.SearchApiService;
import com.fentedex.news.search.viewmodel.SearchViewModel;
import com.galviza.britenex.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import io.reactivex.Observable;

/**
 * Search input screen; submitting a query opens {@link SearchResultActivity}.
 */
@ActivityMarker
public final class SearchActivity extends NewsBaseActivity implements TextWatcher {
    public static final Companion Companion = new Companion();
    /**
     * Resolved on the first getViewModel call from the activity's ViewModelStore and default
     * factory, so the instance outlives configuration changes.
     */
    public final Lazy viewModel;
    public final SearchAdapter adapter;
    /**
     * Limits the "input" report to the first non-empty edit; it is cleared by onNewIntent, not by
     * emptying the field.
     */
    public boolean hasReportedInput;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SearchActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
        adapter = new SearchAdapter();
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A searchType of 1 shows searchText only as the hint; any other value puts it in the
         * field, selected. onCreate reads searchText2 only together with searchText.
         */
        public final void start(Context context, String searchText, String searchText2, int searchType) {
            Intent intent = new Intent(context, SearchActivity.class).putExtra("searchText", searchText)
                    .putExtra("searchText2", searchText2).putExtra("search_type", searchType);
            intent.addFlags(0x20000);
            if (context instanceof Activity) {
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(0x10000000);
                }
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Content transitions must be requested before super.onCreate and setContentView, since
        // window features can't be requested once content is added.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Window window = getWindow();
        Fade exitTransition = new Fade(Fade.OUT);
        // Going back fades out in 100 ms; entry fades in over 200 ms, with the status and
        // navigation bar backgrounds excluded from the animation.
        exitTransition.setDuration(100L);
        window.setReturnTransition(exitTransition);
        Window enterTransition = getWindow();
        Fade fade = new Fade(Fade.IN);
        fade.setDuration(200L);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        fade.setInterpolator(new FastOutSlowInInterpolator());
        enterTransition.setEnterTransition(fade);
        super.onCreate(bundle);
        setContentView(R.layout.more_activity_search);
        ((EditText) findCachedView(R.id.et_search)).requestFocus();
        Intent intent = getIntent();
        String searchText = intent == null ? null : intent.getStringExtra("searchText");
        intent = getIntent();
        String searchText2 = intent == null ? null : intent.getStringExtra("searchText2");
        intent = getIntent();
        // getIntExtra defaults to 0, so a missing extra acts as a text launch; searchType is null
        // only when there is no intent.
        Integer searchType = intent == null ? null : intent.getIntExtra("search_type", 0);
        // searchText is also captured by the editor-action and search-button listeners below;
        // onNewIntent replaces them when a new launch carries searchText.
        if (searchText != null) {
            // Example: "rain" with type 1 appears as the hint over an empty field; with type 0 the
            // field holds "rain" selected from 0 to 4, so the first keystroke replaces it. The
            // watcher is added afterwards, so this prefill publishes no query.
            if (searchType != null && searchType.intValue() == 1) {
                ((EditText) findCachedView(R.id.et_search)).setHint(searchText);
            } else {
                ((EditText) findCachedView(R.id.et_search)).setHint(R.string.search_more);
                ((EditText) findCachedView(R.id.et_search)).setText(searchText);
                ((EditText) findCachedView(R.id.et_search)).setSelection(0, searchText.length());
            }
        }

        ((EditText) findCachedView(R.id.et_search)).addTextChangedListener(this);
        ((EditText) findCachedView(R.id.et_search)).setOnEditorActionListener(new SearchEditorActionListener(this, searchText));
        ((TextView) findCachedView(R.id.search_btn)).setOnClickListener(new DispatchingClickListener(this, searchText));
        ((AppCompatImageView) findCachedView(R.id.btn_back)).setOnClickListener(new ClickHandler(this));
        ((ImageView) findCachedView(R.id.clear_text)).setOnClickListener(new HistoryClickHandler(this));

        // recycler view
        ((RecyclerView) findCachedView(R.id.ry_recommend)).setAdapter(adapter);
        // hot search
        SearchViewModel searchViewModel = getViewModel();
        Objects.requireNonNull(searchViewModel);
        // When both texts are present, currentSearchData is pre-seeded after a reset with a blank
        // SearchAutoComplete carrying name, name2 and type 12.
        if (searchText != null && searchText2 != null) {
            SearchAutoComplete complete = new SearchAutoComplete();
            complete.setName(searchText);
            complete.setName2(searchText2);
            complete.setType(12);
            searchViewModel.reset();
            searchViewModel.currentSearchData = complete;
        }
        searchViewModel.loadHistory();
        CompositeDisposable disposables = searchViewModel.disposables;
        // Hot searches are fetched on every creation, and the subscription joins the view model's
        // disposables rather than the activity's. Results reach SearchResultConsumer, while errors
        // go to the shared error consumer.
        Observable hotSearch = ApiFactory.create(SearchApiService.class).searchHot();
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        disposables.add(hotSearch.compose(ResponseTransformer.DEFAULT).doOnNext(TaskDispatchConsumer.CHECK_BIZ_CODE)
                .subscribe(new SearchResultConsumer(searchViewModel, 0), GeneralEventConsumer.TRIBE_ERROR_LOG));
        // Observed with this activity as lifecycle owner, so results stop arriving once it is
        // destroyed.
        getViewModel().result.observe(this, new DispatchObserver(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // These are read from the argument, because getIntent() still returns the launch intent.
        String searchText = intent == null ? null : intent.getStringExtra("searchText");
        String searchText2 = intent == null ? null : intent.getStringExtra("searchText2");
        Integer searchType = intent == null ? null : intent.getIntExtra("search_type", 0);

        if (searchText != null) {
            ((EditText) findCachedView(R.id.et_search)).requestFocus();
            ((EditText) findCachedView(R.id.et_search)).setOnEditorActionListener(new SearchEditorActionListener(this, searchText));
            ((TextView) findCachedView(R.id.search_btn)).setOnClickListener(new DispatchingClickListener(this, searchText));

            // A hint-only relaunch keeps the typed text. View model state is cleared only when
            // searchText2 is empty, so a relaunch that carries it keeps the earlier
            // currentSearchData.
            if (searchType != null && searchType.intValue() == 1) {
                ((EditText) findCachedView(R.id.et_search)).setHint(searchText);
                if (searchText2 == null || searchText2.length() == 0) {
                    SearchViewModel searchViewModel = getViewModel();
                    searchViewModel.currentSearchData = null;
                    searchViewModel.reset();
                }
                hasReportedInput = false;
                return;
            }

            // Unlike in onCreate, the watcher is already attached here, so setText runs
            // afterTextChanged, publishing the query and possibly sending the input report.
            SearchViewModel searchViewModel = getViewModel();
            searchViewModel.currentSearchData = null;
            searchViewModel.reset();

            ((EditText) findCachedView(R.id.et_search)).setHint(R.string.search_more);
            ((EditText) findCachedView(R.id.et_search)).setText(searchText);
            ((EditText) findCachedView(R.id.et_search)).setSelection(0, searchText.length());
        }
        // Re-armed after setText, so the user's next edit reports input again.
        hasReportedInput = false;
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
            String keyword = s.toString();
            SearchViewModel viewModel = getViewModel();
            Objects.requireNonNull(viewModel);
            // An empty field turns suggestions off and resets the view model before the empty
            // keyword is published.
            if (keyword.length() == 0) {
                viewModel.showingSuggestions = false;
                viewModel.reset();
            }
            viewModel.queryPublisher.onNext(keyword);
            if (keyword.length() == 0) {
                ((ImageView) findCachedView(R.id.clear_text)).setVisibility(View.GONE);
            } else {
                ((ImageView) findCachedView(R.id.clear_text)).setVisibility(View.VISIBLE);
                // Example: typing "ab" reports once, on "a". Clearing the field and retyping
                // reports nothing more until onNewIntent runs.
                if (!hasReportedInput) {
                    ReportSender.sendReport("input", "search_bar");
                }
                hasReportedInput = true;
            }
        }
    }

    public final void submitSearch(TextView target, String hint) {
        String searchText = target.getText().toString();
        // An empty field falls back to the hint only if the hint equals the hint argument. A hint
        // of "rain" with argument "rain" searches "rain"; with argument null it searches nothing.
        // The default search_more hint therefore never becomes a query unless it is passed in.
        if (searchText.length() == 0) {
            searchText = target.getHint().toString();
            if (!searchText.equals(hint)) {
                searchText = "";
            }
        }
        // Whitespace-only text is dropped. Otherwise the URL-encoded query is reported, the result
        // screen opens and the untrimmed text is saved to history.
        if (StringsKt.trim(searchText).toString().length() > 0) {
            AnalyticsReporter.report(ReportActions.newActionBuilder("button_click")
                    .actionParam(CommonUtils.encodeUrlParam(searchText)).refer("search").build());
            if (searchText.length() != 0) {
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtra("searchText", searchText);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            }
            HistoryUtils.INSTANCE.addTextHistory(new SearchAutoComplete(searchText, null, 0, null, null, 0, null, false, null,
                    false, 0, null, null));
        }
    }

    /**
     * Found views are cached by id for the activity's life; a missing view returns null and is
     * looked up again on the next call.
     */
    public View findCachedView(int index) {
        Map<Integer, View> viewCache = this.viewCache;
        View cacheViewContent = viewCache.get(index);
        if (cacheViewContent == null) {
            cacheViewContent = findViewById(index);
            if (cacheViewContent != null) {
                viewCache.put(index, cacheViewContent);
            }
        }
        return cacheViewContent;
    }
}
