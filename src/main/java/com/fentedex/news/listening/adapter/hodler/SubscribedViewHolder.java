/*
 * Shows the subscribed-authors card, which holds a nested list of followed authors and a tip that
 * appears once. bindData installs a ListenHomeSubscribedAdapter and shows or hides the tip
 * according to authors.showTip. hideTip hides the tip, clears showTip and stores a preference
 * flag, so holders created afterwards no longer install the touch handler. A tap on the card also
 * hides the tip.
 */
package com.fentedex.news.listening.adapter.hodler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.listening.adapter.ListenHomeSubscribedAdapter;
import com.fentedex.news.listening.data.SubscribedAuthors;
import com.galviza.britenex.R;

import app.util9.PrefsCache;

import app.touch.ViewTouchHandler;

/**
 * @desc ViewHolder for 「Subscribed」Card
 **/
public class SubscribedViewHolder
        extends ListenBaseViewHolder
        implements View.OnClickListener {

    public static final int VIEW_TYPE = 0;

    public RecyclerView recyclerView;
    public TextView tipView;

    public SubscribedAuthors authors;

    public SubscribedViewHolder(@NonNull Activity activity,
                                @NonNull Fragment fragment,
                                @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        tipView = view.findViewById(R.id.tv_tip);

        view.setOnClickListener(this);

        // the tip is dismissed on touch only until it has been shown once
        if (!PrefsCache.getNewsPrefs().getBoolean("sp_key_listen_home_subscribed_tip_showed", false)) {
            // The handler receives this holder; it is installed only while the preference flag is
            // unset.
            recyclerView.setOnTouchListener(new ViewTouchHandler(this));
        }
    }

    @Override
    public void bindData(BaseData baseData) {
        if (baseData instanceof SubscribedAuthors) {
            authors = (SubscribedAuthors) baseData;

            // An empty list falls through to hiding the card; otherwise a new adapter over the
            // list is built on every bind.
            if (!authors.followLabelDataList.isEmpty()) {
                ListenHomeSubscribedAdapter adapter = new ListenHomeSubscribedAdapter(activity, authors.followLabelDataList);
                recyclerView.setAdapter(adapter);
                if (authors.showTip) {
                    tipView.setVisibility(View.VISIBLE);
                } else {
                    hideTip();
                }
                itemView.setVisibility(View.VISIBLE);
                return;
            }
        }

        itemView.setVisibility(View.GONE);
    }

    public final void hideTip() {
        // Acts only while the tip is visible, so repeated taps do not rewrite the preference;
        // clearing showTip keeps the tip hidden when the same data is bound again.
        if (tipView.getVisibility() == View.VISIBLE) {
            authors.showTip = false;
            tipView.setVisibility(View.GONE);
            PrefsCache.getNewsPrefs().edit().putBoolean("sp_key_listen_home_subscribed_tip_showed", true).apply();
        }
    }

    @Override
    public void onClick(View v) {
        hideTip();
    }
}
