/*
 * Presents a bottom sheet that lets the signed-in author delete one of their own posts.
 * showIfOwner checks ownership and passes the post id to the new sheet through its arguments.
 * onViewCreated reads the id back and wires the delete button to a delete request. A successful
 * result broadcasts the id on the event bus and shows a toast. Cancel only dismisses the sheet,
 * and after the first layout the sheet is made transparent and opened at its full height.
 */
package com.fentedex.news.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.payload.ChannelIdPayload;
import app.ui.CustomToast;
import app.util9.EventBus;
import app.util9.ResponseTransformer;

import mr.v_2;

import or.c_2;

public class DeleteUserPostFragment extends BottomSheetDialogFragment {

    public TextView cancelView;
    public TextView deleteView;

    /**
     * Returns whether the sheet was shown, so a caller can fall back to other handling when the
     * current user is not the author.
     */
    public static boolean showIfOwner(ListArticle article, FragmentManager fragmentManager) {
        String userId = AccountHelper.getInstance().userId;
        // A null user id never matches, so the sheet is not shown and false is returned. Otherwise
        // the user id must equal the publisher's authorId exactly.
        boolean isOwner = userId != null && userId.equals(article.publisher.authorId);
        if (isOwner) {
            String id = article.id;
            DeleteUserPostFragment fragment = new DeleteUserPostFragment();
            Bundle args = new Bundle();
            // The id goes in the arguments bundle, which Android keeps when it recreates the
            // fragment. onViewCreated reads it back under the same PARAM_ID key.
            args.putString(PARAM_ID, id);
            fragment.setArguments(args);
            fragment.show(fragmentManager, "delete");
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.more_dialog_delete_user_post,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Assumes the fragment was created through showIfOwner, the only place that sets arguments
        // here.
        String id = getArguments().getString(PARAM_ID);
        deleteView = view.findViewById(R.id.delete);
        cancelView = view.findViewById(R.id.cancel);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent and the sheet is dismissed at once, without waiting for the
                // reply. The result is reported only through toasts on the application context, so
                // it still appears after the sheet is gone.
                ApiFactory.getService(ApiService.class)
                        .delete(id)
                        .compose(ResponseTransformer.INSTANCE)
                        .subscribe(new v_2() {
                            @Override
                            public void onSubscribe(@NonNull c_2 disposable) {}

                            @Override
                            public void onNext(@NonNull Object value) {
                                BaseResponse response = (BaseResponse) value;
                                // Both conditions must hold: bizCode must be 10000 and data must
                                // be true. Any other code, or a data value of false, shows the
                                // failure toast.
                                if (response.bizCode == 10000 && (Boolean) response.data) {
                                    // Publishes the deleted id on the shared bus as a
                                    // ChannelIdPayload, so subscribers elsewhere learn which post
                                    // was removed.
                                    EventBus.Holder.INSTANCE.subject.onNext(new ChannelIdPayload(id));
                                    CustomToast.showNormalToast(
                                            BaseApp.getAppContext(),
                                            BaseApp.getAppContext().getString(R.string.post_delete),
                                            Toast.LENGTH_LONG
                                    ).show();
                                } else {
                                    CustomToast.showNormalToast(
                                            BaseApp.getAppContext(),
                                            BaseApp.getAppContext().getString(R.string.delete_failed),
                                            Toast.LENGTH_LONG
                                    ).show();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                CustomToast.showNormalToast(
                                        BaseApp.getAppContext(),
                                        BaseApp.getAppContext().getString(R.string.delete_failed),
                                        Toast.LENGTH_LONG
                                ).show();
                            }

                            @Override
                            public void onComplete() {}
                        });

                // dismissAllowingStateLoss does not throw when the click lands after the host has
                // saved its state, which a plain dismiss would.
                dismissAllowingStateLoss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // Posted so it runs after the first layout, when the sheet's container parent exists and
        // the view has a measured height. The transparent parent background lets the layout's own
        // background show.
        view.post(() -> {
            View parent = (View) view.getParent();
            parent.setBackground(new ColorDrawable(Color.TRANSPARENT));
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) params.getBehavior();
            if (behavior != null) {
                // Setting the peek height to the content height and skipping the collapsed state
                // makes the sheet open fully. A swipe down then goes straight to hidden rather
                // than stopping halfway.
                behavior.setPeekHeight(view.getMeasuredHeight());
                behavior.setSkipCollapsed(true);
            }
        });
    }

    /**
     * Fragment-specific key for the post id in the arguments bundle. showIfOwner and onViewCreated
     * must use the same key.
     */
    private static final String PARAM_ID = "DeleteUserPostFragment_id";

}
