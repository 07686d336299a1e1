/*
 * Updates the review prompt as the star count on its RationBar changes: five stars make the main
 * button the store rating ("Rate"), any lower count turns it into the feedback action, which is
 * what ReviewRateClickListener opens for that count. The icon and texts follow the same state.
 */
package app.review.prompt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.britenex.R;
import com.fentedex.news.widget.RationBar;

public final class MessageBuilder implements RationBar.AreaSelectListener {
    public final ImageView smileView;
    public final TextView titleView;
    public final TextView contentView;
    public final Button rateButton;
    public final View feedbackView;

    public MessageBuilder(ImageView smileView, TextView titleView, TextView contentView, Button rateButton, View feedbackView) {
        this.smileView = smileView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.rateButton = rateButton;
        this.feedbackView = feedbackView;
    }

    @Override
    public void onAreaSelected(int selectNumber) {
        boolean fullMarks = selectNumber == 5;
        smileView.setSelected(fullMarks);
        titleView.setSelected(fullMarks);
        contentView.setSelected(fullMarks);
        rateButton.setText(fullMarks ? R.string.rate : R.string.feedback);
        // The separate feedback entry is only needed while the main button leads to the store.
        feedbackView.setVisibility(fullMarks ? View.VISIBLE : View.GONE);
    }
}
