/*
 * Hosts a FollowRecommendFragment of type "Explore" in the content frame. Closing always sets
 * RESULT_OK with an empty intent.
 */
package com.fentedex.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.fragment.FollowRecommendFragment;
import com.galviza.britenex.R;

public class FollowExploreActivity extends BaseAccountAuthenticatorActivity {

    /**
     * Launches the screen with startActivity, so the result set in finish only matters to callers
     * that use startActivityForResult instead.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FollowExploreActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // Runs on every close, including back presses, so callers can never see a cancelled
        // result.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        super.finish();
    }

    public AppCompatImageView backButton;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.more_activity_follow_explore);
        this.backButton = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tvTitle);
        FrameLayout frameLayout = findViewById(R.id.fl_content);
        int initialValue = FollowRecommendFragment.initialValue;
        Intrinsics.checkNotNullParameter("Explore", "title");
        Bundle arguments = new Bundle();
        // The fragment reads its mode from the "type" argument.
        arguments.putString("type", "Explore");
        FollowRecommendFragment fragment = new FollowRecommendFragment();
        fragment.setArguments(arguments);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the commit run even after state is saved, accepting that
        // the transaction can be lost on restore. replace also swaps out any fragment restored
        // into the frame when the activity is recreated.
        transaction.replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        // The back image closes through its own listener, which receives this activity.
        this.backButton.setOnClickListener(new FollowExploreCloseListener(this));
    }

}
