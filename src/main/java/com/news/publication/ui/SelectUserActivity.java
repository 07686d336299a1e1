/*
 * Runs a screen for picking a user, with two lists: live search results and a default list of
 * recent picks plus followed accounts. Each edit to the search field is pushed into searchSubject.
 * That stream is debounced and switch-mapped into a search whose results feed UserAdapter. At
 * creation, the stored search history and a userFollows request both feed UserDefaultAdapter. The
 * userGroups list is shared by that adapter and the two sticky header decorations built in
 * setupDecorations, which applySkin rebuilds. Every subscription is collected in disposables and
 * released together in onDestroy.
 */
package com.news.publication.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.widget.decoration.group.FirstPowerfulStickyDecoration;
import com.fentedex.common.widget.decoration.group.SubPowerfulStickyDecoration;
import com.fentedex.news.activity.CommonConsumer;
import com.fentedex.news.activity.GsonHelper;
import com.fentedex.news.football.model.ItemMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.news.publication.adapter.UserAdapter;
import com.news.publication.adapter.UserDefaultAdapter;
import com.news.publication.data.UserSearch;
import com.news.publication.net.ApiService;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.dispatch.ApiFactory;
import app.callback3.ResponseHandler;
import app.callback3.RxMapper;
import compat.drawable.ResourceUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.core2.PrefUtils;
import io.reactivex.Observable;
import sorting.UserSorter;
import io.reactivex.subjects.PublishSubject;
import core.LiveVersionInfo;
import app.group.ClickDispatcher;
import app.group.ResultCallback;
import app.group.FollowingGroupAdapter;
import app.group.ActivityResultHandler;
import app.dispatch2.CallbackDispatcher;
import app.listening.callback.MultiActionConsumer;
import app.group.UserGroupAdapter;
import app.group.UserSearchMapper;
import app.util9.DensityUtils;
import app.util9.ThreadPools;
import app.util9.KeyboardHelper;
import app.util9.PrefsCache;
import app.util9.ResponseConsumer;
import app.util9.ResponseTransformer;
import app.util5.PoolToMainTransformer;

public final class SelectUserActivity extends BaseAccountAuthenticatorActivity implements TextWatcher {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Holds views already found by findCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Receives the full text of the search field after every edit and is the source of the
     * debounced search pipeline built in onCreate.
     */
    public final PublishSubject<String> searchSubject = PublishSubject.create();

    public String keyword;

    /**
     * Passed to UserAdapter as its data list, so this adapter and the search results share one
     * list instance.
     */
    public final ArrayList<UserSearch> searchResults = new ArrayList<>();
    /**
     * Passed as the second argument of userFollows when the default list is requested.
     */
    public final String userType = "MePe";

    /**
     * The same list instance goes to UserDefaultAdapter, UserGroupAdapter and
     * FollowingGroupAdapter, so sticky headers are computed from the rows the default list shows.
     */
    public final List<LiveVersionInfo<String, UserSearch>> userGroups = new ArrayList<>();

    /**
     * Only non-null lookups are cached, so a lookup made before the layout exists returns null and
     * is retried on the next call instead of caching the miss.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void applySkin() {
        // Rebuilding the decorations after the skin changes makes them pick up the divider color
        // that is current at that moment.
        super.applySkin();
        setupDecorations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity_seletc_user);

        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ClickDispatcher(this));
        UserAdapter userAdapter = new UserAdapter(this, null, searchResults);
        userAdapter.itemClickListener = new ActivityResultHandler(this);
        // The no-match text takes its taps, so they do not reach the list below it.
        ((TextView) findCachedView(R.id.no_matched_result)).setOnClickListener(view -> { });
        // CallbackDispatcher (which hides both lists for an empty keyword) sees every raw keystroke, and only then is the stream debounced. Typing
        // "a" then "ab" within 600 ms sends only "ab" on, 600 ms after the last edit. switchMap
        // drops an older search still in flight once a newer keyword arrives.
        Observable observable = searchSubject
                .doOnNext(new CallbackDispatcher(this))
                .debounce(600L, TimeUnit.MILLISECONDS)
                .switchMap(new UserSearchMapper(this, 1));
        ThreadPoolExecutor executor = ThreadPools.executor;
        PoolToMainTransformer transformer = ResponseTransformer.INSTANCE;
        // Search results go to MultiActionConsumer together with userAdapter, and errors are
        // printed by ResponseConsumer 1.
        Disposable disposable = observable
                .compose(transformer)
                .subscribe(new MultiActionConsumer(this, userAdapter), new ResponseConsumer(1));
        disposables.add(disposable);
        ((RecyclerView) findCachedView(R.id.search_list)).setAdapter(userAdapter);
        ((EditText) findCachedView(R.id.et_search)).addTextChangedListener(this);
        // Opens the keyboard on the search field and focuses it, so the user can start typing at
        // once.
        KeyboardHelper.showKeyboard((EditText) findCachedView(R.id.et_search));
        ((EditText) findCachedView(R.id.et_search)).requestFocus();

        UserDefaultAdapter defaultAdapter = new UserDefaultAdapter(this, null, userGroups);
        defaultAdapter.itemClickListener = new ResultCallback(this);
        // Decorations are attached before the adapter is set, using the shared userGroups list.
        setupDecorations();
        ((RecyclerView) findCachedView(R.id.default_list)).setAdapter(defaultAdapter);

        String userId = AccountHelper.getInstance().userId;

        // Each stored history entry is passed through UserSearchMapper with argument 0 and
        // gathered into one list for dispatch.CallbackDispatcher, which appends it to userGroups. The search pipeline uses the same mapper
        // with argument 1.
        Disposable historyDisposable = Observable.fromIterable(loadSearchHistory())
                .map(new UserSearchMapper(this, 0))
                .toList()
                .subscribe(new dispatch.CallbackDispatcher(this, defaultAdapter));
        disposables.add(historyDisposable);

        // Fetches the followed users for the signed-in user id. Each response goes through
        // SELECT_USER_CHECK, is flattened and mapped by ItemMapper, then gathered and ordered by
        // UserSorter.COMPARATOR before dispatch.CallbackDispatcher appends them to userGroups. Errors go to CommonConsumer.selectUserError.
        Disposable disposable3 = ApiFactory.getService(ApiService.class)
                .userFollows(userId, userType, null)
                .doOnNext(ResponseHandler.SELECT_USER_CHECK)
                .flatMap(RxMapper.flatResponseTo)
                .map(new ItemMapper(this))
                .compose(transformer)
                .toSortedList(UserSorter.COMPARATOR)
                .subscribe(users -> new dispatch.CallbackDispatcher(this, defaultAdapter).accept(users, null), CommonConsumer.selectUserError);
        disposables.add(disposable3);

    }

    public final void setupDecorations() {
        // Returns early when default_list cannot be found, for example if this runs before
        // setContentView.
        if ((RecyclerView) findCachedView(R.id.default_list) == null) {
            return;
        }
        int decorationCount = ((RecyclerView) findCachedView(R.id.default_list)).getItemDecorationCount();
        // The decorations are copied out first because removing them while reading by index would
        // shift the later indices and skip entries.
        ArrayList<RecyclerView.ItemDecoration> temp = new ArrayList<>();
        for (int a = 0; a < decorationCount; a++) {
            RecyclerView.ItemDecoration decoration = ((RecyclerView) findCachedView(R.id.default_list))
                    .getItemDecorationAt(a);
            temp.add(decoration);
        }
        for (int a = 0; a < temp.size(); a++) {
            RecyclerView.ItemDecoration decoration = temp.get(a);
            ((RecyclerView) findCachedView(R.id.default_list)).removeItemDecoration(decoration);
        }
        // Both decorations read group information from userGroups, and both get the same header
        // padding and enabled caching.
        UserGroupAdapter powerGroupListener = new UserGroupAdapter(userGroups, this);
        FirstPowerfulStickyDecoration firstPowerfulStickyDecoration =
                new FirstPowerfulStickyDecoration(powerGroupListener, null);
        firstPowerfulStickyDecoration.paddingLeft = DensityUtils.toPx(this, 28);
        firstPowerfulStickyDecoration.paddingRight = DensityUtils.toPx(this, 30);
        firstPowerfulStickyDecoration.viewCache.enabled = true;
        FollowingGroupAdapter powerSubGroupListener = new FollowingGroupAdapter(userGroups, this, this);
        SubPowerfulStickyDecoration subPowerfulStickyDecoration =
                new SubPowerfulStickyDecoration(powerSubGroupListener, null);
        // The divider color is read from resources on every call, so a skin change is reflected
        // when applySkin calls this again.
        int divideColor = ResourceUtils.getColor(BaseApp.getAppContext(), R.color.grey_divider);
        subPowerfulStickyDecoration.dividerColor = divideColor;
        subPowerfulStickyDecoration.dividerPaint.setColor(divideColor);
        subPowerfulStickyDecoration.dividerHeight = DensityUtils.toPx(this, 1);
        subPowerfulStickyDecoration.paddingLeft = DensityUtils.toPx(this, 28);
        subPowerfulStickyDecoration.paddingRight = DensityUtils.toPx(this, 30);
        subPowerfulStickyDecoration.viewCache.enabled = true;
        // The loop above has removed every decoration, so this adds the pair once. The sub
        // decoration is added first, so RecyclerView draws the first-level decoration after it, on
        // top.
        if (((RecyclerView) findCachedView(R.id.default_list)).getItemDecorationCount() == 0) {
            ((RecyclerView) findCachedView(R.id.default_list)).addItemDecoration(subPowerfulStickyDecoration);
            ((RecyclerView) findCachedView(R.id.default_list)).addItemDecoration(firstPowerfulStickyDecoration);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the search, history and follows subscriptions together.
        disposables.dispose();
    }

    /**
     * Moves the chosen user to the front of the stored history. An older entry with the same id is
     * removed first, so a repeated pick is never stored twice.
     */
    public final void addToSearchHistory(UserSearch userSearch) {
        List<UserSearch> records = loadSearchHistory();
        Iterator<UserSearch> iterator = records.iterator();
        while (iterator.hasNext()) {
            UserSearch record = iterator.next();
            // Objects.equals treats two null ids as equal. Only the first match is removed because
            // of the break.
            if (Objects.equals(record.getId(), userSearch.getId())) {
                iterator.remove();
                break;
            }
        }
        records.add(0, userSearch);
        // Only the 10 most recent entries are stored
        if (records.size() > 10) {
            // With 10 stored entries and a new id, the list grows to 11 and only indexes 0 to 9
            // are saved, dropping the oldest. Re-picking a stored id keeps the count unchanged.
            PrefUtils.saveString("UserSearch_history", GsonHelper.toJson2(records.subList(0, 10)));
        } else {
            PrefUtils.saveString("UserSearch_history", GsonHelper.toJson2(records));
        }
    }

    /**
     * Parses the JSON saved under "UserSearch_history". addToSearchHistory changes the returned
     * list and writes it back.
     */
    public final List<UserSearch> loadSearchHistory() {
        String value = PrefsCache.getNewsPrefs().getString("UserSearch_history", "");
        List<UserSearch> records = new Gson().fromJson(value, new UserSearchListType().getType());
        // Falls back to a new empty mutable list when Gson yields null, so callers can always
        // iterate and add.
        if (records == null) {
            records = new ArrayList<>();
        }
        return records;
    }

    /**
     * The subclass keeps the generic type List<UserSearch>, which Gson needs to build UserSearch
     * elements.
     */
    private static class UserSearchListType extends TypeToken<List<UserSearch>> {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Sends the whole current text, not just the changed part, so the pipeline always sees the
        // complete keyword.
        if (s != null) {
            String keyword = s.toString();
            searchSubject.onNext(keyword);
        }
    }
}
