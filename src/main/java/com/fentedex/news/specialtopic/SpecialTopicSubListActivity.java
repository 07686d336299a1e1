/*
 * Hosts a NewsListFragment for one subtitle of a special topic. It reads the topic id, subtitle id
 * and subtitle name from the intent, shows the name as the title when it is not empty, and wires
 * the back button. It then places the list fragment, set up with list type 5 and both ids, into
 * the content container.
 */
package com.fentedex.news.specialtopic;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.galviza.britenex.R;

import app.click.ClickHandler;

public class SpecialTopicSubListActivity extends NewsBaseActivity {

    public String keyId;//专题id
    public String subtitleId;//副标题ID
    public String keyName;//副标题名称

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_special_topic_sub_list);

        keyId = getIntent().getStringExtra("KEY_ID");
        subtitleId = getIntent().getStringExtra("subtitle_id");
        keyName = getIntent().getStringExtra("KEY_NAME");

        AppCompatImageView imageView = findViewById(R.id.iv_back);
        TextView view = findViewById(R.id.tvTitle);
        // An empty or missing name leaves the title the layout defines.
        if (!TextUtils.isEmpty(keyName)) {
            view.setText(keyName);
        }
        // The back button's click goes to ClickHandler, which receives this activity.
        imageView.setOnClickListener(new ClickHandler(this));

        NewsListFragment fragment = new NewsListFragment();
        Bundle arguments = new Bundle();
        // The fragment reads these argument keys, so their names must match what NewsListFragment
        // expects.
        arguments.putInt("NEWS_LIST_TYPE", 5);
        arguments.putString("follow_id", keyId);
        arguments.putString("subtitle_id", subtitleId);
        fragment.setArguments(arguments);
        // commit() only schedules the transaction, so the fragment is not yet attached when
        // setUserVisibleHint runs on the next line.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        fragment.setUserVisibleHint(true);
    }
}
