/*
 * A bottom sheet offering "not interested" or cancel for a feed item. The arguments give the item,
 * follow and channel ids. "Not interested" shows a toast and uploads a feedback record through the
 * NewsDataService found by ServiceLocator, when one exists. It then asks the listener to remove
 * the item and closes the sheet.
 */
package com.fentedex.news.detailmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvitix.plugin.datacollection.service.NewsDataService;
import com.fentedex.common.account.AccountHelper;
import com.galviza.britenex.R;

import app.core2.AppInfo;
import app.device.ClientIds;
import app.dispatch.CallbackDispatcher;
import app.ui.CustomToast;
import app.util9.ServiceLocator;

public class ReportDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    /**
     * Filled from the arguments in onCreate and copied as is into the upload bundle, so they may
     * be null.
     */
    public String contentId;
    public String followId;
    public String channelId;

    /**
     * Set by the caller after construction (a dispatcher over the row's holder, whose onSent removes
     * the row); when it is null, the clicked item is not removed from any list.
     */
    public CallbackDispatcher listener;

    public NewsDataService newsDataService;

    public ReportDialog() {
        // Looked up once at construction; a null result makes the click skip the upload.
        newsDataService = ServiceLocator.getService(NewsDataService.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getString("contentId");
            followId = args.getString("followId");
            channelId = args.getString("channelId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated against the container with attachToRoot false; the dialog base class adds the
        // view itself.
        return inflater.inflate(R.layout.more_fragment_report_dialog,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout notInterestLayout = view.findViewById(R.id.not_interest);
        // The TextView named report is bound to more_cancel, which only dismisses.
        TextView report = view.findViewById(R.id.more_cancel);

        notInterestLayout.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.not_interest:
                CustomToast.showNormalToast(getContext(),
                        getResources().getString(R.string.will_see_less_content), Toast.LENGTH_SHORT).show();

                if (newsDataService != null) {
                    Bundle bundle = new Bundle();
                    // userId is added only for a signed-in account; a signed-out user's record
                    // carries just the device id.
                    if (AccountHelper.getInstance().userId != null) {
                        bundle.putString("userId", AccountHelper.getInstance().userId);
                    }
                    bundle.putString("deviceId", ClientIds.getInstallationId());
                    bundle.putString("itemId", contentId);
                    bundle.putString("fT", channelId);
                    // sourceType "2" and action "02" are fixed strings sent with every
                    // not-interested record from this sheet.
                    bundle.putString("sourceType", "2");
                    bundle.putString("action", "02");
                    bundle.putString("actionParam", followId);
                    bundle.putString("version", AppInfo.getVersionName());
                    newsDataService.uploadNewsData(bundle);
                }

                if (listener != null) {
                    // Runs whether or not the upload happened, so the item is removed even when
                    // the service is missing.
                    listener.onSent();
                }

                dismiss();
                break;
            case R.id.more_cancel:
                dismiss();
                break;
        }
    }
}
