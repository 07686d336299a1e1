/*
 * Shows testers why an article was recommended: the article and the recommendation portrait that
 * the server gave for it. A long press on the text copies it.
 */
package com.fentedex.news.debug;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fentedex.news.activity.ActivityLongClickListener;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.RecommendPortrait;
import com.fentedex.news.databinding.MoreDialogRecommendInfoBinding;
import com.google.gson.Gson;

public class RecommendInfoDialog extends Dialog {
    public final String info;
    public MoreDialogRecommendInfoBinding binding;

    public RecommendInfoDialog(@NonNull Activity activity, String info) {
        super(activity);
        this.info = info;
    }

    public static void show(Activity activity, RecommendPortrait portrait, ListArticle article) {
        String info = "id=" + (article == null ? null : article.id)
                + "\ntitle=" + (article == null ? null : article.title)
                + "\n" + new Gson().toJson(portrait);
        new RecommendInfoDialog(activity, info).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoreDialogRecommendInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.infoText.setText(info);
        binding.infoText.setOnLongClickListener(new ActivityLongClickListener(this));
    }
}
