/*
 * Loads the message list from ApiService.getMessageList into a RecyclerView, and reloads it on a
 * swipe-to-refresh or a tap on the loading view. loadMessages is the single entry point. It
 * cancels any call still in flight, starts a new one, and sends the result either into
 * MessageAdapter's list or into one of LoadingViewNew's error states. messageCall and
 * isPullRefresh are shared between the refresh, click and network callbacks. Every network
 * callback returns early once the activity is finishing or its call was cancelled. An intent extra
 * can also open a one-button language dialog on creation.
 */
package com.fentedex.news.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.widget.CommonDialogFragment;
import com.fentedex.news.adapter.MessageAdapter;
import com.fentedex.news.data.Message;
import com.fentedex.news.data.MessageResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.LoadingViewNew;
import com.galviza.britenex.R;
import app.dispatch.ApiFactory;
import account.PageTracker;
import app.ui.DialogShower;

import java.net.ConnectException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageActivity extends BaseAccountAuthenticatorActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;
    public LoadingViewNew loadingView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only onRefresh sets this to true, and loadMessages clears it after reading it, so only the
     * load started by a pull skips showLoading.
     */
    public boolean isPullRefresh;

    /**
     * Holds the newest request so loadMessages can cancel it before starting another; callbacks of
     * a cancelled call return early, so only the newest response reaches the views.
     */
    public Call<MessageResponse> messageCall;
    public MessageAdapter messageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_message);

        recyclerView = findViewById(R.id.message_recycler);
        loadingView = findViewById(R.id.message_loading);
        swipeRefreshLayout = findViewById(R.id.message_swipe);
        findViewById(R.id.message_settings).setOnClickListener(this);
        findViewById(R.id.message_back).setOnClickListener(this);
        findViewById(R.id.message_loading).setOnClickListener(this);

        messageAdapter = new MessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Runs after the adapter and refresh listener are wired, because the callbacks write into
        // messageAdapter and swipeRefreshLayout.
        loadMessages();

        // Replaces the listener set on this same view a few lines above, so taps on the loading
        // view go to MessageClickListener rather than to this activity's onClick.
        loadingView.setOnClickListener(new MessageClickListener(this));

        // Defaults to false when the extra is absent, so the dialog appears only when the launcher
        // passes true.
        boolean data = getIntent().getBooleanExtra("language_not_match",  false);
        if (data){
            showLanguageNotMatchDialog();
        }

    }

    private void showLanguageNotMatchDialog() {
        String msg = getResources().getString(R.string.change_back_to_previous_language);
        String ok = getResources().getString(R.string.ok);
        // The OK handler calls the inherited onClick, then dismisses the dialog, and does nothing
        // else.
        CommonDialogFragment.Builder.OnClickListener onOkClickListener = new CommonDialogFragment.Builder.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog) {
                super.onClick(dialog);
                dialog.dismiss();
            }
        };
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CommonDialogFragment fragment = new CommonDialogFragment();
        // Only the message, OK text and OK listener are supplied; the title, cancel text and the
        // other listeners are null, and canceledOnTouchOutside is true.
        Bundle args = androidx.fragment.app.c_2.a("STRING_TITLE", null, "STRING_MSG", msg);
        args.putString("STRING_OK", ok);
        args.putParcelable("ONOKCLICKLISTENER", onOkClickListener);
        args.putString("STRING_CANCEL", null);
        args.putParcelable("ONCANCELCLICKLISTENER", null);
        args.putBoolean("canceledOnTouchOutside", true);
        args.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
        args.putParcelable("ONDISMISSLISTENER", null);
        DialogShower.show(fragment, args, supportFragmentManager, fragment, "change_language");
    }

    public final void loadMessages() {
        if (messageCall != null) {
            messageCall.cancel();
        }

        // A pull refresh already shows the SwipeRefreshLayout spinner, so the full-screen loading
        // state is shown only for other loads.
        if (!isPullRefresh) {
            loadingView.showLoading();
        }
        isPullRefresh = false;

        messageCall = ApiFactory.getService(ApiService.class).getMessageList(null);
        messageCall.enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                // Stops after finish() or after this call was replaced by a newer one, so views
                // are never updated for a discarded request.
                if (isFinishing() || call.isCanceled()) {
                    return;
                }

                // Requires both an HTTP success status and the body's own success flag; anything
                // else, including a null body, goes to the failure path.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccessful()) {
                    swipeRefreshLayout.setRefreshing(false);
                    List<Message> messages = response.body().messages;
                    // A non-empty list replaces the adapter's contents wholesale; an empty list
                    // leaves the old rows untouched and shows the no_messages text on the loading
                    // view.
                    if (messages.size() != 0) {
                        loadingView.setVisibility(View.GONE);
                        messageAdapter.messages.clear();
                        messageAdapter.messages.addAll(messages);
                        messageAdapter.notifyDataSetChanged();
                    } else {
                        loadingView.showError(getString(R.string.no_messages));
                    }
                } else {
                    // Passing a null throwable makes the ConnectException test below false, so a
                    // rejected response always ends in the generic failed message.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                if (isFinishing() || call.isCanceled()) {
                    return;
                }

                swipeRefreshLayout.setRefreshing(false);
                // Only a ConnectException gets the network-error view, switched on by hand with
                // the loading and empty views hidden; timeouts and every other exception
                // show the generic failed text.
                if (t instanceof ConnectException) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.loadingContainer.setVisibility(View.GONE);
                    loadingView.emptyView.setVisibility(View.GONE);
                    loadingView.errorView.setVisibility(View.VISIBLE);
                    loadingView.errorView.showNetworkError();
                } else {
                    loadingView.showError(getString(R.string.failed));
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Sets the flag before loading, because loadMessages reads it to decide whether to show
        // the loading view.
        isPullRefresh = true;
        loadMessages();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.message_back) {
            finish();
        } else if (id == R.id.message_settings) {
            Intent intent = new Intent(MessageActivity.this, MessageSettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.message_loading) {
                loadMessages();
            }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adds the screen to the page path after the framework's onStart has run.
        PageTracker.track(this);
    }

}
