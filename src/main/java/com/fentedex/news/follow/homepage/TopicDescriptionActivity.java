/*
 * Shows a topic's title and description, taken from a FollowLabelData passed in the launch intent
 * under "key_follow_label_data", with a back button.
 */
package com.fentedex.news.follow.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;

import app.click3.RoutingClickListener;

public class TopicDescriptionActivity extends NewsBaseActivity {
    public FollowLabelData label;

    public static final int defaultValue = 0;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The label is read before the layout is set. When the label is absent, the views keep the
        // text from the layout.
        this.label = getIntent().getParcelableExtra("key_follow_label_data");
        setContentView(R.layout.more_activity_topic_desc);
        AppCompatImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_desc = findViewById(R.id.tv_desc);
        // Back presses on the icon go to a RoutingClickListener that is given this activity.
        iv_back.setOnClickListener(new RoutingClickListener(this));
        if (label != null) {
            // SpCoverage and Tag labels get a "#" prefix, so a Tag named "news" shows as "#news",
            // while other types show the bare name. TextUtils.equals also handles a null
            // followType.
            if (TextUtils.equals("SpCoverage", label.followType) || TextUtils.equals("Tag", label.followType)) {
                tv_title.setText(String.format("#%s", label.name));
            } else {
                tv_title.setText(label.name);
            }
            tv_desc.setText(label.desc);
        }
    }
}
