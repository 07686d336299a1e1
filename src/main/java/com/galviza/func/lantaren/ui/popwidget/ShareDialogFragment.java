/*
 * Shows a bottom sheet for sharing a voice room through installed apps that accept plain text.
 * onCreate fills the static lists in OrderRegistry once per process from the package manager,
 * splitting matches into a top list (processingOrders) and a second list (finishedOrders).
 * onViewCreated hands those lists to two lazily built ShareAdapter instances carrying the share
 * message and room id. Choosing an entry closes the sheet and calls shareRoom on the
 * activity-scoped LantaRenViewModel. Companion.newInstance sets the arguments the lazy providers
 * later read.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.databinding.FragmentShareDialogBinding;
import com.galviza.func.lantaren.ui.popwidget.adapter.ShareAdapter;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import model.PaymentItem;

import app.store.OrderRegistry;

public final class ShareDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Told true right after show() and false from onDismiss, so a caller can track whether the
     * sheet is open; when null, both calls are skipped.
     */
    public Function1<? super Boolean, Unit> dismissListener;

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Each lazy value is built on first access and kept for this fragment instance; the adapter
     * and argument providers call requireContext() or getArguments(), so they must first be read
     * once the fragment is attached, as onViewCreated does.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingProvider());
    public final Lazy bottomAdapter$delegate = LazyKt.lazy(new BottomAdapterProvider());
    public final Lazy roomId$delegate = LazyKt.lazy(new RoomIdProvider());
    public final Lazy shareMessage$delegate = LazyKt.lazy(new ShareMessageProvider());
    public final Lazy topAdapter$delegate = LazyKt.lazy(new TopAdapterProvider());
    public Map<Integer, View> viewCache10 = new LinkedHashMap();
    /**
     * Uses the hosting activity's store and default factory, so this sheet gets the same
     * LantaRenViewModel instance as the activity rather than one of its own.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LantaRenViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityProvider(this));

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * The keys shareMsg and roomId are the ones ShareMessageProvider and RoomIdProvider read
         * back; a null message becomes an empty string there, while a null room id stays null.
         */
        public final ShareDialogFragment newInstance(String str, String str2) {
            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("shareMsg", str);
            bundle.putString("roomId", str2);
            shareDialogFragment.setArguments(bundle);
            return shareDialogFragment;
        }
    }

    public final FragmentShareDialogBinding getBinding() {
        return (FragmentShareDialogBinding) this.binding$delegate.getValue();
    }

    public final ShareAdapter getBottomAdapter() {
        return (ShareAdapter) this.bottomAdapter$delegate.getValue();
    }

    public final String getRoomId() {
        return (String) this.roomId$delegate.getValue();
    }

    public final ShareAdapter getTopAdapter() {
        return (ShareAdapter) this.topAdapter$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // OrderRegistry's lists are static, so the query below runs only while allOrders is empty:
        // the first sheet in a process fills them and later sheets reuse the result even if apps
        // change. If nothing gets added, the query repeats on the next onCreate.
        OrderRegistry orderRegistry = OrderRegistry.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Collect the apps that accept shared text once; the well-known social apps go to the top list.
        if (OrderRegistry.allOrders.isEmpty()) {
            Intent intent = new Intent("android.intent.action.SEND");
            PackageManager packageManager = requireContext.getPackageManager();
            intent.setType("text/plain");
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 65536);
            for (ResolveInfo info : resolveInfos) {
                if (info == null) {
                    continue;
                }
                PaymentItem item = new PaymentItem();
                item.resolveInfo = info;
                // Entries from the four packages named here go to the top list; every other
                // package falls through to the exclusion check below and, if it passes, to the
                // second list.
                if (!Intrinsics.areEqual("com.facebook.katana", info.activityInfo.packageName)
                        && !Intrinsics.areEqual("com.twitter.android", info.activityInfo.packageName)
                        && !Intrinsics.areEqual("com.facebook.lite", info.activityInfo.packageName)
                        && !Intrinsics.areEqual("com.whatsapp", info.activityInfo.packageName)) {
                    // These two activity names and two package names are dropped entirely and
                    // reach neither list nor allOrders.
                    if (Intrinsics.areEqual("com.tencent.mm.ui.tools.AddFavoriteUI", info.activityInfo.name)
                            || Intrinsics.areEqual("com.google.android.apps.maps", info.activityInfo.packageName)
                            || Intrinsics.areEqual("com.transsion.phoenix", info.activityInfo.packageName)
                            || Intrinsics.areEqual("com.tencent.mtt.businesscenter.intent.IntentDispatcherActivity",
                            info.activityInfo.name)) {
                        continue;
                    }
                    OrderRegistry.finishedOrders.add(item);
                } else {
                    // Only this one activity is excluded inside the top-list packages, so its
                    // package can still appear through its other send activities.
                    if (Intrinsics.areEqual("com.twitter.app.dm.DMActivity", info.activityInfo.name)) {
                        continue;
                    }
                    OrderRegistry.processingOrders.add(item);
                }
                // Only items that reached one of the two lists land here, so allOrders is the
                // union of both lists in query order.
                OrderRegistry.allOrders.add(item);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // dismiss() from either send action also passes through here, so the listener hears false
        // in that case too.
        Function1<? super Boolean, Unit> function1 = this.dismissListener;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        OrderRegistry orderRegistry = OrderRegistry.INSTANCE;
        ArrayList<PaymentItem> arrayList = OrderRegistry.processingOrders;
        // With no top-list app installed, the top row and its title become GONE (8) and take no
        // space; the second row is always shown, even when empty.
        if (arrayList.isEmpty()) {
            getBinding().rvTop.setVisibility(8);
            getBinding().tvTitle.setVisibility(8);
        }
        // Both adapters get the same subject (the message, or an empty string when absent) and the
        // same text (the room id, possibly null).
        getTopAdapter().shareSubject = (String) this.shareMessage$delegate.getValue();
        getTopAdapter().shareText = getRoomId();
        getBottomAdapter().shareSubject = (String) this.shareMessage$delegate.getValue();
        getBottomAdapter().shareText = getRoomId();
        RecyclerView recyclerView = getBinding().rvTop;
        recyclerView.setAdapter(getTopAdapter());
        // Orientation 0 is horizontal and false keeps the natural order, so each row scrolls
        // sideways in the order the package manager returned the apps.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        ShareAdapter topAdapter = getTopAdapter();
        topAdapter.shareItems.addAll(arrayList);
        topAdapter.notifyDataSetChanged();
        RecyclerView recyclerView2 = getBinding().rvSecond;
        recyclerView2.setAdapter(getBottomAdapter());
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        ShareAdapter bottomAdapter = getBottomAdapter();
        ArrayList<PaymentItem> arrayList2 = OrderRegistry.finishedOrders;
        bottomAdapter.shareItems.addAll(arrayList2);
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        super.show(fragmentManager, str);
        // show() only commits the fragment transaction, so the listener hears true before the
        // dialog exists.
        Function1<? super Boolean, Unit> function1 = this.dismissListener;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache10.clear();
    }

    // -2 lets the dialog wrap its content.
    @Override
    public int getScreenHeight() {
        return -2;
    }

    private final class BindingProvider extends Lambda<FragmentShareDialogBinding> implements Function0<FragmentShareDialogBinding> {
        BindingProvider() {
            super(0);
        }

        @Override
        public FragmentShareDialogBinding invoke() {
            View view = ShareDialogFragment.this.getLayoutInflater()
                    .inflate(R.layout.fragment_share_dialog, null, false);
            // id is set before each lookup so that, when one returns null, the error names the
            // first missing view in the order second list, top list, title, divider.
            int id = R.id.rv_second;
            RecyclerView rvSecond = ViewBindings.findChildViewById(view, R.id.rv_second);
            if (rvSecond != null) {
                id = R.id.rv_top;
                RecyclerView rvTop = ViewBindings.findChildViewById(view, R.id.rv_top);
                if (rvTop != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        id = R.id.v_line;
                        View vLine = ViewBindings.findChildViewById(view, R.id.v_line);
                        if (vLine != null) {
                            return new FragmentShareDialogBinding((LinearLayout) view, rvSecond, rvTop, tvTitle, vLine);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    private final class TopAdapterProvider extends Lambda<ShareAdapter> implements Function0<ShareAdapter> {
        TopAdapterProvider() {
            super(0);
        }

        @Override
        public ShareAdapter invoke() {
            // The two adapter providers differ only in which send action they pass, and both
            // actions close the sheet and then share the room.
            Context context = ShareDialogFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            TopSendAction sendAction = new TopSendAction(ShareDialogFragment.this);
            return new ShareAdapter(context, sendAction);
        }
    }

    private final class BottomAdapterProvider extends Lambda<ShareAdapter> implements Function0<ShareAdapter> {
        BottomAdapterProvider() {
            super(0);
        }

        @Override
        public ShareAdapter invoke() {
            Context context = ShareDialogFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            BottomSendAction sendAction = new BottomSendAction(ShareDialogFragment.this);
            return new ShareAdapter(context, sendAction);
        }
    }

    private final class ShareMessageProvider extends Lambda<String> implements Function0<String> {
        ShareMessageProvider() {
            super(0);
        }

        @Override
        public String invoke() {
            Bundle arguments = ShareDialogFragment.this.getArguments();
            if (arguments != null) {
                String string = arguments.getString("shareMsg");
                if (string != null) {
                    return string;
                }
            }
            return "";
        }
    }

    private final class RoomIdProvider extends Lambda<String> implements Function0<String> {
        RoomIdProvider() {
            super(0);
        }

        @Override
        public String invoke() {
            Bundle arguments = ShareDialogFragment.this.getArguments();
            // Unlike the message, a missing room id stays null and is passed as is to the adapters
            // and to shareRoom.
            return arguments == null ? null : arguments.getString("roomId");
        }
    }
}
