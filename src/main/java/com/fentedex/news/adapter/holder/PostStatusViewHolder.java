/*
 * Shows the upload-state row for a pending post: a thumbnail chosen by post type, a status tip, a
 * progress bar, and retry/delete actions after a failure. bindData first hides retry and delete,
 * then shows them only for status 3. Retry asks AccountHelper for a login and, once an account
 * exists, resubmits the post through the ShareReporter service. Delete publishes a PostEvent with
 * status 4 on the shared EventBus subject, leaving removal to whoever listens.
 */
package com.fentedex.news.adapter.holder;

import android.accounts.Account;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import account2.AccountStateListener;
import app.callback3.ArticleListView;
import app.event.PostEvent;
import app.provider.ShareReporter;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.ServiceLocator;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.List;

public class PostStatusViewHolder extends BaseViewHolder<PostData> {
    public CircleImageView imgView;
    public ImageView playIcon;
    public TextView tipView;
    public ImageView retryIcon;
    public ImageView deleteIcon;
    public ProgressBar progressBar;

    public PostStatusViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindPayloads(int position, ArticleListView articleListView, List<Object> payloads) {
        // Progress updates arrive as payloads and trigger a full rebind.
        bindData();
    }

    @Override
    public void bindData() {
        // Both actions are hidden by default; only the status-3 branch shows them again.
        retryIcon.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);

        // The item and item.post must be non-null; unlike the podcast holders, there is no guard
        // here.
        String type = item.post.type;
        // Type "3" shows the play icon and the first videosPath entry, and "2" shows the first
        // imagePaths entry. "4" and "1" use fixed icons; any other type leaves imgView and
        // playIcon as they were.
        if ("3".equals(type)) {
            playIcon.setVisibility(View.VISIBLE);
            if (item.post.videosPath != null && item.post.videosPath.size() > 0) {
                ImageLoader.loadImageWithPlaceholders(imgView, item.post.videosPath.get(0), null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            }
        } else if ("2".equals(type)) {
            playIcon.setVisibility(View.GONE);
            if (item.post.imagePaths != null && item.post.imagePaths.size() > 0) {
                ImageLoader.loadImageWithPlaceholders(imgView, item.post.imagePaths.get(0), null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            }
        } else if ("4".equals(type)) {
            imgView.setImageResource(R.drawable.ic_post_link);
            playIcon.setVisibility(View.GONE);
        } else if ("1".equals(type)) {
            imgView.setImageResource(R.drawable.ic_post_text);
            playIcon.setVisibility(View.GONE);
        }

        if (item.status == 0) {
            tipView.setText(R.string.Uploading);
            progressBar.setProgress(0);
        } else if (item.status == 1) {
            tipView.setText(R.string.Uploading);
            progressBar.setVisibility(View.VISIBLE);
            // progress is scaled from a fraction to the bar's 0–100 range and truncated; for
            // example 0.375 becomes 37.
            int p = (int) (item.post.progress * 100.0f);
            progressBar.setProgress(p);
        } else if (item.status == 3) {
            tipView.setText(R.string.post_failed_tip);
            progressBar.setVisibility(View.INVISIBLE);
            retryIcon.setVisibility(View.VISIBLE);
            deleteIcon.setVisibility(View.VISIBLE);
            // The listener reads the holder's item when clicked, not when bound, so it acts on
            // whatever item is bound at tap time.
            retryIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountHelper.getInstance().login(activity, new AccountStateListener() {
                        @Override
                        public void onAccountStateChanged(Account account, boolean isNewLogin) {
                            // A null account means the login did not complete, so nothing is
                            // resubmitted.
                            if (account != null) {
                                progressBar.setProgress(0);
                                ShareReporter reporter = ServiceLocator.getService(ShareReporter.class);
                                if (reporter != null) {
                                    reporter.sharePost(activity, item.post);
                                }
                            }
                        }
                    });
                }
            });

            deleteIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    PostEvent ev = new PostEvent();
                    // Status 4 is the delete operation in PostData's status codes.
                    ev.status = 4;
                    ev.post = item.post;
                    EventBus.Holder.INSTANCE.subject.onNext(ev);
                }
            });
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        imgView = itemView.findViewById(R.id.img);
        playIcon = itemView.findViewById(R.id.play);
        tipView = itemView.findViewById(R.id.tip);
        retryIcon = itemView.findViewById(R.id.retry);
        deleteIcon = itemView.findViewById(R.id.delete);
        progressBar = itemView.findViewById(R.id.progress);
        // A maximum of 100 matches the percentage computed in bindData.
        progressBar.setMax(100);
    }

}
