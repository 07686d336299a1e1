/*
 * Shows a bottom-anchored input dialog for writing a comment or reply on a post, optionally as a
 * repost and optionally anonymous, and submits it to the reply API. The factory methods put the
 * post, reply and circle data into the arguments, and onCreate copies them into fields.
 * onCreateDialog then builds the window and wires all views in initView. A send tap flows through
 * sentComment (login checks), validNickname (may defer until a nickname is chosen), then send,
 * which reports analytics, builds the request map and shows the outcome. The emoji panel state is
 * shared with PostSmoothInputLayout, whose visibility callbacks keep the emoji icon's selected state
 * in sync.
 */
package androidx.fragment.app;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.dispatch.ApiFactory;
import app.DispatchTask;
import app.event.TextEvent;
import app.payload.TimedFlagPayload;
import app.provider.ShareReporter;
import app.review.prompt.ReviewPromptManager;
import app.util4.KeyboardUtils;
import app.util4.ToastUtils;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ServiceLocator;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.account.AutoLoginHelper;
import com.fentedex.common.activity.NicknameActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ReplyMatchPostsResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.util.ColoredTextBuilder;
import com.fentedex.news.widget.BottomActionView;
import com.news.publication.widget.PostSmoothInputLayout;
import com.news.publication.widget.emojicon.EmojiSelectLayout;
import com.news.publication.widget.emojicon.EmojiconEditText;
import com.google.gson.Gson;
import com.netease.tech.plugin.utils.Tools;
import com.galviza.britenex.R;

import mr.v_2;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class CommentInputDialogFragment
        extends DialogFragment
        implements PostSmoothInputLayout.VisibilityChangeListener, View.OnClickListener, TextWatcher {

    /**
     * Argument keys; onCreate reads back exactly these, so a key missing from the bundle leaves
     * its field null.
     */
    private static final String KEY_POST_ID = "key_post_id";
    private static final String KEY_TO_REPLY_NAME = "to_reply_name";
    private static final String KEY_COMMENT_ID = "key_comment_id";
    private static final String KEY_TO_USER_ID = "to_user_id";
    private static final String KEY_TO_COMMENT_ID = "key_to_comment_id";

    /**
     * Argument key for the parcelled ICircle; only the circle factory sets it, so circle stays
     * null for the other factories.
     */
    private static final String CIRCLE = "CIRCLE";


    /**
     * Enforced twice: by a LengthFilter on the input and by truncation in afterTextChanged; the
     * counter appears once the length passes 480.
     */
    private static final int MAX_INPUT_TEXT_LEN = 500;

    private EmojiconEditText mCommentInput;
    private ImageView mEmojiAndKeyboard;
    private ImageView mSendBtn;
    private EmojiSelectLayout mEmojiContainer;
    private TextView mTipInfoTv;
    /**
     * Only read when building the "sent" analytics report for a circle.
     */
    private String channelId;
    private String actionParam;

    private String postId;
    private String replyName;
    private String commentId;
    private String toUserId;
    private String toCommentId;
    /**
     * Non-null only when created through the circle factory; it enables the repost checkbox and
     * both analytics reports.
     */
    @Nullable
    private ICircle circle;
    private AppCompatCheckBox repostCheckBox;
    private PostSmoothInputLayout mSmoothInputLayout;
    private ProgressBar mProgressBar;
    private AppCompatCheckBox anonymousCheckBox;
    private TextView anonymousNameTv;
    private TextView anonymousTipTv;

    public static CommentInputDialogFragment newInstance(String postId) {
        CommentInputDialogFragment fragment = new CommentInputDialogFragment();
        Bundle argument = new Bundle();
        argument.putString(KEY_POST_ID, postId);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Stores the circle itself and its topic id as the post id, so replies go to that topic while
     * the circle drives repost options.
     */
    public static CommentInputDialogFragment newInstance(@NonNull ICircle circle) {
        CommentInputDialogFragment fragment = new CommentInputDialogFragment();
        Bundle argument = new Bundle();
        argument.putParcelable(CIRCLE, circle);

        argument.putString(KEY_POST_ID, circle.getTopicId());
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Builds the arguments for replying to an existing comment; replyName becomes the input hint
     * and the ids are sent only when non-empty.
     */
    public static CommentInputDialogFragment newInstance(String postId, String commentId, String replyName, String toUserId, String toCommentId) {
        CommentInputDialogFragment fragment = new CommentInputDialogFragment();
        Bundle argument = c_2.a(KEY_POST_ID, postId, KEY_TO_REPLY_NAME, replyName);
        argument.putString(KEY_COMMENT_ID, commentId);
        argument.putString(KEY_TO_USER_ID, toUserId);
        argument.putString(KEY_TO_COMMENT_ID, toCommentId);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            circle = args.getParcelable(CIRCLE);
            postId = args.getString(KEY_POST_ID);
            replyName = args.getString(KEY_TO_REPLY_NAME);
            commentId = args.getString(KEY_COMMENT_ID);
            toUserId = args.getString(KEY_TO_USER_ID);
            toCommentId = args.getString(KEY_TO_COMMENT_ID);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The window is bottom-gravity and fills the screen with a transparent background, so the
        // blank area above the input stays tappable and dismisses the dialog through onClick.
        final Dialog dialog = new Dialog(requireContext(), R.style.comment_input_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.more_dialog_fragment_comment_input);
        Window window = dialog.getWindow();
        //设置对话框大小
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // Views are looked up on the dialog, not a fragment view, because this fragment builds its
        // content only in onCreateDialog.
        initView(dialog);
        return dialog;
    }

    /**
     * Must run after setContentView, since every lookup below reads the dialog's content layout.
     */
    private void initView(Dialog dialog) {
        repostCheckBox = dialog.findViewById(R.id.repost_checkBox);
        anonymousCheckBox = dialog.findViewById(R.id.anonymous_checkbox);
        anonymousNameTv = dialog.findViewById(R.id.anonymous_name_tv);
        anonymousTipTv = dialog.findViewById(R.id.tv_anonymous_tip);
        mProgressBar = dialog.findViewById(com.facebook.login.R.id.progress_bar);
        // The full-screen blank area is the tap-outside target; onClick hides the keyboard and
        // dismisses for it.
        dialog.findViewById(R.id.v_blank_area).setOnClickListener(this);

        mSmoothInputLayout = dialog.findViewById(R.id.sil_add_comment_container);
        mSmoothInputLayout.setOnVisibilityChangeListener(this);

        mCommentInput = dialog.findViewById(R.id.input_comment);
        mCommentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_TEXT_LEN)});
        mCommentInput.addTextChangedListener(this);
        // Repost is offered only for a circle with a supported media type and a visible value of
        // 1; otherwise the checkbox is gone and send never enters the repost branch.
        if (null != circle
                && BottomActionView.isSupportedMediaType(circle)
                && circle.getVisible() == 1) { //repost hint
            repostCheckBox.setVisibility(View.VISIBLE);
            mCommentInput.setHint(R.string.comment_repost_hint);
        } else {
            repostCheckBox.setVisibility(View.GONE);
        }

        mEmojiContainer = dialog.findViewById(R.id.emoji_container);
        mEmojiContainer.setEmojiClickListener(this);
        mEmojiAndKeyboard = dialog.findViewById(R.id.icon_emoji);
        mEmojiAndKeyboard.setOnClickListener(this);
        mTipInfoTv = dialog.findViewById(R.id.input_count);
        mSendBtn = dialog.findViewById(R.id.send_btn);
        mSendBtn.setOnClickListener(this);

        mEmojiAndKeyboard.setVisibility(View.VISIBLE);
        KeyboardUtils.showKeyboard(mCommentInput);
        // Runs after the repost hint, so a reply name overrides it.
        if (!TextUtils.isEmpty(replyName)) {
            mCommentInput.setHint(getString(R.string.reply_to_prefix, replyName));
        }
        // The task is queued on the input's message queue, so it runs after the current layout
        // pass rather than immediately.
        mCommentInput.post(new DispatchTask(this));
        mCommentInput.requestFocus();

        // Anonymous options need a logged-in account; the name label appears only when accountInfo
        // holds an anonymous name.
        if (AccountHelper.getInstance().getAccount() != null) {
            anonymousCheckBox.setVisibility(View.VISIBLE);
            anonymousNameTv.setVisibility(View.VISIBLE);

            if (AccountHelper.getInstance().accountInfo != null && !TextUtils.isEmpty(AccountHelper.getInstance().accountInfo.anonymousName)) {
                anonymousNameTv.setVisibility(View.VISIBLE);
                anonymousNameTv.setText(String.format(BaseApp.getAppContext2().getString(R.string.as), AccountHelper.getInstance().accountInfo.anonymousName));
            } else {
                anonymousNameTv.setVisibility(View.GONE);
            }

            // The tip shows once: the flag defaults to true and is written false on first display,
            // and any click in onClick hides it.
            if (PrefsCache.getNewsPrefs().getBoolean("ANONYMOUS_COMMENT_TIP_SHOW", true)) {
                anonymousTipTv.setVisibility(View.VISIBLE);
                PrefsCache.getNewsPrefs()
                        .edit().putBoolean("ANONYMOUS_COMMENT_TIP_SHOW", false).apply();
            } else {
                anonymousTipTv.setVisibility(View.GONE);
            }
        } else {
            anonymousCheckBox.setVisibility(View.GONE);
            anonymousNameTv.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ShowToast")
    private void showToast(String string) {
        ToastUtils.showToast(string);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows a "count/limit" label with the count in red once the length exceeds 480, e.g. 485
     * characters gives "485/500" with "485" red; at 480 or fewer the label is cleared.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mCommentInput == null) return;
        if (s == null) return;
        int len = s.toString().length();
        if (len > MAX_INPUT_TEXT_LEN - 20) {
            ColoredTextBuilder builder = new ColoredTextBuilder();
            String text = String.valueOf(len);
            if (!TextUtils.isEmpty(text)) {
                int textStart = builder.length();
                builder.append(text);
                builder.setSpan(new ForegroundColorSpan(Color.RED), textStart, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            String text2 = "/" + MAX_INPUT_TEXT_LEN;
            builder.append(text2);
            mTipInfoTv.setText(builder);
        } else {
            mTipInfoTv.setText("");
        }

        // setText re-enters this method with exactly 500 characters, which fails this check, so
        // the recursion stops after one pass.
        if (s.toString().length() > MAX_INPUT_TEXT_LEN) {
            mCommentInput.setText(s.toString().substring(0, MAX_INPUT_TEXT_LEN));
            mCommentInput.setSelection(MAX_INPUT_TEXT_LEN);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Not an override; a caller must invoke it. While a send is in progress it does nothing,
     * otherwise it closes the emoji panel and keyboard without dismissing the dialog.
     */
    public void onBackPressed() {
        if (mProgressBar.isShown()) {
            return;
        }

        mEmojiContainer.setVisibility(View.GONE);
        mEmojiAndKeyboard.setSelected(false);
        KeyboardUtils.hideKeyboard(mCommentInput);
    }

    @Override
    public void onClick(View v) {
        // Any click handled here, including emoji clicks, hides the first-time anonymous tip.
        if (anonymousTipTv != null) {
            anonymousTipTv.setVisibility(View.GONE);
        }
        int id = v.getId();
        if (id == R.id.send_btn) {
            sentComment();
        } else if (id == R.id.icon_emoji) {
            // The icon's selected state means the emoji panel is shown, so a second tap returns to
            // the keyboard.
            if (mEmojiAndKeyboard.isSelected()) {
                mEmojiAndKeyboard.setSelected(false);
                showInput();
            } else {
                mEmojiAndKeyboard.setSelected(true);
                showEmoji();
            }
        } else if (id == R.id.v_blank_area) {
            KeyboardUtils.hideKeyboard(mCommentInput);
            dismissAllowingStateLoss();
        } else {
            // Other clicks arrive from the emoji container: a TextView inserts its text at the
            // cursor, an ImageView acts as a delete key.
            int selection = mCommentInput.getSelectionStart();
            Editable editable = mCommentInput.getEditableText();
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                // A cursor at the end (selection equal to length, e.g. 0 on empty text) or an
                // invalid negative one appends instead of inserting.
                if (selection < 0 || selection >= editable.length()) {
                    editable.append(textView.getText());
                } else {
                    editable.insert(selection, textView.getText());
                }
            } else if (v instanceof ImageView) {
                mCommentInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }
    }

    /**
     * Drives PostSmoothInputLayout's fields directly: an open keyboard is hidden and the panel is left
     * pending, while a closed keyboard shows the prepared emoji view at once.
     */
    private void showEmoji() {
        mEmojiContainer.setVisibility(View.VISIBLE);
        PostSmoothInputLayout layout = mSmoothInputLayout;
        if (layout.keyboardVisible) {
            // the emoji panel is shown once the keyboard has been hidden
            layout.pendingShowPane = true;
            KeyboardUtils.hideKeyboard(layout.inputView);
        } else {
            View emojiView = layout.inputPane;
            if (emojiView != null && emojiView.getVisibility() == View.GONE) {
                layout.applyPaneHeight();
                layout.inputPane.setVisibility(View.VISIBLE);
                PostSmoothInputLayout.VisibilityChangeListener listener = layout.visibilityChangeListener;
                if (listener != null) {
                    // This fragment registered itself as the listener, so this call lands in
                    // onVisibilityChange and marks the emoji icon selected.
                    listener.onVisibilityChange(View.VISIBLE);
                }
            }
        }
        // Focus stays on the input so emoji inserts and delete key events reach it.
        View inputView = layout.inputView;
        if (inputView != null) {
            inputView.requestFocus();
            layout.inputView.requestFocusFromTouch();
        }
    }

    private void showInput() {
        PostSmoothInputLayout layout = mSmoothInputLayout;
        View inputView = layout.inputView;
        if (inputView != null) {
            inputView.requestFocus();
            KeyboardUtils.showKeyboard(layout.inputView);
        }
    }

    /**
     * While loading, the send icon is cleared and disabled so repeated taps cannot start a second
     * request, and onBackPressed is ignored because the progress bar is shown.
     */
    private void showLoading(boolean loading) {
        if (loading) {
            mProgressBar.setVisibility(View.VISIBLE);
            mSendBtn.setImageDrawable(null);
            mSendBtn.setEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mSendBtn.setImageResource(R.drawable.ic_icons_send);
            mSendBtn.setEnabled(true);
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {
        mEmojiAndKeyboard.setSelected(visibility == View.VISIBLE);
    }

    /**
     * Entry point for the send button; each branch ends in validNickname or a login prompt, and
     * after a login prompt the user must tap send again.
     */
    private void sentComment() {
        // reposting requires a logged-in, non-tourist account
        if (repostCheckBox.isChecked()
                && (AccountHelper.getInstance().getAccount() == null || AccountHelper.getInstance().isTourist)) {
            AccountHelper.getInstance().login(getActivity(), null);
            return;
        }

        if (AccountHelper.getInstance().getAccount() != null) {
            validNickname(AccountHelper.getInstance().getAccount());
        } else {
            // Without an account, auto-login is attempted and the send continues only if an
            // account exists on success.
            AutoLoginHelper.autoLogin(new AutoLoginHelper.LoginCallback() {
                @Override
                public void onFailed() {
                    showToast(BaseApp.getAppContext2().getString(R.string.failed_send));
                }

                @Override
                public void onSuccess() {
                    if (AccountHelper.getInstance().getAccount() != null) {
                        validNickname(AccountHelper.getInstance().getAccount());
                    }
                }
            });
        }
    }

    /**
     * A logged-in non-tourist with no last nickname must choose one first; the send then waits for
     * a TextEvent instead of running now.
     */
    private void validNickname(Account account) {
        if (account == null) {
            return;
        }

        if (TextUtils.isEmpty(AccountHelper.getInstance().lastNickName)
                && !AccountHelper.getInstance().isTourist) {
            // The previous subscription is disposed first, so repeated taps leave at most one
            // pending nickname listener.
            EventBus.disposeQuietly(disposable);
            disposable = EventBus.Holder.INSTANCE
                    .observe(TextEvent.class)
                    .a(IoSchedulerTransformer.INSTANCE)
                    .f(new ChoosePreviewListener(this, account), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE);

            // If the fragment is detached, the subscription stays registered without opening the
            // nickname screen.
            if (getActivity() == null) {
                return;
            }
            startActivity(new Intent(getActivity(), NicknameActivity.class));
            return;
        }

        send(account);
    }

    private or.c_2 disposable;

    /**
     * Empty nickname text keeps waiting; otherwise it sends and then disposes the subscription, so
     * one nickname event produces one request.
     */
    private void sendWhenNicknameSet(Account account, TextEvent event) throws Exception {
        if (TextUtils.isEmpty(event.text)) {
            return;
        }
        send(account);
        EventBus.disposeQuietly(disposable);
    }

    /**
     * Runs the final checks and the request; the "sent" report for a circle is logged before the
     * empty-text and network checks below.
     */
    private void send(Account account) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        final boolean anonymous = anonymousCheckBox.isChecked();
        // Analytics uses "yes"/"no" while the request uses "1"/"0" for the same checkbox.
        String isAnonymous = anonymous ? "yes" : "no";
        if (circle != null) {
            AnalyticsReporter.report(
                    new Report.Builder()
                            .itemId(circle.getId())
                            .channelId(channelId)
                            .action("sent")
                            .refer("comment")
                            .top(isAnonymous)
                            .build());
        }

        if (account == null) {
            return;
        }

        final Editable text = mCommentInput.getText();
        if (text == null) {
            return;
        }

        // Only the trimmed text is validated and sent, so whitespace-only input is rejected as
        // empty.
        String textString = text.toString().trim();
        if (TextUtils.isEmpty(textString)) {
            showToast(getString(R.string.empty_comment));
            return;
        }
        if (!Tools.isNetworkAvailable(context)) {
            showToast(getString(R.string.network_error_hint));
            return;
        }

        final String isAnonymousStr = anonymous ? "1" : "0";

        // repost the content
        if (null != circle && repostCheckBox.isChecked()) {
            AnalyticsReporter.report(
                    new Report.Builder()
                            .itemId(circle.getId())
                            .action("button_click")
                            .refer("comment_repost")
                            .top(isAnonymous)
                            .build());
            final String shareCid = circle.getId();
            final int contentCategoryId = circle.getContentType();
            ShareReporter reporter = ServiceLocator.getService(ShareReporter.class);
            if (null != reporter) {
                // Media type 7002 is tracked only when the circle is a ListArticle, passing it
                // serialized as JSON; other types use the plain call; both pass the untrimmed
                // text.
                if (circle.getMediaType() == 7002) {
                    if (circle instanceof ListArticle) {
                        reporter.trackShareWithExtra(getContext(), text.toString(), shareCid,
                                contentCategoryId, new Gson().toJson((ListArticle) circle), isAnonymousStr);
                    }
                } else {
                    reporter.trackShare(getContext(), text.toString(), shareCid, contentCategoryId, isAnonymousStr);
                }
            }
        }

        // Base64.DEFAULT adds line breaks and a trailing newline to the encoded text; the bytes
        // come from the platform default charset.
        String encodeContent = new String(Base64.encode(textString.getBytes(), Base64.DEFAULT));
        // Empty or null values are skipped, so a top-level comment sends only postId, text,
        // isAnonymous and product.
        Map<String, String> params = new HashMap<>(8);
        safePutKeyValue(params, "postId", postId);
        safePutKeyValue(params, "commentId", commentId);
        safePutKeyValue(params, "toUserId", toUserId);
        safePutKeyValue(params, "toCommentId", toCommentId);

        safePutKeyValue(params, "text", encodeContent);
        safePutKeyValue(params, "isAnonymous", isAnonymousStr);

        // Added without the empty check because the value is a fixed literal.
        params.put("product", "3");

        ApiFactory.getService(ApiService.class)
                .replyPosts(params)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new v_2<ReplyMatchPostsResponse>() {
                    @Override
                    public void onSubscribe(or.c_2 disposable) {
                        // Called when the request is subscribed, so the loading state covers the
                        // whole request until onError or onComplete resets it.
                        showLoading(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showLoading(false);
                        Context context = getContext();
                        if (context != null) {
                            showToast(context.getString(R.string.failed_send));
                        }
                    }

                    @Override
                    public void onComplete() {
                        showLoading(false);
                    }

                    @Override
                    public void onNext(ReplyMatchPostsResponse response) {
                        if (response == null) {
                            return;
                        }
                        Context context = getContext();
                        if (context == null) {
                            return;
                        }

                        // Result 100 is the success path; 203 and 204 show the failure text with
                        // the code appended, and any other code shows the server description or
                        // the generic failure text.
                        switch (response.result) {
                            case 100:
                                showToast(BaseApp.getAppContext2().getString(R.string.succeed_sent));
                                TimedFlagPayload payload = new TimedFlagPayload();
                                payload.timestamp = System.currentTimeMillis();
                                payload.tag = postId;
                                // Posts a timestamped payload tagged with the post id on the
                                // shared event bus before the dialog closes.
                                EventBus.Holder.INSTANCE.subject.onNext(payload);
                                KeyboardUtils.hideKeyboard(mCommentInput);
                                if (commentListener != null) {
                                    commentListener.onSuccess(textString);
                                }
                                dismissAllowingStateLoss();

                                // The success count is read from news prefs and, while it stays
                                // below 3, saved back there; from the third success on, the
                                // review prompt is requested instead of saving.
                                int commentCount = PrefsCache.getNewsPrefs().getInt("sp_key_reply_count", 0);
                                commentCount++;
                                if (commentCount < 3) {
                                    PrefsCache.getNewsPrefs().edit().putInt("sp_key_reply_count", commentCount).apply();
                                } else {
                                    ReviewPromptManager.getInstance(BaseApp.getAppContext2()).showReviewPrompt(CommentInputDialogFragment.this.getActivity(), "action_like");
                                }
                                break;
                            case 203:
                            case 204:
                                showToast(context.getString(R.string.failed_send) + "(" + response.result + ")");
                                break;
                            default:
                                String msg = TextUtils.isEmpty(response.resultDesc) ? context.getString(R.string.failed_send) : response.resultDesc;
                                showToast(msg);
                                break;
                        }
                    }
                });
    }

    /**
     * Null and empty strings are both treated as absent, so the server never receives an empty
     * parameter.
     */
    private void safePutKeyValue(Map<String, String> params, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        params.put(key, value);
    }

    /**
     * Optional; when set, it receives the trimmed text after a successful send, before the dialog
     * is dismissed.
     */
    private CommentListener commentListener;

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // failures to show the dialog are ignored
        }
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        super.showNow(manager, tag);
    }

    public interface CommentListener {
        void onSuccess(String content);
    }

    /**
     * Static bridge to the private method for code outside this class that holds an instance.
     */
    public static void showKeyboardAndFocus(CommentInputDialogFragment $this) {
        $this.__showKeyboardAndFocus();
    }

    private void __showKeyboardAndFocus() {
        KeyboardUtils.showKeyboard(mCommentInput);
        mCommentInput.requestFocus();
    }

    /**
     * Static bridge used with a fragment and account; checked exceptions from sendWhenNicknameSet
     * propagate unchanged, without being wrapped.
     */
    public static void handleNicknameResult(CommentInputDialogFragment $this, Account account, TextEvent textEvent) {
        try {
            $this.sendWhenNicknameSet(account, textEvent);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Generic erasure removes the cast, so the original throwable is thrown unchanged; the
        // method never returns, and the RuntimeException return type lets callers write "throw".
        throw (T) th;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pending nickname subscription so a late TextEvent cannot send for a
        // destroyed fragment.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, e.g. when NicknameActivity opens on top
        // of it.
        KeyboardUtils.hideKeyboard(mCommentInput);
    }

}
