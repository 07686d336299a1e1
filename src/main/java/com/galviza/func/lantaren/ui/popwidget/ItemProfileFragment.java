/*
 * Shows a voice room's profile (member counts, country, language, tags and announcement) inside a
 * parent fragment. Two view models feed it: ItemProfileViewModel lives in this fragment's own
 * store and holds the room, join and follow LiveData, while
 * RoomInfoDialogFragment.RoomInfoViewModel is taken from the parent fragment's store and supplies
 * the roomSystemId to load. fetchRoomInfo runs on creation and again on every reload, starting the
 * load in the view model's coroutine scope. Observers registered in onViewCreated follow the view
 * model's LiveData, and bindRoomInfo writes a RoomInfo into the bound views. Views are reached
 * through getBinding, so the layout is inflated once per binding value rather than looked up by
 * id.
 */
package com.galviza.func.lantaren.ui.popwidget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import app.dispatch2.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.MultiLogFragment;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomTag;
import com.galviza.func.lantaren.databinding.FragmentItemProfileBinding;
import com.galviza.func.lantaren.databinding.ProfileItemInfoBinding;
import com.galviza.britenex.R;
import coroutines.CoroutineBuilders;
import app.britenex.home.EventDispatcher;
import event.BalanceEvent;
import events.RoomInfoUpdate;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.home.listeners.LiveDataObserver;
import collections.ListUtils;
import app.loadstate.LoadingCallback;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import app.profile.ItemProfileObserver;
import app.profile.RoomInfoContinuation;
import reactive.RxFunctions;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import app.util5.CountryCodes;
import app.util5.RxBus;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 房间资料页
 */
@Route(path = "/LantaRen/ItemProfileFragment")
public final class ItemProfileFragment extends MultiLogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Backs _$_findCachedViewById; keyed by view id and emptied in onDestroyView so views from a
     * destroyed hierarchy are not handed out after the view is recreated.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap();
    /**
     * getBinding reads the FragmentItemProfileBinding that BindingInflater builds.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInflater());
    /**
     * Scoped to this fragment's own ViewModelStore (FragmentProvider returns this fragment), with
     * a null factory producer so the default factory is used.
     */
    public final kotlin.Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(ItemProfileViewModel.class),
            new ViewModelStoreSupplier(new FragmentProvider(this)), null);
    /**
     * Scoped to the parent fragment's store, so this instance is the one the parent and its other
     * children see; reading it before the fragment has a parent fails in requireParentFragment.
     */
    public final kotlin.Lazy roomInfoViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(RoomInfoDialogFragment.RoomInfoViewModel.class),
            new RoomInfoStoreSupplier(new ParentFragmentProvider()), null);

    /**
     * Inflates the layout and binds its required child views.
     */
    private final class BindingInflater extends Lambda implements Function0 {

        BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated with a null parent and attachToRoot false; onCreateView returns the root,
            // and the container attaches it.
            View view = ItemProfileFragment.this.getLayoutInflater().inflate(
                    R.layout.fragment_item_profile, null, false);
            LinearLayout llBottom = requireChild(view, R.id.ll_bottom);
            LinearLayout llContent = requireChild(view, R.id.ll_content);
            TextView pbJoin = requireChild(view, R.id.pb_join);
            ProfileItemInfoBinding piiCountry = ProfileItemInfoBinding.bind(requireChild(view, R.id.pii_country));
            ProfileItemInfoBinding piiLanguage = ProfileItemInfoBinding.bind(requireChild(view, R.id.pii_language));
            ProfileItemInfoBinding piiTag = ProfileItemInfoBinding.bind(requireChild(view, R.id.pii_tag));
            RelativeLayout rlNum = requireChild(view, R.id.rl_num);
            TextView tvAnnouncement = requireChild(view, R.id.tv_announcement);
            TextView tvAnnouncementContent = requireChild(view, R.id.tv_announcement_content);
            GradientTextView tvChild = requireChild(view, R.id.tv_child);
            GradientTextView tvFollow = requireChild(view, R.id.tv_follow);
            TextView tvParent = requireChild(view, R.id.tv_parent);
            TextView tvTitle = requireChild(view, R.id.tv_title);
            TextView tvVLine = requireChild(view, R.id.tv_v_line);
            // The root is cast to FrameLayout, so the layout's top element must be one.
            return new FragmentItemProfileBinding((FrameLayout) view, llBottom, llContent, pbJoin, piiCountry,
                    piiLanguage, piiTag, rlNum, tvAnnouncement, tvAnnouncementContent, tvChild, tvFollow,
                    tvParent, tvTitle, tvVLine);
        }

        /**
         * Throws NullPointerException naming the resource, so a layout missing one of the ids
         * fails at inflation instead of later at first use.
         */
        private <T extends View> T requireChild(View root, int id) {
            T child = ViewBindings.findChildViewById(root, id);
            if (child == null) {
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return child;
        }
    }

    private final class ParentFragmentProvider extends Lambda implements Function0 {

        ParentFragmentProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireParentFragment throws when this fragment is not hosted as a child, so the
            // shared room view model is only reachable from inside a parent fragment.
            Fragment requireParentFragment = ItemProfileFragment.this.requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
            return requireParentFragment;
        }
    }

    public final FragmentItemProfileBinding getBinding() {
        return (FragmentItemProfileBinding) binding$delegate.getValue();
    }

    public final void fetchRoomInfo() {
        ItemProfileViewModel itemProfileViewModel = getItemProfileViewModel();
        Long systemId = null;
        // The room comes from the parent's view model; when it or its roomSystemId is null nothing
        // is launched and the views keep their old state.
        RoomInfo roomInfo = getRoomInfoViewModel().roomInfo;
        if (roomInfo != null) {
            systemId = roomInfo.roomSystemId;
        }
        if (systemId != null) {
            // Loads the room profile in the view model's scope
            CoroutineBuilders.launchDefault(ViewModelKt.getViewModelScope(itemProfileViewModel), null, null,
                    new RoomInfoContinuation(systemId, itemProfileViewModel, null), 3, null);
        }
    }

    public final RoomInfoDialogFragment.RoomInfoViewModel getRoomInfoViewModel() {
        return (RoomInfoDialogFragment.RoomInfoViewModel)roomInfoViewModel$delegate.getValue();
    }

    public final ItemProfileViewModel getItemProfileViewModel() {
        return (ItemProfileViewModel)viewModel$delegate.getValue();
    }

    /**
     * A null roomInfo leaves every view unchanged.
     */
    public final void bindRoomInfo(RoomInfo roomInfo) {
        if (roomInfo != null) {
            String valueOf;
            // Both counts are shown as plain decimal strings, memberNumMax in idText and memberNum
            // in goldText.
            getBinding().idText.setText(String.valueOf(roomInfo.memberNumMax));
            getBinding().goldText.setText(String.valueOf(roomInfo.memberNum));
            TextView textView = getBinding().infoSecond.rightText;
            List<String> list = roomInfo.languageName;
            String str4 = "";
            // Only the first language is shown; a null or empty list gives an empty string.
            if (list == null || (valueOf = ListUtils.getOrNull(list, 0)) == null) {
                valueOf = str4;
            }
            textView.setText(valueOf);
            TextView textView2 = getBinding().infoFirst.rightText;
            // The country code is mapped through CountryCodes.countryNames; an unknown or null
            // code shows as empty text.
            String str2 = (String) CountryCodes.countryNames.get(roomInfo.country);
            if (str2 == null) {
                str2 = str4;
            }
            textView2.setText(str2);
            // str4 is still empty here and now collects tags, each prefixed by a space: display
            // names Music and Chat give " Music Chat"; null or no tags give "".
            Iterable<RoomTag> tags = roomInfo.tag;
            if (tags != null) {
                Iterator<RoomTag> it2 = tags.iterator();
                while (it2.hasNext()) {
                    str4 = str4 + " " + it2.next().tagDisplayName;
                }
            }
            getBinding().infoThird.rightText.setText(str4);
            // Owners and admins get leftSection set to GONE (8); everyone else sees it as VISIBLE
            // (0).
            if (roomInfo.isOwnerOrAdmin()) {
                getBinding().leftSection.setVisibility(8);
            } else {
                getBinding().leftSection.setVisibility(0);
            }
            getBinding().levelText.setText(roomInfo.announcement);
        }
    }

    @Override                    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started in onCreate rather than onViewCreated, so the load is requested once per
        // fragment instance, not on each view recreation.
        fetchRoomInfo();
    }

    @Override                    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The same binding root is returned on every call, since getBinding always reads the same
        // lazy value.
        FrameLayout frameLayout = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }

    @Override                    
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the id cache here keeps _$_findCachedViewById from returning views of the
        // destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override            
    public void onReload(View view) {
        super.onReload(view);
        // Switches the load service back to its loading state before the new request, so the user
        // sees progress until results arrive.
        showCallBack(LoadingCallback.class);
        fetchRoomInfo();
    }

    @Override                    
    public void onResume() {
        super.onResume();
        // Sends the room_room_info_show report each time the fragment resumes, so returning to it
        // counts again.
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("room_room_info_show", cachedValueD, cachedValueE, "", ""), "", "", "", "");
    }

    @Override                    
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and wraps rightSection, the area onReload and
        // showCallBack act on.
        registerLoadService(getBinding().rightSection);
        // Both bus subscriptions go through addDisposable; RoomInfoUpdate events go to
        // EventDispatcher and BalanceEvent to CallbackDispatcher, each with a shared error
        // consumer and unbounded request.
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(RoomInfoUpdate.class).subscribe(new EventDispatcher(this), RxFunctions.errorConsumer, RxFunctions.emptyAction, RequestMax.INSTANCE));
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(BalanceEvent.class).subscribe(new CallbackDispatcher(this), RxFunctions.errorConsumer, RxFunctions.emptyAction, RequestMax.INSTANCE));
        // A null string resource is shown as empty text rather than passed to setText.
        String languageTitle = FwApp.appContext.getResources().getString(R.string.pop_language);
        getBinding().infoSecond.titleText.setText(languageTitle == null ? "" : languageTitle);
        String countryTitle = FwApp.appContext.getResources().getString(R.string.pop_country);
        getBinding().infoFirst.titleText.setText(countryTitle == null ? "" : countryTitle);
        String tagTitle = FwApp.appContext.getResources().getString(R.string.pop_tag);
        getBinding().infoThird.titleText.setText(tagTitle == null ? "" : tagTitle);
        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // not stacked again when it is recreated; ItemProfileObserver is given 0 for joinState and
        // 1 for roomInfo.
        getItemProfileViewModel().joinState.observe(this.getViewLifecycleOwner(), new ItemProfileObserver(this, 0));
        getItemProfileViewModel().followState.observe(this.getViewLifecycleOwner(), new LiveDataObserver(this));
        getItemProfileViewModel().roomInfo.observe(getViewLifecycleOwner(), new ItemProfileObserver(this, 1));
    }

    @Override                    
    public void _$_clearFindViewByIdCache() {
        cachedViews.clear();
    }

    @Override                    
    public View _$_findCachedViewById(int i) {
        // A hit is returned straight away; on a miss the id is looked up in the current view and
        // only a found view is cached, and with no view yet null is returned.
        View view = (View)cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    cachedViews.put(i, view);
                    return view;
                }
                return null;
            }
            return null;
        }
        return view;
    }
}
