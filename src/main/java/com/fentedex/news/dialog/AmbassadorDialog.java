/*
 * Invitation dialog of the ambassador campaign, opened when the app is reached through an
 * ambassador's invitation (MainActivityActionHandler, AmbassadorInfoObserver). It shows the
 * ambassador with a follow button and an accept button. Accepting needs an account
 * (AmbassadorFollowClickListener starts the login first, AccountCallback comes back here); the
 * server then binds the invitee, and AmbassadorInviteObserver switches the dialog to the bound
 * state with the invitee info. Companion.show opens one over a live activity.
 */
package com.fentedex.news.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.AmbassadorUserInfo;
import com.fentedex.news.data.AmbassadorInviteeInfo;
import com.fentedex.news.databinding.MoreDialogAmbassadorBinding;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.DispatchTask;
import app.device.DeviceIdManager;
import app.dispatch.ApiFactory;
import app.util9.AppUtilHolder;
import app.util9.ResponseTransformer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import t1.AmbassadorDialogClickListener;
import t1.AmbassadorFollowClickListener;
import t1.AmbassadorInviteObserver;

public final class AmbassadorDialog extends Dialog {

    public static final class Companion {
        /**
         * Opens the dialog for that ambassador unless the activity is already going away.
         */
        public void show(Context context, Activity activity, AmbassadorUserInfo info) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed() || info == null) {
                return;
            }
            AmbassadorDialog dialog = new AmbassadorDialog(context, activity, info);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public final Activity activity;
    public AmbassadorUserInfo ambassadorUser;
    /**
     * Filled by AmbassadorInviteObserver once the invitation is accepted.
     */
    public AmbassadorInviteeInfo inviteeInfo;
    public MoreDialogAmbassadorBinding viewBinding;
    public String referSource = "ambassador_invite";

    public AmbassadorDialog(Context context, Activity activity, AmbassadorUserInfo ambassadorUser) {
        super(context);
        this.activity = activity;
        this.ambassadorUser = ambassadorUser;
    }

    public String getReferSource() {
        return referSource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.more_dialog_ambassador, null, false);
        viewBinding = new MoreDialogAmbassadorBinding((FrameLayout) root,
                root.findViewById(R.id.ambassador_confirm), root.findViewById(R.id.avatar),
                root.findViewById(R.id.container), root.findViewById(R.id.cover_img),
                root.findViewById(R.id.cover_label), root.findViewById(R.id.desc),
                root.findViewById(R.id.done_content_tv), root.findViewById(R.id.done_header),
                root.findViewById(R.id.icon_close), root.findViewById(R.id.img_container),
                root.findViewById(R.id.spend_time), root.findViewById(R.id.sub_title),
                root.findViewById(R.id.title_container), root.findViewById(R.id.title_layout));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        viewBinding.titleView.setText(getContext().getString(R.string.accept_x_invitation, ambassadorUser.nickname));
        viewBinding.descriptionView.setText(ambassadorUser.nickname);
        Glide.with(getContext()).load(ambassadorUser.avatar).error(R.drawable.ic_default_avatar)
                .fallback(R.drawable.ic_default_avatar).into(viewBinding.coverImg);
        viewBinding.ambassadorConfirm.setText(R.string.accept);
        viewBinding.ambassadorConfirm.setOnClickListener(new AmbassadorFollowClickListener(this, 0));
        viewBinding.imgContainer.setOnClickListener(new AmbassadorFollowClickListener(this, 2));
        viewBinding.iconClose.setOnClickListener(new AmbassadorDialogClickListener(this, 0));
        viewBinding.doneContentTv.setText(R.string.done);
        viewBinding.doneContentTv.setOnClickListener(new AmbassadorDialogClickListener(this, 2));
        viewBinding.infoLayout.setVisibility(View.GONE);
        viewBinding.doneContentTv.setVisibility(View.GONE);
        viewBinding.actionLayout.setVisibility(View.VISIBLE);
        viewBinding.contentLayout.setVisibility(View.VISIBLE);
        updateViews();
        AnalyticsReporter.report(new Report.Builder().action("ambassador_pop_exp").refer(referSource).build());
    }

    /**
     * The follow button shows whether the user follows the ambassador.
     */
    public void updateViews() {
        if (viewBinding == null) {
            return;
        }
        boolean following = ambassadorUser.isFollowing();
        viewBinding.coverLabel.setText(following ? R.string.following : R.string.follow);
        viewBinding.coverLabel.setSelected(following);
        if (inviteeInfo != null) {
            viewBinding.doneContentTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the signed-in user to the ambassador, then loads the invitee info for the bound
     * state. A failure shows the network error toast and leaves the dialog as it was.
     */
    public void acceptInvite() {
        JSONObject body = new JSONObject();
        try {
            body.put("ambassadorId", ambassadorUser.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiFactory.getService(ApiService.class)
                .ambassadorAccept(DeviceIdManager.instance.getInstallationId(), body.toString())
                .enqueue(new Callback<BaseResponse<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                        BaseResponse<String> result = response.body();
                        if (result == null || result.bizCode != 10000) {
                            AppUtilHolder.postMain(new DispatchTask(AmbassadorDialog.this));
                            return;
                        }
                        ApiFactory.getService(ApiService.class).getAmbassadorInviteeInfo()
                                .compose(ResponseTransformer.INSTANCE)
                                .subscribe(new AmbassadorInviteObserver(AmbassadorDialog.this));
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<String>> call, @NonNull Throwable t) {
                        AppUtilHolder.postMain(new DispatchTask(AmbassadorDialog.this));
                    }
                });
    }

    /**
     * Closes the dialog from its done button, once the invitation is bound.
     */
    public void submit() {
        AnalyticsReporter.report(new Report.Builder().action("ambassador_pop_click").refer(referSource)
                .actionParam("done").build());
        dismissDialog();
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
