/*
 * Stands in for an empty comment list. It shows the user's avatar, and on tap it asks for sign-in
 * and then opens the comment input dialog for the bound article. initViews sets the click listener
 * once, and bindData only refreshes the avatar. The bound data is therefore read at tap time, not
 * at bind time.
 */
package com.fentedex.news.adapter.holder;

import android.accounts.Account;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.specialtopic.data.EmptyCommentData;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.List;

import app.util9.ImageLoader;

import account2.AccountStateListener;

import app.callback3.ArticleListView;

public class EmptyCommentViewHolder extends BaseViewHolder<EmptyCommentData> {

    public CircleImageView avatarImage;

    public EmptyCommentViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // Signed-out users get the default avatar. A signed-in user with an empty avatar URL gets
        // no new image, so the view keeps its previous drawable.
        if (AccountHelper.getInstance().getAccount() == null) {
            avatarImage.setImageResource(R.drawable.ic_avatar_default);
        } else {
            String avatarUrl = AccountHelper.getInstance().getAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoader.loadImageWithPlaceholder(avatarImage.getContext(), avatarUrl, avatarImage
                        , R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
            }
        }
    }

    @Override
    public void bindPayloads(int positionInAdapter, ArticleListView articleListView, List<Object> payloads) {

    }

    @Override
    public void initViews(@NonNull View itemView) {
        avatarImage = (CircleImageView) itemView.findViewById(R.id.avatar_img);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // login is called on every tap. The dialog opens only when the callback brings a
                // non-null account, the fragment still has a fragment manager, and data is bound.
                // Failing any of these, nothing is shown.
                AccountHelper.getInstance().login(activity, new AccountStateListener() {
                    @Override
                    public void onAccountStateChanged(Account account, boolean isLogin) {
                        if (account != null) {
                            if (fragment.getFragmentManager() != null && item != null) {
                                CommentInputDialogFragment
                                        .newInstance(item.listArticle)
                                        .show(fragment.getFragmentManager(), "TAG_ARTICLE");
                            }
                        }
                    }
                });
            }
        });
    }
}
