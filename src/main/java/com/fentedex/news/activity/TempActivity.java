/*
 * Opens a news detail screen for an article id typed by hand. The button reads the text field when
 * it is pressed and trims surrounding whitespace. It passes the id under key_news_id and a like
 * count under key_like_number.
 */
package com.fentedex.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.galviza.britenex.R;

public class TempActivity extends AppCompatActivity {

    public EditText articleIdInput;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_temp);

        articleIdInput = findViewById(R.id.article_id);
        Button direct = findViewById(R.id.direct);
        direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TempActivity.this, NewsDetailActivity.class);
                // The text is read at click time rather than in onCreate, so the latest input is
                // used.
                intent.putExtra("key_news_id", articleIdInput.getText().toString().trim());
                // The like count sent from this screen is always zero.
                intent.putExtra("key_like_number", 0);
                startActivity(intent);
            }
        });
    }

}
