/*
 * Shows a tribe's About tab: description, rules, an admin panel and related tribes. The host may
 * call setTribeInfo and setFollowLabels before or after the view exists. Each stores its value and
 * binds it only once the views are found, and onViewCreated replays the stored values. Tapping the
 * description or rules opens TribeDesRuleEditActivity for result when the user's authorities allow
 * it, and onActivityResult writes the saved text back into tribeInfo and rebinds. Visibility
 * changes report the time spent on the tab.
 */
package com.fentedex.news.tribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch.ApiFactory;
import observers.RelatedTribesObserver;
import app.util9.ResponseTransformer;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.view.RelatedTribesPanel;
import com.fentedex.news.tribe.view.TribeAdminListPanel;
import com.galviza.britenex.R;

import java.util.List;

public class TribeAboutFragment extends SmartBaseFragment implements View.OnClickListener {
    /**
     * Request codes passed through TribeDesRuleEditActivity.start. onActivityResult matches them
     * to decide which field of tribeInfo receives the saved text.
     */
    private static final int DES_RESULT_CODE = 1;
    private static final int RULE_RESULT_CODE = 2;

    public TextView descriptionView;
    public TextView ruleView;
    public TribeAdminListPanel adminPanel;
    public RelatedTribesPanel relatedPanel;
    public String tribeId;
    public TribeInfo tribeInfo;
    public List<FollowLabelData> followLabels;
    /**
     * Time in milliseconds when the tab last became visible; -1 until then.
     */
    public long lastVisibleTime = -1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        descriptionView = view.findViewById(R.id.tv_des);
        ruleView = view.findViewById(R.id.tv_rule);
        adminPanel = view.findViewById(R.id.panel_admin_list);
        relatedPanel = view.findViewById(R.id.panel_related_tribes);
        // Replays values handed in before the view existed, at a point when the setters could only
        // store them.
        setTribeInfo(tribeInfo);
        setFollowLabels(followLabels);
        RelatedTribesPanel panel = relatedPanel;
        // Related tribes are fetched on every view creation, using tribeId from the arguments.
        ApiFactory.getService(ApiService.class).getRecommendTribes(tribeId)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new RelatedTribesObserver(panel));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_tribe_about, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tribeId = bundle.getString("KEY_TRIBE_ID");
        }
    }

    public void setTribeInfo(TribeInfo tribeInfo) {
        this.tribeInfo = tribeInfo;
        // The field is stored before the attachment check, so a value given while the fragment is
        // not attached still appears later when onViewCreated replays it.
        if (!isAdded() || isDetached() || tribeInfo == null) {
            return;
        }
        String des = tribeInfo.description;
        if (descriptionView != null) {
            descriptionView.setText(des);
            descriptionView.setOnClickListener(this);
        }
        String rule = tribeInfo.rule;
        if (ruleView != null) {
            // A null or empty rule shows the tribe_introduction_des text instead.
            ruleView.setText(TextUtils.isEmpty(rule) ? getString(R.string.tribe_introduction_des) : rule);
            ruleView.setOnClickListener(this);
        }
    }

    public void setFollowLabels(List<FollowLabelData> followLabels) {
        this.followLabels = followLabels;
        if (!isAdded() || isDetached()) {
            return;
        }
        if (adminPanel != null) {
            // The admin panel is hidden for a null or empty label list.
            if (followLabels != null && !followLabels.isEmpty()) {
                adminPanel.setData(followLabels);
                adminPanel.setVisibility(View.VISIBLE);
            } else {
                adminPanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String saveValue = data.getStringExtra(TribeDesRuleEditActivity.KEY_SAVE_VALUE);
            switch (requestCode) {
                case DES_RESULT_CODE:
                    // onClick only starts the editor after a non-null tribeInfo check. The saved
                    // text replaces the field, and setTribeInfo redraws both text views.
                    tribeInfo.description = saveValue;
                    setTribeInfo(tribeInfo);
                    break;
                case RULE_RESULT_CODE:
                    tribeInfo.rule = saveValue;
                    setTribeInfo(tribeInfo);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_des) {
            // Editing the description needs a signed-in account, a tribeInfo and an authorities
            // list containing 1. Any failed check silently ignores the tap.
            if (AccountHelper.getInstance().getAccount() == null) {
                return;
            }
            if (tribeInfo == null) {
                return;
            }
            List<Integer> authorities = tribeInfo.authorities;
            if (authorities == null) {
                return;
            }
            if (!authorities.contains(1)) {
                return;
            }
            // Launched through this fragment, so the result arrives in this fragment's
            // onActivityResult with DES_RESULT_CODE.
            TribeDesRuleEditActivity.start(getContext(), this,
                    TribeDesRuleEditActivity.TYPE_DES, tribeId, tribeInfo.description, DES_RESULT_CODE);
        } else if (id == R.id.tv_rule) {
            if (AccountHelper.getInstance().getAccount() == null) {
                return;
            }
            if (tribeInfo == null) {
                return;
            }
            List<Integer> authorities2 = tribeInfo.authorities;
            if (authorities2 == null) {
                return;
            }
            // The rules tap runs the same checks but requires 2 in the authorities list.
            if (!authorities2.contains(2)) {
                return;
            }

            TribeDesRuleEditActivity.start(getContext(), this,
                    TribeDesRuleEditActivity.TYPE_RULE, tribeId, tribeInfo.rule, RULE_RESULT_CODE);
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
        if (visibleToUser) {
            lastVisibleTime = System.currentTimeMillis();
        } else {
            // Reports the time since the tab last became visible. For example, becoming visible at
            // 10000 ms and hidden at 25000 ms reports 15000.
            long stayTime = System.currentTimeMillis() - lastVisibleTime;
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(tribeId)
                    .action("03")
                    .refer("tribe_page_about")
                    .intervalTime(stayTime)
                    .build());
        }
    }
}
