/*
 * Bundles ten unrelated reactive callbacks into one Consumer class: each constructor overload
 * fixes kind and stores a target and a payload, and accept casts both back to the types that
 * overload took before handling the emitted value. The cases cover refilling the playlist dialog
 * with the current audio first, paging a search source and an item-keyed source, deleting a
 * temporary file after a video step, and filling the hashtag, tribe and user pickers. They also
 * cover auto-pop on visibility, a banner dialog update, and building up to three label chips in a
 * post fragment. Since kind, target and payload must match, instances should only be made through
 * the constructors.
 */
package app.listening.callback;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.listening.activity.PlaylistListDialogFragment;
import com.fentedex.news.search.repository.inMemory.byItem.ItemKeyedSubredditDataSource;
import com.news.publication.adapter.HashtagDefaultAdapter;
import com.news.publication.adapter.TribeDefaultAdapter;
import com.news.publication.adapter.UserAdapter;
import com.news.publication.data.Topic;
import com.news.publication.service.PostService;
import com.news.publication.ui.BasePostFragment;
import com.news.publication.ui.SelectHashtagActivity;
import com.news.publication.ui.SelectTribeActivity;
import com.news.publication.ui.SelectUserActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;
import com.galviza.wallet.fragment.DialogPopFragment;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.util9.DensityUtils;

import event.ProfileEvent;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function2;

import app.util5.RxBus;

import app.paging.NetworkState;

import app.click.ClickHandler;

import app.message.conversation.ConversationClickHandler;

import app.audio.task.AutoPopHelper;

import app.search.SearchDataSource;

import app.callback3.DataCallback;

import app.support.GlideImageLoader;

import io.reactivex.disposables.Disposable;

import event.VisibilityEvent;

import loadstate.NoContentItemBinder;

import model.BannerInfo;

import lantaren.request.OptionsRequest;

public final class MultiActionConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set only by the constructors, one value per overload from 0 to 9; accept relies on it to
     * know how to cast target, payload and the emitted value.
     */
    public final int kind;
    /**
     * The object the constructor received first; its type depends on kind.
     */
    public final Object target;
    /**
     * The second constructor argument, such as an adapter, callback, file or view, whose type also
     * depends on kind.
     */
    public final Object payload;

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // Reused in kind 7 as a flag: it stays 1 when the user search returned rows and is set to
        // 0 when it did not.
        int i9 = 1;
        // Kind 4 is handled after the switch, in the else branch.
        if (i != 4) {
            switch (i) {
                case 0:
                    PlaylistListDialogFragment playlistListDialogFragment = (PlaylistListDialogFragment) this.target;
                    ListArticle listArticle = (ListArticle) this.payload;
                    BaseResponse it2 = (BaseResponse) obj;
                    List<AudioVO> list = playlistListDialogFragment.audioList;
                    list.clear();
                    List<AudioVO> list2 = playlistListDialogFragment.audioList;
                    // The article's own audio is placed first, ahead of the fetched page, so after
                    // a refresh that fetched 9 audios the list holds 10.
                    AudioVO audioVO = listArticle.audioVO;
                    list2.add(audioVO);
                    List<AudioVO> list3 = playlistListDialogFragment.audioList;
                    List<AudioVO> audios = ((AuthorAudio) it2.data).getAudios();
                    list3.addAll(audios);
                    SmartRefreshLayout smartRefreshLayout = playlistListDialogFragment.refreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMore(true);
                        List<AudioVO> list4 = playlistListDialogFragment.audioList;
                        if (!list4.isEmpty()) {
                            playlistListDialogFragment.getLoadService().showContent();
                        } else {
                            playlistListDialogFragment.getLoadService().loadLayout.showCallback(NoContentItemBinder.class);
                        }
                        // The short-page check uses the fetched page size only, not the list size
                        // that includes the extra first item.
                        if (((AuthorAudio) it2.data).getAudios().size() < playlistListDialogFragment.pageSize) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        playlistListDialogFragment.getAdapter().notifyDataSetChanged();
                    }
                    break;
                case 1:
                    SearchDataSource searchDataSource = (SearchDataSource) this.target;
                    DataCallback dataCallback = (DataCallback) this.payload;
                    List it3 = (List) obj;
                    // pageIndex advances only when the page had rows, so an empty result lets the
                    // next request ask for the same page again.
                    if (it3.size() > 0) {
                        searchDataSource.pageIndex++;
                    }
                    // The data callback receives the list even when it is empty.
                    dataCallback.onGetData(it3);
                    break;
                case 2:
                    ItemKeyedSubredditDataSource itemKeyedSubredditDataSource = (ItemKeyedSubredditDataSource) this.target;
                    ItemKeyedDataSource.LoadCallback loadCallback = (ItemKeyedDataSource.LoadCallback) this.payload;
                    List list5 = (List) obj;
                    // A null page is handled like an empty one, so both end the list.
                    if (list5 == null) {
                        list5 = EmptyList.INSTANCE;
                    }
                    // An empty page marks both afterState and initialState as END_OF_LIST and does
                    // not call onResult; a non-empty page is delivered and only afterState becomes
                    // LOADED.
                    if (list5.isEmpty()) {
                        MutableLiveData<NetworkState> mutableLiveData = itemKeyedSubredditDataSource.afterState;
                        NetworkState networkState = NetworkState.END_OF_LIST;
                        mutableLiveData.postValue(networkState);
                        itemKeyedSubredditDataSource.initialState.postValue(networkState);
                    } else {
                        loadCallback.onResult(list5);
                        MutableLiveData<NetworkState> mutableLiveData2 = itemKeyedSubredditDataSource.afterState;
                        mutableLiveData2.postValue(NetworkState.LOADED);
                        break;
                    }
                    break;
                case 3:
                    PostService postService = (PostService) this.target;
                    File file = (File) this.payload;
                    PostService.VideoInfo videoInfo = (PostService.VideoInfo) obj;
                    // Once a value arrives, the temporary file passed to the constructor is
                    // deleted through the service.
                    postService.deleteTempFile(file);
                    break;
                case 5:
                    SelectHashtagActivity selectHashtagActivity = (SelectHashtagActivity) this.target;
                    HashtagDefaultAdapter hashtagDefaultAdapter = (HashtagDefaultAdapter) this.payload;
                    List it4 = (List) obj;
                    // An empty result leaves the hashtag list and the see-more control unchanged.
                    if (!it4.isEmpty()) {
                        selectHashtagActivity.hashtags.addAll(it4);
                        // With more than 3 hashtags the see-more view is shown (0 is View.VISIBLE)
                        // and wired to a click handler holding the adapter and activity; with 1 to
                        // 3 it is hidden (8 is View.GONE).
                        if (it4.size() > 3) {
                            ((TextView) selectHashtagActivity.findCachedView(R.id.see_more)).setOnClickListener(new app.click2.ClickHandler(hashtagDefaultAdapter, selectHashtagActivity));
                            ((TextView) selectHashtagActivity.findCachedView(R.id.see_more)).setVisibility(0);
                        } else {
                            ((TextView) selectHashtagActivity.findCachedView(R.id.see_more)).setVisibility(8);
                        }
                        hashtagDefaultAdapter.notifyDataSetChanged();
                        break;
                    }
                    break;
                case 6:
                    SelectTribeActivity selectTribeActivity = (SelectTribeActivity) this.target;
                    TribeDefaultAdapter tribeDefaultAdapter = (TribeDefaultAdapter) this.payload;
                    List it5 = (List) obj;
                    // Tribes are appended to the existing list, never replacing it, and an empty
                    // result changes nothing.
                    if (!it5.isEmpty()) {
                        selectTribeActivity.tribeList.addAll(it5);
                        tribeDefaultAdapter.notifyDataSetChanged();
                        break;
                    }
                    break;
                case 7:
                    SelectUserActivity selectUserActivity = (SelectUserActivity) this.target;
                    UserAdapter userAdapter = (UserAdapter) this.payload;
                    BaseResponse it6 = (BaseResponse) obj;
                    // Any bizCode other than 10000 leaves the previous results and views
                    // untouched.
                    if (it6.bizCode == 10000) {
                        // Previous results are cleared before the empty check, so an empty answer
                        // also removes them from searchResults.
                        selectUserActivity.searchResults.clear();
                        List list6 = (List) it6.data;
                        if (list6 == null || list6.isEmpty()) {
                            i9 = 0;
                        }
                        if (i9 == 0) {
                            ((RecyclerView) selectUserActivity.findCachedView(R.id.search_list)).setVisibility(8);
                            String str2 = selectUserActivity.keyword;
                            // With no matches the list is hidden (8 is View.GONE), and the
                            // no-match text is shown only when a keyword was typed; with an empty
                            // or null keyword it stays hidden as well.
                            if (str2 == null || str2.length() == 0) {
                                ((TextView) selectUserActivity.findCachedView(R.id.no_matched_result)).setVisibility(8);
                                break;
                            } else {
                                ((TextView) selectUserActivity.findCachedView(R.id.no_matched_result)).setVisibility(0);
                                break;
                            }
                        } else {
                            // Non-empty results refill the list, scroll it back to the top and
                            // hide the no-match text.
                            selectUserActivity.searchResults.addAll((Collection) it6.data);
                            userAdapter.notifyDataSetChanged();
                            ((RecyclerView) selectUserActivity.findCachedView(R.id.search_list)).scrollToPosition(0);
                            ((RecyclerView) selectUserActivity.findCachedView(R.id.search_list)).setVisibility(0);
                            ((TextView) selectUserActivity.findCachedView(R.id.no_matched_result)).setVisibility(8);
                            break;
                        }
                    }
                    break;
                case 8:
                    AutoPopHelper autoPopHelper = (AutoPopHelper) this.target;
                    Function2 function2 = (Function2) this.payload;
                    VisibilityEvent visibilityEvent = (VisibilityEvent) obj;
                    // A visible event asks the helper to try an auto pop with the stored function.
                    if (visibilityEvent.visible) {
                        autoPopHelper.tryAutoPop(function2);
                    }
                    // The helper's subscription, when set, is disposed after every event, visible or
                    // not.
                    autoPopHelper.release();
                    break;
                case 9:
                    BannerInfo bannerInfo = (BannerInfo) this.target;
                    DialogPopFragment dialogPopFragment = (DialogPopFragment) this.payload;
                    OptionsRequest optionsRequest = (OptionsRequest) obj;
                    // Only an options request whose text equals the banner's goods id and whose
                    // flag is Boolean.TRUE triggers the update; Objects.equals keeps a null text
                    // or flag from throwing.
                    if (Objects.equals(optionsRequest.text, bannerInfo.getGoodsId()) && Objects.equals(optionsRequest.flag, Boolean.TRUE)) {
                        ProfileEvent profileEvent = new ProfileEvent();
                        RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                        // A ProfileEvent goes out on the shared RxBus before the banner image is
                        // swapped to the OK url and given a click handler.
                        rxBus.bus.onNext(profileEvent);
                        GlideImageLoader.loadImageIntoView(dialogPopFragment.getBinding().bannerImage, bannerInfo.getOkUrl());
                        dialogPopFragment.getBinding().bannerImage.setOnClickListener(new ConversationClickHandler(dialogPopFragment));
                        break;
                    }
                    break;
            }
        } else {
            BasePostFragment basePostFragment = (BasePostFragment) this.target;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.payload;
            List list7 = (List) obj;
            // An empty label list hides the container (View.GONE); otherwise up to 3 chips are
            // added and the container is shown.
            if (!list7.isEmpty()) {
                // Each chip is wrap-content wide (-2) and 20 dp tall, with a 6 dp start margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(-2, DensityUtils.dpToPx(basePostFragment.requireContext(), 20));
                layoutParams.setMarginStart(DensityUtils.dpToPx(basePostFragment.requireContext(), 6));
                int size = list7.size();
                // size caps the divisor for the width share at 3, so for 5 labels each chip may
                // take a third of the screen width, and only the first 3 are built.
                if (size > 3) {
                    size = 3;
                }
                int size2 = list7.size();
                for (int i18 = 0; i18 < size2; i18++) {
                    if (i18 < 3) {
                        FollowLabelData followLabelData = (FollowLabelData) list7.get(i18);
                        Topic topic = new Topic();
                        // A Topic built from the label is kept as the chip's tag, carrying its id,
                        // name, follow type and biz type.
                        topic.id = followLabelData.id;
                        topic.text = followLabelData.name;
                        topic.followType = followLabelData.followType;
                        topic.bizType = followLabelData.bizType;
                        AppCompatTextView appCompatTextView = new AppCompatTextView(basePostFragment.requireContext());
                        appCompatTextView.setTextAppearance(basePostFragment.requireContext(), R.style.FontStyleNormal);
                        appCompatTextView.setPadding(DensityUtils.dpToPx(basePostFragment.requireContext(), 6), 0, DensityUtils.dpToPx(basePostFragment.requireContext(), 6), 0);
                        appCompatTextView.setBackground(ResourcesCompat.getDrawable(basePostFragment.getResources(), R.drawable.post_bg_post_option_text, null));
                        // Text is 15 sp (unit 2 is TypedValue.COMPLEX_UNIT_SP) and centered (17 is
                        // Gravity.CENTER), shown as "#" plus the label name on a single ellipsized
                        // line.
                        appCompatTextView.setTextSize(2, 15.0f);
                        appCompatTextView.setGravity(17);
                        appCompatTextView.setTextColor(ResourcesCompat.getColor(basePostFragment.getResources(), R.color.tab_text_color, null));
                        String format = String.format("#%s", Arrays.copyOf(new Object[]{followLabelData.name}, 1));
                        appCompatTextView.setText(format);
                        appCompatTextView.setTag(topic);
                        appCompatTextView.setOnClickListener(new ClickHandler(basePostFragment));
                        appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
                        appCompatTextView.setMaxLines(1);
                        // Each tag gets an equal share of the screen width
                        Context appContext = BaseApp.getAppContext2();
                        Resources resources;
                        DisplayMetrics displayMetrics;
                        // Example: on a 1080-pixel-wide screen with 2 labels the cap is 540 px,
                        // and with 3 or more it is 360 px; if the app context, resources or
                        // metrics are missing the value is null and no max width is set.
                        Integer valueOf = (appContext == null || (resources = appContext.getResources()) == null || (displayMetrics = resources.getDisplayMetrics()) == null) ? null : Integer.valueOf(displayMetrics.widthPixels / size);
                        if (valueOf != null) {
                            if (valueOf.intValue() > 0) {
                                appCompatTextView.setMaxWidth(valueOf.intValue());
                            }
                        }
                        if (linearLayoutCompat != null) {
                            // Chips are inserted at index i18, so they come before any views
                            // already in the container; a null container means chips are built but
                            // never attached.
                            linearLayoutCompat.addView(appCompatTextView, i18, layoutParams);
                        }
                    }
                }
                if (linearLayoutCompat != null) {
                    linearLayoutCompat.setVisibility(0);
                }
            } else if (linearLayoutCompat != null) {
                linearLayoutCompat.setVisibility(8);
            }
        }
    }

    /**
     * Kind 0: refills the playlist dialog with the given article's audio ahead of the fetched
     * page.
     */
    public MultiActionConsumer(PlaylistListDialogFragment playlistListDialogFragment, ListArticle listArticle) {
        this.kind = 0;
        this.target = playlistListDialogFragment;
        this.payload = listArticle;
    }

    public MultiActionConsumer(ItemKeyedSubredditDataSource itemKeyedSubredditDataSource, ItemKeyedDataSource.LoadCallback loadCallback) {
        this.kind = 2;
        this.target = itemKeyedSubredditDataSource;
        this.payload = loadCallback;
    }

    public MultiActionConsumer(PostService postService, File file) {
        this.kind = 3;
        this.target = postService;
        this.payload = file;
    }

    public MultiActionConsumer(BasePostFragment basePostFragment, LinearLayoutCompat linearLayoutCompat) {
        this.kind = 4;
        this.target = basePostFragment;
        this.payload = linearLayoutCompat;
    }

    public MultiActionConsumer(SelectHashtagActivity selectHashtagActivity, HashtagDefaultAdapter hashtagDefaultAdapter) {
        this.kind = 5;
        this.target = selectHashtagActivity;
        this.payload = hashtagDefaultAdapter;
    }

    public MultiActionConsumer(SelectTribeActivity selectTribeActivity, TribeDefaultAdapter tribeDefaultAdapter) {
        this.kind = 6;
        this.target = selectTribeActivity;
        this.payload = tribeDefaultAdapter;
    }

    public MultiActionConsumer(SelectUserActivity selectUserActivity, UserAdapter userAdapter) {
        this.kind = 7;
        this.target = selectUserActivity;
        this.payload = userAdapter;
    }

    public MultiActionConsumer(SearchDataSource searchDataSource, DataCallback dataCallback) {
        this.kind = 1;
        this.target = searchDataSource;
        this.payload = dataCallback;
    }

    public MultiActionConsumer(BannerInfo bannerInfo, DialogPopFragment dialogPopFragment) {
        this.kind = 9;
        this.target = bannerInfo;
        this.payload = dialogPopFragment;
    }

    public MultiActionConsumer(AutoPopHelper autoPopHelper, Function2 function2) {
        this.kind = 8;
        this.target = autoPopHelper;
        this.payload = function2;
    }
}
