/*
 * Shows a bottom sheet with "hide all", "show less" and cancel choices for one item. Both feedback
 * choices show the same short "you'll see less" toast and close the sheet, and cancel only closes
 * it.
 */
package com.fentedex.news.detailmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvitix.plugin.datacollection.service.NewsDataService;
import com.galviza.britenex.R;

import app.ui.CustomToast;
import app.util9.ServiceLocator;

public class NotInterestDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    public NewsDataService newsDataService;

    public NotInterestDialog() {
        newsDataService = ServiceLocator.getService(NewsDataService.class);
        new Bundle();
    }

    @Override
    public void onClick(View v) {
        // hide_all and show_less share one branch, so the two choices behave exactly alike here.
        switch (v.getId()) {
            case R.id.hide_all:
            case R.id.show_less:
                // getContext() and getResources() need the fragment attached, which holds while
                // its own views receive clicks.
                CustomToast.showNormalToast(getContext(),
                        getResources().getString(R.string.will_see_less_content), Toast.LENGTH_SHORT).show();
                dismiss();
                break;
            case R.id.no_interest_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            args.getString("contentId");
            args.getInt("contentType");
            args.getString("channelId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the bottom-sheet base class attaches the returned view to its
        // dialog.
        View rootView = inflater.inflate(R.layout.more_dialog_common_no_interest, null, false);

        rootView.findViewById(R.id.no_interest_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.hide_all).setOnClickListener(this);
        rootView.findViewById(R.id.show_less).setOnClickListener(this);

        return rootView;
    }
}
