/*
 * Bottom sheet of actions for one comment passed in as the "key_comment" parcelable: copy its
 * text, reply, cancel, and delete when allowed. onViewCreated reads the comment into fields and
 * wires the buttons, and onClick then works from those fields. If the arguments or the comment are
 * missing, no listeners are set and taps do nothing. Reply replaces this sheet with a
 * CommentInputDialogFragment in one transaction. Delete asks for confirmation before calling the
 * API.
 */
package com.fentedex.news.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.Fragment;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.data.Comment;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.ConfirmDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.home.listeners.ReplyDeleteCallback;

/**
 This fragment displays a list of options for a specific comment such as
 "Reply" and "delete"
 * **/
public class ReplyCommentFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public Comment comment;
    public TextView replyView;
    public TextView copyView;
    public TextView cancelView;
    public TextView deleteView;
    public String commentId;
    public String postUserId;

    public String postId;
    public String targetId;
    public String replyerNickName;

    @Override
    public void onClick(View v) {
        //handle "Reply" ,"copy ","Cancel" click event
        switch (v.getId()) {
            case R.id.tv_copy:
                // copy the content to clipboards
                if (comment == null || TextUtils.isEmpty(comment.text)) {
                    dismissAllowingStateLoss();
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) BaseApp.getAppContext2()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                if (null != clipboard) {
                    // The clip gets a null label; only the plain text is copied.
                    ClipData clipData = ClipData.newPlainText(null, comment.text);
                    clipboard.setPrimaryClip(clipData);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.reply:
                // 回复评论界面
                if (getFragmentManager() != null) {
                    // targetId is the comment's referId when it has one, otherwise its own
                    // commentId, and is passed as the reply target, followed by the nickname,
                    // postUserId and commentId.
                    Fragment fragment = CommentInputDialogFragment.newInstance(postId, targetId, replyerNickName, postUserId, commentId);
                    // Removing this sheet and adding the input dialog in one transaction swaps
                    // them in a single step. Allowing state loss lets the commit go through even
                    // after state has been saved.
                    getFragmentManager().beginTransaction()
                            .remove(ReplyCommentFragment.this)
                            .add(fragment, null)
                            .commitAllowingStateLoss();
                }
                break;
            case R.id.cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.delete:
                // delete the comment
                if (getActivity() != null){
                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),
                            getString(R.string.delete_comment), getString(R.string.delete_dialog_content),
                            getString(R.string.cancel), getString(R.string.delete));
                    confirmDialog.listener = new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // The sheet closes right after the request is queued; the response
                            // goes to a ReplyDeleteCallback that holds this fragment.
                            ApiFactory.getService(ApiService.class).deleteComment(commentId).enqueue(new ReplyDeleteCallback(ReplyCommentFragment.this));
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    };
                    confirmDialog.show();
                }
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_dialog_delete_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Returning early here leaves every button without a listener.
        if (getArguments() == null) {
            return;
        }
        comment = getArguments().getParcelable("key_comment");
        if (null == comment) {
            return;
        }
        // 方法将视图中的 UI 元素（如文本视图、按钮等）进行设置和初始化

        targetId = null == comment.referId ? comment.commentId : comment.referId;
        postId = comment.postId;// postId
        replyerNickName = comment.replyerNickName;
        commentId = comment.commentId;
        postUserId = comment.postUserId;  // 用于删除评论的
        copyView = view.findViewById(R.id.tv_copy);
        replyView = view.findViewById(R.id.reply);
        // 处理删除评论逻辑
        deleteView = view.findViewById(R.id.delete);
        deleteView.setOnClickListener(this);
        String userId = AccountHelper.getInstance().userId;
        // Delete shows when the logged-in user's id equals the comment's postUserId, or when role
        // is 1. With a null user id, only the role check can show it.
        if ((userId != null && userId.equals(postUserId)) || (comment.role == 1)) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        cancelView = view.findViewById(R.id.cancel);
        replyView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // setBackground
        view.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that it runs after layout, when the measured height is known. It
                // clears the sheet container's background, sets the peek height to the full
                // content height and skips the collapsed state, so the whole content shows at
                // once.
                View clayout = (View) view.getParent();
                clayout.setBackground(new ColorDrawable(Color.TRANSPARENT));
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) clayout.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                if (behavior != null) {
                    behavior.setPeekHeight(view.getMeasuredHeight());
                    behavior.setSkipCollapsed(true);
                }
            }
        });
    }

}
