/*
 * The host activity for the report flow. startReport packs an item's id, type, article source,
 * channel, tribe info and a news-detail flag into intent extras. onCreate reads them back and
 * passes them as arguments to a MoreDialogFragment placed over the content area. Finishing skips
 * the exit animation.
 */
package com.fentedex.news.detailmore;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

public class ReportActivity extends NewsBaseActivity {

    /**
     * The contentType used when the extra is missing.
     */
    public static final int defaultValue = 0;

    public String contentId;
    public int contentType;
    public String channelId;
    /**
     * Starts as true, matching the default used when the extra is read in onCreate.
     */
    public boolean isNewsDetail = true;
    public TribeInfo tribeInfo;
    public ArticleSource articleSource;

    /**
     * circle must be non-null: its id, type and article source are read without a check.
     */
    public static void startReport(FragmentActivity activity, ICircle circle, String channelId,
                                   TribeInfo tribeInfo, boolean isNewsDetail) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("contentId", circle.getId());
        intent.putExtra("contentId", circle.getId());
        intent.putExtra("contentType", circle.getContentType());
        intent.putExtra("article_source", circle.getArticleSource());
        intent.putExtra("channelId", channelId);
        intent.putExtra("key_tribe_info", tribeInfo);
        intent.putExtra("isNewsDetail", isNewsDetail);
        activity.startActivity(intent);
    }

    /**
     * Passes no tribe info. The flag is true only when the caller passes true and
     * circle.getVisible() is 1; for example, getVisible() of 0 gives false.
     */
    public static void startReportIfVisible(FragmentActivity activity, @NonNull ICircle circle,
                                   String channelId, boolean isNewsDetail) {
        ReportActivity.startReport(activity, circle, channelId, null,
                (isNewsDetail && circle.getVisible() == 1));
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() with 0, 0 so that no exit transition plays.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        contentId = intent.getStringExtra("contentId");
        contentType = intent.getIntExtra("contentType", defaultValue);
        channelId = intent.getStringExtra("channelId");
        // A missing extra yields true.
        isNewsDetail = intent.getBooleanExtra("isNewsDetail", true);
        tribeInfo = getIntent().getParcelableExtra("key_tribe_info");
        articleSource = getIntent().getParcelableExtra("article_source");

        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(android.R.id.content) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        args.putInt("contentType", contentType);
        args.putString("channelId", channelId);
        args.putBoolean("isNewsDetail", isNewsDetail);
        args.putParcelable("key_tribe_info", tribeInfo);
        args.putParcelable("article_source", articleSource);
        // Every value read above is forwarded under the same keys, so the fragment sees what the
        // starter put in.
        Fragment fragment = new MoreDialogFragment();
        fragment.setArguments(args);

        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        // android.R.id.content is the activity's root content frame, so no layout needs to be set
        // for this activity.
        transaction.add(android.R.id.content, fragment);
        // commitAllowingStateLoss does not throw if state was already saved, but the add can then
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
