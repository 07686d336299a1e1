/*
 * Hosts the saved-articles list. When no account is signed in it shows a login prompt; otherwise
 * it loads the user's favourites through ArticleRepository and feeds them into SavedAdapter. An
 * edit mode, toggled through toggleEditMode, shows a bottom bar whose select button marks every
 * loaded article and whose delete button passes the marked ids to a cancel-favourites request.
 * Selection lives in selectedIds, keyed by content id with the content type as value; the adapter
 * reads it when binding and writes it through updateSelection on each tap. refreshLoginState runs
 * on view creation and each time the page becomes visible, and it is what triggers loading.
 */
package com.fentedex.news.saved;

import android.accounts.Account;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account2.AccountStateListener;

import app.article.ArticleRepository;
import app.article.ArticleListCallback;
import app.article.SimpleResponseCallback;
import app.article.SavedFragmentListener;
import app.favorite.ListenerHelper;
import app.favorite.ResultListener;
import app.ui.CustomToast;
import app.util4.FormatUtils;
import app.util9.DensityUtils;
import app.util9.EventBus;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.widget.LoadingView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment showing the user's saved articles.
 */

public class SavedFragment extends NewsBaseFragment implements View.OnClickListener, SavedAdapter.SelectionListener {

    /**
     * Passed as the first argument to the loading view's hint and network-error states.
     */
    public static final int DEFAULT_VALUE = 0;
    public View rootView;
    public RecyclerView recyclerView;
    public TextView loginButton;
    public TextView selectButton;
    public TextView deleteButton;
    public SavedAdapter adapter;
    public LoadingView loadingView;
    public LinearLayout noLoginContainer;
    public ConstraintLayout operationContainer;
    /**
     * Maps content id to content type for every row marked for deletion. Being a HashMap, it holds
     * each id once, and the delete request lists ids in the map's own iteration order.
     */
    public HashMap<String, Integer> selectedIds = new HashMap<>();
    /**
     * Latest result from loadData; the select button marks exactly these articles.
     */
    public List<ListArticle> articleList = new ArrayList<>();
    /**
     * Disposed in onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable subscriber = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused across view recreations. The lookups below and
        // a new adapter still run on every call, so the adapter's rows stay empty until the next
        // loadData.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.more_fragment_saved, container, false);
        }

        recyclerView = rootView.findViewById(R.id.save_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (recyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration decoration = new Decoration(getContext(), DensityUtils.dp2px(getContext(), 1), 0, 0);
            recyclerView.addItemDecoration(decoration);
        }

        // The adapter gets its own empty list; loadData copies results into it rather than sharing
        // articleList.
        adapter = new SavedAdapter(this, getActivity(), new ArrayList<ListArticle>());
        adapter.selectionListener = this;
        recyclerView.setAdapter(adapter);

        loadingView = rootView.findViewById(R.id.saved_loading);
        // Tapping the loading view, including in its empty or network-error state, retries the
        // load.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        noLoginContainer = rootView.findViewById(R.id.no_login_container);

        loginButton = rootView.findViewById(R.id.regiter_or_login);
        operationContainer = rootView.findViewById(R.id.operation_container);
        selectButton = rootView.findViewById(R.id.save_select);
        deleteButton = rootView.findViewById(R.id.save_delete);

        loginButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);

        refreshLoginState();
        return rootView;
    }

    /**
     * Refreshes only when the page becomes visible and its view already exists; before
     * onCreateView the view fields are still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser || rootView == null) {
            return;
        }
        refreshLoginState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regiter_or_login:
                // After login, only a non-null account hides the prompt and loads; a null account
                // leaves the login prompt shown.
                AccountHelper.getInstance().login(getActivity(), new AccountStateListener() {
                    @Override
                    public void onAccountStateChanged(Account account, boolean isFirstLogin) {
                        if (account != null) {
                            noLoginContainer.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            loadData();
                        }
                    }
                });
                break;
            // Select marks every article from the last load. Ids are keys, so rows already ticked
            // are not counted twice. For example, with 5 loaded articles and 2 already ticked, the
            // map holds 5 and the button shows the delete_cnt text for 5.
            case R.id.save_select:
                adapter.selectAll = true;
                adapter.notifyDataSetChanged();

                for (ListArticle article : articleList) {
                    selectedIds.put(article.id, article.contentType);
                }
                deleteButton.setText(FormatUtils.formatResString(getContext(), R.string.delete_cnt, selectedIds.size()));
                break;
            // With nothing selected, only a toast is shown. Otherwise each entry becomes an object
            // with contentId and contentType at index i of a JSON array. The array's string form
            // goes to cancelAllFavourites, and the outcome reaches this fragment through
            // SavedFragmentListener.
            case R.id.save_delete:
                if (selectedIds.size() == 0) {
                    CustomToast.showNormalToast(getActivity(), getString(R.string.no_content_selected), Toast.LENGTH_SHORT).show();
                } else {
                    //delete action triggers.

                    Iterator<String> iterator = selectedIds.keySet().iterator();
                    JSONArray array = new JSONArray();
                    int i = 0;
                    while (iterator.hasNext()) {
                        String id = iterator.next();
                        JSONObject object;
                        try {
                            object = new JSONObject();
                            object.put("contentId", id);
                            object.put("contentType", selectedIds.get(id));

                            array.put(i, object);
                        } catch (JSONException exception) {
                            // ignored.
                        }
                        i++;
                    }

                    // The repository is a lazily created shared instance, the same pattern
                    // loadData uses.
                    if (ArticleRepository.instance == null) {
                        ArticleRepository.instance = new ArticleRepository();
                    }
                    ArticleRepository repository = ArticleRepository.instance;
                    String params = array.toString();
                    SavedFragmentListener listener = new SavedFragmentListener(this);
                    repository.apiService.cancelAllFavourites(params).enqueue(new SimpleResponseCallback(repository, listener));
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(subscriber);
    }

    /**
     * Chooses between the login prompt and the list from the current account, and returns at once
     * before the view exists. When signed in, any open edit mode is closed and the bottom bar
     * hidden before the reload starts.
     */
    public void refreshLoginState() {
        if (rootView == null) {
            return;
        }
        
        if (AccountHelper.getInstance().getAccount() == null) {
            noLoginContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            loadingView.hide();
        } else {
            noLoginContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // leave edit mode when the page is shown again
            if (adapter != null && adapter.editMode) {
                adapter.editMode = false;
                adapter.notifyDataSetChanged();
                operationContainer.setVisibility(View.GONE);
            }

            loadData();
        }
    }

    /**
     * Flips edit mode, rebinds all rows and shows or hides the bottom bar. It then empties
     * selectedIds and calls updateSelection with no id, so only the delete label resets. Returns
     * the new mode, or false when called before the adapter exists.
     */
    public boolean toggleEditMode() {
        if (adapter == null) {
            return false;
        }
        adapter.editMode = !adapter.editMode;
        adapter.notifyDataSetChanged();
        boolean editMode = adapter.editMode;
        if (editMode) {
            operationContainer.setVisibility(View.VISIBLE);
        } else {
            operationContainer.setVisibility(View.GONE);
        }

        // Clear selected state.
        selectedIds.clear();
        updateSelection(false, null, -1);

        return editMode;
    }
    /**
     * An empty id or a contentType of -1 skips the map change and only refreshes the label.
     * Otherwise a selected id is added and an unselected one removed. The label reads plain delete
     * at zero and the delete_cnt text with the count otherwise; for example, three entries give
     * the count 3.
     */
    public void updateSelection(boolean isSelected, String id, int contentType) {
        if (!TextUtils.isEmpty(id) && contentType != -1) {
            if (isSelected) {
                selectedIds.put(id, contentType);
            } else {
                selectedIds.remove(id);
            }
        }

        if (selectedIds.size() == 0) {
            deleteButton.setText(getResources().getString(R.string.delete));
        } else {
            deleteButton.setText(FormatUtils.formatResString(getContext(), R.string.delete_cnt, selectedIds.size()));
        }
    }

    /**
     * Shows the loading state and fetches favourites. The call is stored on the shared repository
     * as favoritesCall before being enqueued, and ArticleListCallback passes the outcome to the
     * listener below.
     */
    public final void loadData() {
        // show the loading state.

        loadingView.showLoading(null);

        if (ArticleRepository.instance == null) {
            ArticleRepository.instance = new ArticleRepository();
        }
        ArticleRepository repository = ArticleRepository.instance;
        ResultListener listener = new ResultListener() {

            @Override
            public void onSuccess(Object obj) {

                @SuppressWarnings("unchecked")
                List<ListArticle> articles = (List<ListArticle>) obj;

                loadingView.hide();
                if (articles.size() > 0) {
                    articleList = articles;
                    adapter.articles.clear();
                    adapter.articles.addAll(articles);
                    adapter.notifyDataSetChanged();
                } else {
                    articleList = articles;
                    adapter.articles.clear();
                    adapter.notifyDataSetChanged();
                    loadingView.showHint(DEFAULT_VALUE, null, true, null);
                }
            }

            // The argument-free success callback registers this listener with ListenerHelper.
            @Override
            public void onSuccess() {
                ListenerHelper.registerListener(this);
            }

            // Failure switches to the network-error state; tapping the loading view then retries
            // through loadData.
            @Override
            public void onFailed() {
                loadingView.showNetworkError(DEFAULT_VALUE, null, null);
            }
        };
        repository.apiService.getFavoriteContents().enqueue(new ArticleListCallback(repository, listener));
    }
}
