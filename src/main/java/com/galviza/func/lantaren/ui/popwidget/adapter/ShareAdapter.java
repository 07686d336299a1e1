/*
 * Adapter listing share targets from shareItems, one ShareViewHolder per entry, filled with each
 * entry's app label and icon taken from its resolveInfo. Labels and icons are loaded through the
 * package manager of FwApp's application context, with bundled drawables used instead for four
 * known package names. Each row's root view gets a DispatchingClickListener built from this
 * adapter and the bound item, so the click code can reach both.
 */
package com.galviza.func.lantaren.ui.popwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.search.click.DispatchingClickListener;

import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.PaymentItem;

public final class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function0<Unit> itemClickHandler;
    public final Context context;
    /**
     * Backing list for getItemCount and onBindViewHolder; it starts empty, so no rows show until
     * it is filled or replaced.
     */
    public ArrayList<PaymentItem> shareItems;
    public String shareText;
    public String shareSubject;

    public ShareAdapter(Context context, Function0<Unit> itemClickHandler) {
        this.context = context;
        this.itemClickHandler = itemClickHandler;
        shareItems = new ArrayList<>();
        shareSubject = "";
    }

    @Override
    public int getItemCount() {
        return shareItems.size();
    }

    /**
     * Positions at or past the list size, and items with no resolveInfo, return before any view is
     * touched; otherwise the label is set first so a case below can replace it, and the row's
     * click listener is set last.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PaymentItem itemAdapter;
        if (position < this.shareItems.size()) {
            itemAdapter = this.shareItems.get(position);
            if (holder instanceof ShareViewHolder) {
                if (itemAdapter.resolveInfo == null)
                    return;
                //名字
                ((ShareViewHolder) holder).getBinding().appName.setText(itemAdapter.resolveInfo.activityInfo.loadLabel(FwApp.appContext.getPackageManager()).toString());
                //图标
                if (itemAdapter.resolveInfo.activityInfo.packageName != null) {
                    // A switch on a String throws NullPointerException for null, which is why a
                    // null package name goes to the else branch and gets the icon the package
                    // manager loads.
                    switch (itemAdapter.resolveInfo.activityInfo.packageName) {
                        case "com.whatsapp":
                            ((ShareViewHolder) holder).getBinding().appIcon.setImageResource(R.drawable.share_whatsapp);
                            break;
                        // This case also replaces the loaded label set above with a fixed string
                        // resource.
                        case "com.twitter.android":
                            ((ShareViewHolder) holder).getBinding().appIcon.setImageResource(R.drawable.share_twitter);
                            ((ShareViewHolder) holder).getBinding().appName.setText(R.string.twitter);
                            break;
                        case "com.facebook.katana":
                            ((ShareViewHolder) holder).getBinding().appIcon.setImageResource(R.drawable.share_facebook);
                            break;
                        case "com.facebook.lite":
                            ((ShareViewHolder) holder).getBinding().appIcon.setImageResource(R.drawable.ic_facebook_lite);
                            break;
                        // Any other package keeps the icon the package manager loads for the
                        // activity.
                        default:
                            ((ShareViewHolder) holder).getBinding().appIcon.setImageDrawable(itemAdapter.resolveInfo.activityInfo.loadIcon(FwApp.appContext.getPackageManager()));
                            break;
                    }
                } else {
                    ((ShareViewHolder) holder).getBinding().appIcon.setImageDrawable(itemAdapter.resolveInfo.activityInfo.loadIcon(FwApp.appContext.getPackageManager()));
                }
                ((ShareViewHolder) holder).getBinding().rootLayout.setOnClickListener(new DispatchingClickListener(this, itemAdapter));
            }
        }
    }

    /**
     * viewType is ignored and every row is a ShareViewHolder, so the instanceof check in
     * onBindViewHolder holds for every holder made here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ShareViewHolder(inflater);
    }
}
