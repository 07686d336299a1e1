/*
 * Footer for a paged list that shows exactly one of three children: a loading container, an error
 * text or an empty/hint text. Each show method also makes this view visible. Tapping the error
 * text reaches onClick, which asks the owning LoadingViewHolder's loadMoreListener to load again
 * through the registered RetryListener. showSelectAreaHint makes the empty text open
 * SelectCityOrStateActivity for a result, either through a link inside the text or through a tap
 * on the whole text.
 */
package com.fentedex.news.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentedex.common.widget.LoadingImage;
import com.fentedex.news.activity.SelectCityOrStateActivity;
import com.fentedex.news.adapter.holder.LoadingStateListener;
import com.fentedex.news.adapter.holder.LoadingViewHolder.LoadingViewHolderRetry;
import com.galviza.britenex.R;

import java.util.Objects;

/**
 * 新版列表加载控件，包括：
 * 1. LoadingView
 * 2. EmptyView
 * 3. ErrorView
 */
public class ListLoadingMoreNew extends FrameLayout implements View.OnClickListener {

    public static final int STATE_DEFAULT = 0;

    @Nullable
    public RetryListener retryListener;

    public final View loadingContainer;

    public final TextView errorView;

    public final TextView emptyView;

    public ListLoadingMoreNew(@NonNull Context context, @Nullable  AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.more_list_loading_view_more, this);
        loadingContainer = findViewById(R.id.loading_container);
        // Throws at construction if the layout lacks loading_progress; the reference is not kept.
        Objects.requireNonNull((LoadingImage) findViewById(R.id.loading_progress));
        errorView = findViewById(R.id.error);
        emptyView = findViewById(R.id.empty);
        // Only the error text is wired to onClick; the empty text gets its own listener in
        // showSelectAreaHint.
        errorView.setOnClickListener(this);
    }

    public void showError(String errorTitle) {
        setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorTitle);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * The fragment starts the activity with request code 1001, so the result arrives at the
     * fragment. The activity is used only for the slide-in transition.
     */
    public void showSelectAreaHint(Fragment fragment, Activity activity){
        String select_1 = getContext().getString(R.string.select_area_all_hint);
        String select_word = getContext().getString(R.string.select_city_or_state);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(select_1);
        int index = select_1.indexOf(select_word);
        // The word becomes a link only if it is found and ends strictly before the end of the full
        // hint. Example: with a 20-character hint and an 8-character word at index 12, 12 + 8 = 20
        // is not less than 20. The else branch then makes the whole text clickable instead.
        if (index >= 0 && (index + select_word.length()) < select_1.length()){
            ClickableSpan selectSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getContext(), SelectCityOrStateActivity.class);
                    fragment.startActivityForResult(intent,1001);
                    activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }


                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getContext().getResources().getColor(R.color.lightish_red));
                    ds.setUnderlineText(true);
                }
            };

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its
            // edges. LinkMovementMethod is what routes taps to the ClickableSpan.
            stringBuilder.setSpan(selectSpan, index, index + select_word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            emptyView.setText(stringBuilder);
            emptyView.setMovementMethod(LinkMovementMethod.getInstance());

        }else {
            emptyView.setText(select_1);
            emptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SelectCityOrStateActivity.class);
                    fragment.startActivityForResult(intent,1001);
                    activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }
            });
        }

        setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showEmpty(String hint) {
        setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // A null or empty hint falls back to R.string.no_more_info.
        emptyView.setText(TextUtils.isEmpty(hint) ? getContext().getString(R.string.no_more_info) : hint);
        emptyView.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // Any listener set here must be a LoadingViewHolderRetry, otherwise the cast throws
        // ClassCastException. With no listener set, taps do nothing.
        RetryListener listener = retryListener;
        if (listener != null) {
            LoadingViewHolderRetry retry = (LoadingViewHolderRetry) listener;
            // 通过所属的 LoadingViewHolder 重新加载更多
            retry.holder.presenter.loadMore(new LoadingStateListener(retry));
        }
    }

    public void setRetryListener(@Nullable RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface RetryListener {
    }
}
