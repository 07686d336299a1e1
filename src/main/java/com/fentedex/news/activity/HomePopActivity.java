/*
 * Full-screen in-app pop-up of the home: it asks the server for the current pop-up ad
 * (getHomeAd) and shows its image. A tap on the image opens the ad's link (ActionClickListener2),
 * the close button closes it (ActionClickListener); without an ad the screen closes at once.
 */
package com.fentedex.news.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.data.HomeAd;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import io.reactivex.disposables.Disposable;
import reactive.Observer2;

public class HomePopActivity extends NewsBaseActivity {
    public ImageView imageView;
    public View closeView;
    public Disposable request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_home_pop);
        imageView = findViewById(R.id.bg_home);
        closeView = findViewById(R.id.tribes_user_image);
        ApiFactory.getService(ApiService.class).getHomeAd()
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new Observer2<BaseResponse<HomeAd>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        request = d;
                    }

                    @Override
                    public void onNext(BaseResponse<HomeAd> response) {
                        showAd(response.bizCode == 10000 ? response.data : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void showAd(HomeAd ad) {
        if (ad == null || isFinishing()) {
            finish();
            return;
        }
        Glide.with(this).load(ad.getImageUrl()).into(imageView);
        imageView.setOnClickListener(new ActionClickListener2(ad, ad, this));
        closeView.setOnClickListener(new ActionClickListener(this, ad));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.dispose();
        }
    }
}
