/*
 * Shows a popup image described by a URI-encoded JSON argument. onViewCreated decodes contentInfo
 * into a BannerInfo, loads its image with Glide at the banner's width and height, and chooses a
 * click handler based on the banner's event. If decoding or parsing fails, the host activity is
 * finished and the view stays empty. For the firstFlush event the fragment also observes two
 * WalletViewModel LiveData, queues a SKU query for the banner's goods id and listens for
 * OptionsRequest bus events. onCreate separately subscribes to RoomEnterEvent, and both
 * subscriptions are handed to addDisposable.
 */
package com.galviza.wallet.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.activity.ResponseConsumer;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.britenex.R;
import com.galviza.wallet.databinding.FragmentDialogPopBinding;
import com.galviza.wallet.viewmodel.WalletViewModel;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import event.RoomEnterEvent;

import java.util.List;

import billing.QuerySkuDetailsTask;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.observer.ObserverDispatcher;
import app.observer.ObserverDispatcher2;
import app.observer.RoomEventConsumer;

import app.util6.AppUtils;
import app.util8.CommonUtils;
import app.support.GsonUtils;
import model.BannerInfo;
import ui.handlers.ViewClickHandler;
import app.input.click.DispatchClickListener;
import wallet.click.SwitchClickListener;
import app.wallet.callbacks.PopImageLoadListener;
import app.listening.callback.MultiActionConsumer;
import lantaren.request.OptionsRequest;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * 弹窗页面：根据传入的 contentInfo 展示图片内容
 */
@Route(path = "/wallet/DialogPopFragment")
public final class DialogPopFragment extends BaseFragment {

    /**
     * Constant holding position 0.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Built once per fragment instance. id tracks the first missing view among the close icon, the
     * content image and the progress bar, for the exception message.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<FragmentDialogPopBinding>() {
        @Override
        public FragmentDialogPopBinding invoke() {
            View view = DialogPopFragment.this.getLayoutInflater()
                    .inflate(R.layout.fragment_dialog_pop, null, false);
            int id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.iv_content;
                AppCompatImageView ivContent = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_content);
                if (ivContent != null) {
                    id = R.id.progress;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                    if (progress != null) {
                        return new FragmentDialogPopBinding((ConstraintLayout) view, ivClose, ivContent, progress);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    /**
     * Computed once. It is an empty string when there are no arguments or no "roomId" entry.
     */
    public final Lazy roomId$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            Bundle arguments = DialogPopFragment.this.getArguments();
            if (arguments != null) {
                String string = arguments.getString("roomId");
                if (string != null) {
                    return string;
                }
            }
            return "";
        }
    });

    /**
     * The store comes from DialogStoreProvider and the factory from
     * DialogViewModelFactoryProvider.
     */
    public final Lazy walletViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(WalletViewModel.class),
            new DialogStoreProvider(this),
            DialogViewModelFactoryProvider.INSTANCE);

    /**
     * A second WalletViewModel delegate, with the store from DialogPayStoreProvider and the
     * factory from DialogDefaultFactoryProvider; getWalletViewModel reads this one.
     */
    public final Lazy secondaryViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(WalletViewModel.class),
            new DialogPayStoreProvider(this),
            DialogDefaultFactoryProvider.INSTANCE);

    /**
     * Returns the instance from secondaryViewModel$delegate.
     */
    public final WalletViewModel getWalletViewModel() {
        return (WalletViewModel) secondaryViewModel$delegate.getValue();
    }

    public final FragmentDialogPopBinding getBinding() {
        return (FragmentDialogPopBinding) binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments;
        super.onCreate(savedInstanceState);
        // Both values are read and discarded.
        if (getArguments() != null && (arguments = getArguments()) != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        // RoomEnterEvent items pass through MainThreadTransformer to a RoomEventConsumer
        // holding this fragment (which closes the host activity), and errors go to ResponseConsumer.LOG_DIALOG_ERROR. The
        // subscription is made in onCreate, so it does not follow the view's lifecycle.
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(RoomEnterEvent.class)
                .a(MainThreadTransformer.INSTANCE)
                .f(new RoomEventConsumer(this),
                        ResponseConsumer.LOG_DIALOG_ERROR,
                        sr.a_2.c,
                        RequestMax.INSTANCE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BannerInfo bannerInfo = null;
        String str;
        // Uri.decode undoes percent-escaping. Any exception finishes the host activity when one is
        // attached and sets str to null, so the parse step below is skipped.
        try {
            Bundle arguments = getArguments();
            str = Uri.decode(arguments == null ? null : arguments.getString("contentInfo"));
        } catch (Exception e) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            str = null;
        }
        // A null str skips everything below, leaving the content empty and without listeners.
        if (str != null) {
            try {
                // A parse exception also finishes the activity. bannerInfo then stays null, so no
                // image or handler is set.
                bannerInfo = GsonUtils.fromJson(str, BannerInfo.class);
            } catch (Exception e) {
                Activity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
            }
            if (bannerInfo != null) {
                // The close icon is hidden, yet it still receives a ViewClickHandler that closes the host activity.
                getBinding().ivClose.setVisibility(View.GONE);
                getBinding().ivClose.setOnClickListener(new ViewClickHandler(this));

                String event = bannerInfo.getEvent();

                // Intrinsics.areEqual handles null, so a missing event takes the else branch like
                // any other value.
                if (Intrinsics.areEqual(event, "firstFlush")) {
                    // Both observers are bound to the view lifecycle and are added only on the
                    // firstFlush branch.
                    getWalletViewModel().billingResult.observe(
                            getViewLifecycleOwner(),
                            new ObserverDispatcher(this));
                    getWalletViewModel().altLoadingLiveData.observe(
                            getViewLifecycleOwner(),
                            new ObserverDispatcher2(this));
                    // 查询商品 SKU
                    WalletViewModel walletViewModel = getWalletViewModel();
                    // A one-element list holding the banner's goods id.
                    List skus = CommonUtils.singletonListOf(bannerInfo.getGoodsId());
                    // The SKU query is handed to the ViewModel's billing manager as a
                    // QuerySkuDetailsTask carrying the ViewModel and the id list; it runs once
                    // billing is connected.
                    walletViewModel.getBillingManager().executeServiceRequest(new QuerySkuDetailsTask(walletViewModel, skus));
                    // Each OptionsRequest event goes to a MultiActionConsumer built with this
                    // banner and this fragment.
                    addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(OptionsRequest.class).f(
                            new MultiActionConsumer(bannerInfo, this),
                            sr.a_2.e,
                            sr.a_2.c,
                            RequestMax.INSTANCE));
                    // On the firstFlush branch, tapping the image goes to DispatchClickListener.
                    getBinding().ivContent.setOnClickListener(
                            new DispatchClickListener(this, bannerInfo));
                } else {
                    // For every other event, tapping the image goes to SwitchClickListener with
                    // the banner.
                    getBinding().ivContent.setOnClickListener(
                            new SwitchClickListener(bannerInfo, this));
                }

                ((RequestBuilder) Glide.with(this)
                        .load(bannerInfo.getImgUrl())
                        .override(
                                AppUtils.dipToPx(Integer.valueOf(bannerInfo.getWidth())),
                                AppUtils.dipToPx(Integer.valueOf(bannerInfo.getHeight()))))
                        .listener(new PopImageLoadListener(this, bannerInfo))
                        .into(getBinding().ivContent);
            }
        }
    }
}
