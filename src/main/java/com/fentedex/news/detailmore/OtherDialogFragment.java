/*
 * A full-screen page where the user types a free-text report reason for an item and sends it.
 * onCreate reads the item id, type and channel from the arguments. onCreateView wires the back
 * button, send button and edit field, then opens the keyboard. Text changes show a counter near
 * the 280 limit. Sending packs the text into JSON for DetailMoreListener, logs an analytics event,
 * broadcasts a feedback action and finishes the host activity, and the keyboard is hidden on every
 * way out.
 */
package com.fentedex.news.detailmore;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.widget.ProgressButton;
import com.fentedex.news.base.NewsBaseFragment;
import com.galviza.britenex.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util4.KeyboardUtils;
import app.ui.CustomToast;

public class OtherDialogFragment extends NewsBaseFragment implements View.OnClickListener
        , TextWatcher{

    /**
     * Filled from the arguments in onCreate; if there are no arguments they stay null and 0, and 0
     * is then treated as the news type.
     */
    public String contentId;
    public int contentType;
    public String channelId;

    /**
     * Set in onCreateView; the text watcher, onPause and onDestroyView all dereference these
     * views, so they assume the view was created.
     */
    public BackClearEditText editText;
    public TextView countText;
    public ProgressButton sendButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getString("contentId");
            contentType = args.getInt("contentType");
            channelId = args.getString("channelId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.more_dialog_fragment_other, null, false);
        rootView.findViewById(R.id.more_back).setOnClickListener(this);
        rootView.findViewById(R.id.more_send).setOnClickListener(this);

        editText = rootView.findViewById(R.id.more_edit);
        // Registers this fragment as the watcher, so afterTextChanged refreshes the counter on
        // every edit.
        editText.addTextChangedListener(this);
        editText.requestFocus();
        // The back key pressed inside the field does the same as the more_back button: it hides
        // the keyboard, then hands back to the activity.
        editText.setBackClickListener(new BackClearEditText.BackClickListener() {
            @Override
            public void onClick() {
                KeyboardUtils.hideKeyboard(editText);
                OtherDialogFragment.this.getActivity().onBackPressed();
            }
        });

        // Called after requestFocus so the keyboard opens for this field.
        KeyboardUtils.showKeyboard(editText);

        countText = rootView.findViewById(R.id.edit_cnt);

        sendButton = rootView.findViewById(R.id.more_send);
        sendButton.setEnabled(true);
        // With an empty loading text, setLoading(true) shows no label while loading.
        sendButton.setLoadingText("");
        sendButton.setText(getString(R.string.send));

        ImageView ivBack = rootView.findViewById(R.id.more_back);

        // A tap on the page background hides the keyboard and finishes the whole host activity,
        // not only this fragment.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(editText);
                finishIfActive();
            }
        });

        return rootView;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        sendButton.setEnabled(s.length() >= 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter stays hidden up to 260 characters. For example, 265 characters shows
        // "265/280" and 260 hides it.
        if (s.length() > 260) {
            countText.setVisibility(View.VISIBLE);
            String cnt = s.length() + "/280";
            // At exactly 280 characters the span 0..3 colours "280", the typed count. Every count
            // shown here has three digits, so those three characters always cover the count.
            if (s.length() == 280) {
                SpannableString ss = new SpannableString(cnt);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3a4f"))
                        , 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                countText.setText(ss);
            } else {
                countText.setText(cnt);
            }
        } else {
            countText.setVisibility(View.GONE);
        }
    }

    /**
     * 提交评论正文的响应
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_back:
                KeyboardUtils.hideKeyboard(editText);
                getActivity().onBackPressed();
                break;
            case R.id.more_send:
                final String contentId = this.contentId;
                final int contentType = this.contentType;
                // The text is trimmed, so whitespace-only input counts as empty and only raises
                // the toast.
                String content = editText.getText().toString().trim();
                if (content.length() == 0) {
                    // The toast needs a live activity; if the fragment is detached, nothing is
                    // shown.
                    if (getActivity() != null) {
                        Resources res = sendButton.getResources();
                        CustomToast.showNormalToast(getActivity()
                                , res.getString(R.string.empty_comment), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    sendButton.setLoading(true);
                    // The keys are contentType, contentId and contentText. A JSONException is only
                    // logged, and whatever was put so far is still sent.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("contentType", contentType);
                        object.put("contentId", contentId);
                        object.put("contentText", content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // contentType 0 selects the news event name; any other value selects the video
                    // one.
                    String impression = contentType == 0 ? "act_negative_news" : "act_negative_video";
                    String id = "id";
                    AnalyticsReporter.logEvent3(impression, id, "report");
                    // The steps after this run as soon as report() returns: the loading state is
                    // cleared, the thank-you toast appears and the page closes without waiting for
                    // OtherReportCallback.
                    DetailMoreListener.getInstance().report(object.toString()
                            , new OtherReportCallback(this));
                    sendButton.setLoading(false);
                    CustomToast.showCustomToast(getActivity()
                            , getString(R.string.thank_you_for_reporting),
                            Toast.LENGTH_SHORT).show();
                    KeyboardUtils.hideKeyboard(editText);

                    // A local broadcast with the item id, type and channel; only receivers
                    // registered with LocalBroadcastManager in this process get it.
                    Intent i = new Intent();
                    i.setAction("action_more_feed_back");
                    i.putExtra("contentId", contentId);
                    i.putExtra("contentType", contentType);
                    i.putExtra("channelId", channelId);
                    LocalBroadcastManager.getInstance(BaseApp.getAppContext())
                            .sendBroadcast(i);

                    // Finishing the activity also removes this page.
                    finishIfActive();
                }
                break;

            default:
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // post() defers hiding the keyboard until the edit field's queued work has run.
        editText.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideKeyboard(editText);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard again while the view is torn down, covering exits that skip onPause
        // ordering.
        KeyboardUtils.hideKeyboard(editText);
    }

    /**
     * getActivity() is null once the fragment is detached, and the isFinishing() check skips a
     * second finish() during an exit already under way.
     */
    public final void finishIfActive() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
