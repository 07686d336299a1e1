/*
 * Builds the downloads entry on a profile-style page. It inflates its own layout, sets up a
 * horizontal list, and observes every row of the download table through LiveData tied to the
 * activity's lifecycle, handing the holder and adapter to SwitchingObserver. The adapter always
 * places one placeholder first, drawn with an empty layout, and then the download entries, drawn
 * as cover cards. Each card's status icon comes from the entry's stored state, or from the live
 * download task when no state is stored. All setup happens once in initViews, and bindData does
 * nothing.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.SwitchingObserver;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.base.NoSnapItemAnimator;
import com.fentedex.news.data.DownloadEnterMeModel;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.databinding.MoreItemDownloadBigImgBinding;
import com.fentedex.news.databinding.MoreLayoutMeDownloadEnterBinding;
import com.fentedex.news.widget.NiceImageView;
import com.galviza.britenex.R;

import java.util.ArrayList;

import app.util9.ImageLoader;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.task3.DownloadTaskManager;

import app.click3.RoutingClickListener;

import lambdas.ArityLambda;

import kotlin.jvm.functions.Function0;

import app.model2.DownloadEntity;

import download.DownloadRunnable;

import app.download2.DownloadUtils;

import app.download5.DownloadDatabaseProvider;

public final class DownloadEnterMeViewHolder extends BaseViewHolder<DownloadEnterMeModel> {

    public final ViewGroup parent;

    public static final int VIEW_TYPE_DEFAULT = 0;

    public MoreLayoutMeDownloadEnterBinding binding;

    /**
     * The holder inflates its own item layout from the parent's context without attaching it, so
     * callers pass only the parent.
     */
    public DownloadEnterMeViewHolder(final ViewGroup parent, FragmentActivity mActivity, Fragment mFragment) {
        super(mActivity,mFragment,LayoutInflater.from(parent.getContext()).inflate(R.layout.more_layout_me_download_enter, parent, false));
        this.parent = parent;
        new ArrayList<>();
    }

    @Override
    public void initViews(final View itemView) {
        binding = MoreLayoutMeDownloadEnterBinding.bind(itemView);
        DownloadDatabaseProvider insta = DownloadDatabaseProvider.INSTANCE;
        // The query covers all downloads. It is observed only at the end of this method, once the
        // list has its layout manager, adapter and animator.
        final LiveData liveData = insta.getDatabase().downloadDao().getAll();
        if (this.binding != null) {
            final MoreLayoutMeDownloadEnterBinding currentBinding = this.binding;
            ImageView arrowImage = currentBinding.arrowImage;
            if (arrowImage != null) {
                arrowImage.setOnClickListener(new RoutingClickListener(this));
            }
        }
        final Activity context = this.activity;
        final DownloadEnterAdapter downloadEnterAdapter = new DownloadEnterAdapter(context);
        // Each of the following steps reads the binding again and skips itself when the binding or
        // its horizontal list is null, so a missing list leaves no adapter attached while the data
        // is still observed.
        final MoreLayoutMeDownloadEnterBinding binding = this.binding;
        RecyclerView recyclerView = null;
        RecyclerView recyclerView2;
        if (binding == null) {
            recyclerView2 = null;
        } else {
            recyclerView2 = binding.horizontalList;
        }
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        }
        final MoreLayoutMeDownloadEnterBinding binding2 = this.binding;
        RecyclerView recyclerView3;
        if (binding2 == null) {
            recyclerView3 = null;
        } else {
            recyclerView3 = binding2.horizontalList;
        }
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(downloadEnterAdapter);
        }
        final MoreLayoutMeDownloadEnterBinding binding3 = this.binding;
        RecyclerView recyclerView4;
        if (binding3 == null) {
            recyclerView4 = null;
        } else {
            recyclerView4 = binding3.horizontalList;
        }
        if (recyclerView4 != null) {
            recyclerView4.setNestedScrollingEnabled(false);
        }
        // Change animations are disabled so items that only changed state are redrawn in place
        // without a cross-fade.
        SimpleItemAnimator simpleItemAnimator = new NoSnapItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        final MoreLayoutMeDownloadEnterBinding binding4 = this.binding;
        if (binding4 != null) {
            recyclerView = binding4.horizontalList;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(simpleItemAnimator);
        }
        // The observer follows the activity's lifecycle and is also removed while this holder's
        // view is detached from the window, then added again when it is attached.
        final SwitchingObserver switchingObserver = new SwitchingObserver(this, downloadEnterAdapter);
        liveData.observe(this.activity, switchingObserver);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                liveData.observe(DownloadEnterMeViewHolder.this.activity, switchingObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                liveData.removeObserver(switchingObserver);
            }
        });
    }

    @Override
    public void bindData() {
    }

    /**
     * Keeps items and their urls in two lists that share the same order and indices.
     */
    public static final class DownloadEnterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {

        public final Activity activity;
        public ArrayList<DownloadEntity> items;
        public ArrayList<String> urls;

        public DownloadEnterAdapter(Activity activity) {
            this.activity = activity;
            this.items = new ArrayList<>();
            this.urls = new ArrayList<>();
        }

        /**
         * Rebuilds both lists from scratch: the placeholder at index 0, then newItems in their
         * order. The count is therefore always newItems.size() + 1; for example, 2 downloads give
         * 3 rows. Nothing here notifies the adapter, so the list redraws only when the caller
         * notifies it.
         */
        public final void updateData(final ArrayList<DownloadEntity> newItems) {
            this.items.clear();
            this.urls.clear();
            // leading placeholder entry, rendered as the empty view
            DownloadEntity placeholder = new DownloadEntity("", new ListArticle(), "", System.currentTimeMillis());
            // retryCount of -1 is the marker that getItemViewType checks to pick the empty layout.
            placeholder.retryCount = -1;
            this.items.add(placeholder);
            this.items.addAll(newItems);
            for (DownloadEntity downloadEntity : this.items) {
                this.urls.add(downloadEntity.url);
            }
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(final int position) {
            // Returns view type -1 only for the placeholder marker and 0 for every real download.
            // onCreateViewHolder maps these back to the two holder classes.
            return this.items.get(position).retryCount == -1 ? -1 : 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
            // Placeholder rows are EmptyViewHolder instances and get no binding.
            if (viewHolder instanceof MyViewHolder) {
                final DownloadEntity downloadEntity = this.items.get(n);
                final DownloadEntity downloadEntity2 = downloadEntity;
                Integer status;
                // With no stored state, the status is taken from the task manager's runnable for
                // the url. No runnable or a cancelled one gives 0, which is turned into 4 (retry
                // icon). A runnable that is not cancelled gives 1 (download icon).
                if (downloadEntity2.breakPoint == null) {
                    status = null;
                } else {
                    status = downloadEntity2.breakPoint.status;
                }
                if (status == null) {
                    final String url = downloadEntity2.url;
                    final DownloadTaskManager.Companion companion = DownloadTaskManager.Companion;
                    final int defaultFlag = App.defaultFlag;
                    final Context appContext = BaseApp.getAppContext();
                    final DownloadRunnable value = companion.getInstance(appContext).getStateByUrl(url);
                    boolean b = true;
                    if (value != null) {
                        b = value.cancelled;
                    }
                    status = (b ? 0 : 1);
                    if (status == 0) {
                        status = 4;
                    }
                }
                final MyViewHolder myViewHolder = (MyViewHolder)viewHolder;
                final ConstraintLayout root = myViewHolder.getBinding().rootLayout;
                // The tag is set again on every bind, so a recycled card always carries the url of
                // the entry it now shows.
                root.setTag(downloadEntity2.url);
                String s2 = "";
                // The cover and the duration both come from the first microblog. With no
                // microblogs, no thumbnail url is taken and the duration is 0.
                if (!downloadEntity2.article.microblogVOS.isEmpty()) {
                    s2 = downloadEntity2.article.microblogVOS.get(0).thumbnail;
                }
                ImageLoader.loadImageWithPlaceholders(myViewHolder.getBinding().coverImage, s2, null, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                int videoTime;
                if (downloadEntity2.article.microblogVOS.isEmpty()) {
                    videoTime = 0;
                }
                else {
                    // The cast to int drops any fractional part of videoTime before formatting.
                    videoTime = (int)downloadEntity2.article.microblogVOS.get(0).videoTime;
                }
                final TextView downloadText = myViewHolder.getBinding().downloadText;
                final DownloadUtils instance = DownloadUtils.instance;
                downloadText.setText(DownloadUtils.formatDuration(videoTime));
                // The icon is made visible and the plain foreground is restored before the switch,
                // because status 6 hides the icon and swaps the foreground on views that may be
                // recycled.
                myViewHolder.getBinding().downloadIcon.setVisibility(0);
                myViewHolder.getBinding().thumbImage.setImageResource(R.drawable.fore_ground_download_enter);
                // Statuses 4 and 5 show the retry icon, 1 to 3 show the download icon, and 6 hides
                // the icon and uses the gradient foreground. Any other value keeps the defaults
                // set just above.
                switch (status) {
                    case 4:
                    case 5: {
                        myViewHolder.getBinding().downloadIcon.setImageResource(R.drawable.ic_download_retry);
                        break;
                    }
                    case 1:
                    case 2:
                    case 3: {
                        myViewHolder.getBinding().downloadIcon.setImageResource(R.drawable.ic_download_down);
                        break;
                    }
                    case 6: {
                        myViewHolder.getBinding().downloadIcon.setVisibility(8);
                        myViewHolder.getBinding().thumbImage.setImageResource(R.drawable.fore_ground_download_enter_20_gradient);
                        break;
                    }
                }
                // A new RoutingClickListener carrying this adapter is attached on every bind.
                myViewHolder.getBinding().rootLayout.setOnClickListener(new RoutingClickListener(this));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
            if (n == -1) {
                return new EmptyViewHolder(viewGroup);
            }
            return new MyViewHolder(viewGroup);
        }

        public static final class EmptyViewHolder extends RecyclerView.ViewHolder
        {
            public EmptyViewHolder(final ViewGroup viewGroup) {
                // Inflated without a parent, so the root's layout parameters from the XML are not
                // resolved against the list.
                super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_item_download_empty_view, null));
            }
        }

        public static final class MyViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * Holds the item binding, which is built on the first getBinding call and reused after
             * that.
             */
            public final Lazy bindingLazy;

            public MyViewHolder(final ViewGroup viewGroup) {
                super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_item_download_big_img, null));
                // binds the item views on first access
                final class BindingInitializer extends ArityLambda implements Function0 {
                    @Override
                    public Object invoke() {
                        View itemView = MyViewHolder.this.itemView;
                        int missingId = R.id.iv_cover;
                        NiceImageView coverImage = (NiceImageView) ViewBindings.findChildViewById(itemView, R.id.iv_cover);
                        if (coverImage != null) {
                            missingId = R.id.iv_cover_forground;
                            NiceImageView thumbImage = (NiceImageView) ViewBindings.findChildViewById(itemView, R.id.iv_cover_forground);
                            if (thumbImage != null) {
                                missingId = R.id.iv_status;
                                AppCompatImageView downloadIcon = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.iv_status);
                                if (downloadIcon != null) {
                                    missingId = R.id.tv_dur;
                                    TextView downloadText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_dur);
                                    if (downloadText != null) {
                                        return new MoreItemDownloadBigImgBinding((ConstraintLayout) itemView, coverImage,
                                                thumbImage, downloadIcon, downloadText);
                                    }
                                }
                            }
                        }
                        String resourceName = itemView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }

                    public BindingInitializer() {
                        super();
                    }
                }
                this.bindingLazy = LazyKt.lazy(new BindingInitializer());
            }

            /**
             * Every call after the first returns the same binding object, so view lookups happen
             * only once per holder.
             */
            public final MoreItemDownloadBigImgBinding getBinding() {
                return (MoreItemDownloadBigImgBinding)this.bindingLazy.getValue();
            }
        }
    }

}
