/*
 * A bottom sheet that shows a comment-count header, the user's avatar next to a comment entry, and
 * a CommentsFragment child added under the tag "comment". The child reports counts through
 * onCommentCountChanged. These update the header and go on to the hosting context when it
 * implements CommentListListener. The time between each resume and the next pause is reported as
 * "cmt_list". When SHOWINPUT is set, the comment input opens 500 ms after the view is created.
 */
package com.fentedex.news.lannetro.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.Report;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.fragment.RepliesFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galviza.britenex.R;

import app.util4.FormatUtils;
import app.callback3.ReferReporter;
import app.util9.AppUtilHolder;
import app.util9.ImageLoader;
import app.comment.ui.BottomSheetSizer;

public class CommnetListDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, CommentsFragment.CommentCountListener, RepliesFragment.OnRepliesChangedListener {

    public ICircle circle;
    /**
     * Read from SHOWINPUT. When true, onViewCreated opens the input after a delay.
     */
    public boolean showInputOnOpen;
    /**
     * Last count reported by the child list.
     */
    public int commentCount;
    public TextView commentCountView;
    public String postId;
    public String tag;
    /**
     * The hosting context, set only when it implements CommentListListener, and cleared on detach.
     */
    public CommentListListener listener;
    public View commentEntryView;
    /**
     * Timestamp when the dialog is displayed to the user
     * used to calculate dialog interval time
     */
    public long openedAt = 0L;

    public static CommnetListDialogFragment newInstance(ICircle ICircle, boolean showInput, String str) {
        // circle must be non-null, since its id and topic id are read here. CommentsFragment
        // receives the circle and reads the post id from it.
        CommnetListDialogFragment commnetDialogFragment = new CommnetListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CIRCLE", ICircle);
        bundle.putString("ARTICLE_ID", ICircle.getId());
        bundle.putString("POST_ID", ICircle.getTopicId());
        bundle.putBoolean("SHOWINPUT", showInput);
        bundle.putString("TAG", str);
        commnetDialogFragment.setArguments(bundle);
        return commnetDialogFragment;
    }

    @Override
    public void onReplyListChanged() {
        // Any change in a reply list closes the whole sheet.
        this.dismiss();
    }

    public interface CommentListListener {
        void onCommentCountUpdated(String postId, int count);
    }

    @Override
    public void onCommentCountChanged(int count) {
        this.commentCount = count;
        if (listener != null) {
            listener.onCommentCountUpdated(postId, count);
        }
        // A count of 0 shows the no-comments text. A count of 1500 is formatted with
        // FormatUtils.formatIntK and placed in the all_comments_s string.
        if (count < 1) {
            commentCountView.setText(getString(R.string.lannetro_no_comments));
        } else {
            commentCountView.setText(getString(R.string.all_comments_s, FormatUtils.formatIntK(commentCount)));
        }
    }


    public void showCommentInput() {
        // Opens only while attached, and always by circle, unlike CommentsFragment, which can fall
        // back to a post id. Commits even if the state has already been saved, so an input due
        // while the app is in the background shows when the user comes back.
        if (getContext() != null) {
            getChildFragmentManager().beginTransaction().add(CommentInputDialogFragment.newInstance(circle), tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the hosting activity or other context, not a parent fragment.
        if (context instanceof CommentListListener) {
            listener = (CommentListListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close icon and the top view both dismiss the sheet.
        if (id == R.id.iv_close || id == R.id.vtop) {
            dismiss();
        } else if (id == R.id.ll_comment) {
            showCommentInput();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle saveBundle) {
        super.onCreate(saveBundle);
        // Set in onCreate so the theme is applied when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CommentBottomSheetDialogTheme);
        Bundle arguments = getArguments();
        if (arguments != null) {
            circle = arguments.getParcelable("CIRCLE");
            arguments.getString("ARTICLE_ID");
            postId = arguments.getString("POST_ID");
            showInputOnOpen = arguments.getBoolean("SHOWINPUT");
            tag = arguments.getString("TAG");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle saveBundle) {
        return layoutInflater.inflate(R.layout.more_comment_dialog_fragment, viewGroup, false);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        // openedAt is reset to 0, so a later pause without a new resume reports nothing. For
        // example, a resume at 10000 ms and a pause at 13500 ms report an interval of 3500.
        if (openedAt != 0) {
            long endTime = System.currentTimeMillis();
            long during = endTime - openedAt;
            openedAt = 0L;

            ReferReporter.report(new Report.Builder()
                    .itemId(circle.getId())
                    .sid(circle.getSid())
                    .progress(circle.isOffline() ? "Offline" : "Online")
                    .action("03")
                    .intervalTime(during), "cmt_list");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume starts a new span, so each visible period is reported on its own.
        openedAt = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog or its window can be null, so both are checked before setting the input mode.
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            // Keep the keyboard hidden and leave the layout unadjusted.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ImageView closeIcon = view.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);
        view.findViewById(R.id.vtop).setOnClickListener(this);
        commentCountView = view.findViewById(R.id.tv_comments);
        commentEntryView = view.findViewById(R.id.ll_comment);
        ImageView avatar = view.findViewById(R.id.iv);
        // The default avatar is used both while loading and on error.
        ImageLoader.loadImageWithPlaceholder(avatar.getContext(), AccountHelper.getInstance().getAvatarUrl(), avatar, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar);
        commentEntryView.setOnClickListener(this);
        // Posted so BottomSheetSizer runs after this view is attached and laid out.
        view.post(new BottomSheetSizer(this, view));
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Looks up the tag so a restored child is not added a second time when the view is
        // recreated.
        if (childFragmentManager.findFragmentByTag("comment") == null) {
            FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
            beginTransaction.add(R.id.list, CommentsFragment.CommentsFragmentFactory.newInstance(circle, tag), "comment");
            beginTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
            // Commits even if the state has already been saved.
            beginTransaction.commitAllowingStateLoss();
        }
        if (showInputOnOpen) {
            // The 500 ms delay lets the sheet open before the input dialog is shown over it.
            AppUtilHolder.postMainDelayed(() -> showCommentInput(), 500L);
        }
    }
}
