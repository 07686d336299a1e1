/*
 * Shows a selectable list for one room setting and saves the entry the user taps. onCreate reads
 * the room, the edit type and the title from the arguments. onViewCreated then builds the adapter,
 * starts a LoadRoomOptionsTask in the view model's scope, and observes the view model's item list
 * and selected index. Each tap comes back through onSettingSelected, which leaves only that entry
 * selected, turns its type into a setting key and value, and passes them to modifyRoomSetting with
 * an EditRoomListListener. The view model's factory reads roomInfo when it is first asked, so the
 * view model must not be touched before onCreate.
 */
package com.galviza.func.lantaren.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomLanguage;
import com.galviza.func.lantaren.data.RoomMicPermission;
import com.galviza.func.lantaren.data.RoomTag;
import com.galviza.func.lantaren.data.RoomType;
import com.galviza.func.lantaren.databinding.FragmentRoomEditListBinding;
import com.galviza.func.lantaren.ui.room.adapter.RoomSelectListAdapter;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomListModel;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;

import app.observer.ObserverDispatcher;
import app.observer.ObserverDispatcher2;
import kotlin.Lazy;
import ps.g_2;
import app.lantaren.edit.LoadRoomOptionsTask;
import roomsetting.EditRoomListListener;
import app.model3.SelectableSetting;
import titlebar.TitleBarUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function0;

@Route(path = "/LantaRen/EditRoomListFragment")
public final class EditRoomListFragment extends BaseFragment implements RoomSelectListAdapter.OnSettingSelectListener {
    public final Lazy binding$delegate;
    public RoomSelectListAdapter adapter;
    /**
     * Blocks repeated taps. It is set on the first accepted tap, and within this class it is
     * cleared again only when the tapped setting has no known type.
     */
    public boolean clickHandled;
    /**
     * Boxed, so a missing argument bundle leaves it null, and that stops the options load in
     * onViewCreated.
     */
    public Integer editType;
    public RoomInfo roomInfo;
    public final kotlin.Lazy viewModel$delegate;
    public String title;
    /**
     * Holds views found by _$_findCachedViewById, keyed by id. It is emptied in onDestroyView so
     * that views of a torn-down hierarchy are not handed out.
     */
    public Map<Integer, View> viewCache;
    public static final int DEFAULT_INT = 0;

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    public EditRoomListFragment() {
        // Builds the view model factory from roomInfo as it is when invoke runs, not at
        // construction. At construction roomInfo is still null; it is only set from the arguments
        // in onCreate.
        final class ModelFactoryProducer extends Lambda implements Function0 {
            public ModelFactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new EditRoomListModel.Factory(EditRoomListFragment.this.roomInfo);
            }
        }
        ModelFactoryProducer factoryProducer = new ModelFactoryProducer();
        EditRoomListFragment$FragmentProvider fragmentProvider = new EditRoomListFragment$FragmentProvider(this);
        // The view model store comes from this fragment itself through the provider. The view
        // model therefore lives as long as this fragment, and the factory is used only when the
        // store has no instance yet.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(EditRoomListModel.class), new EditRoomListFragment$ViewModelStoreProducer(fragmentProvider), factoryProducer);

        // Inflates the layout and binds its child views, failing on the first missing one
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated without a parent; onCreateView returns the root, and the fragment
                // machinery attaches it.
                View view = EditRoomListFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.fragment_room_edit_list, null, false);
                // missingId is moved forward before each lookup, so the exception names the first
                // view not found. For example, if the list is present but the title bar is not,
                // the message names title_bar.
                int missingId = com.galviza.britenex.R.id.recycle_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.recycle_view);
                if (recyclerView != null) {
                    missingId = com.galviza.britenex.R.id.title_bar;
                    View titleBarView = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.title_bar);
                    if (titleBarView != null) {
                        FrameLayout layout = (FrameLayout) titleBarView;
                        LayoutTitleBarHolderWhiteBinding titleBarBinding = new LayoutTitleBarHolderWhiteBinding(layout, layout);
                        return new FragmentRoomEditListBinding((LinearLayout) view, recyclerView, titleBarBinding);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding$delegate = g_2.b(new BindingInflater());
        this.viewCache = new LinkedHashMap();
    }

    public final EditRoomListModel getViewModel() {
        return (EditRoomListModel) this.viewModel$delegate.getValue();
    }

    public final FragmentRoomEditListBinding getBinding() {
        return (FragmentRoomEditListBinding) this.binding$delegate.getValue();
    }

    /**
     * Runs on every adapter tap. A null or unrecognized setting falls to the last branch, which
     * clears the guard and returns without sending anything, so a later tap can still go through.
     */
    @Override
    public void onSettingSelected(SelectableSetting selectableSetting) {
        if (this.clickHandled) {
            return;
        }
        this.clickHandled = true;
        EditRoomListModel viewModel = getViewModel();
        if (selectableSetting != null) {
            // Only the chosen entry stays selected
            for (SelectableSetting item : viewModel.getItems()) {
                item.setSelected(Objects.equals(item.getSettingId(), selectableSetting.getSettingId()));
            }
            // Hands the updated selection flags back through updateItems before the save request
            // goes out.
            viewModel.updateItems(viewModel.getItems());
        }
        // Stays null unless a branch sets it. Tags whose id is neither null nor -1 set it from
        // n0.a_2.e, and languages set it to the language name.
        Object displayValue = null;
        // The key starts as tag for the first branch, and the other branches overwrite it. For
        // example, picking a RoomLanguage sends the key language, its code as the value and its
        // name as the display value.
        String str = "tag";
        Object value;
        if (selectableSetting instanceof RoomTag) {
            RoomTag roomTag = (RoomTag) selectableSetting;
            Long l = roomTag.id;
            value = l;
            // A tag id of null or -1 is still sent as the value, but with no display value.
            if (l != null && l.longValue() != -1L) {
                displayValue = n0.a_2.e(new RoomTag[]{roomTag});
            }
        } else if (selectableSetting instanceof RoomType) {
            str = "type";
            RoomType roomType = (RoomType) selectableSetting;
            value = roomType.id;
        } else if (selectableSetting instanceof RoomMicPermission) {
            str = "takeMicPermission";
            RoomMicPermission roomMicPermission = (RoomMicPermission) selectableSetting;
            value = roomMicPermission.id;
        } else if (selectableSetting instanceof RoomLanguage) {
            str = "language";
            RoomLanguage roomLanguage = (RoomLanguage) selectableSetting;
            value = roomLanguage.code;
            displayValue = roomLanguage.name;
        } else {
            // Undoes the guard, since no request is made for this tap.
            this.clickHandled = false;
            return;
        }
        // The result goes to an EditRoomListListener that holds this fragment.
        getViewModel().modifyRoomInfoInternal(this.roomInfo, str, value, displayValue, new EditRoomListListener(this));
    }

    /**
     * If there is no argument bundle, roomInfo, editType and title stay null, and the title bar
     * gets a null title. If a bundle lacks ARG_EDIT_TYPE, editType becomes 0 rather than null,
     * because getInt falls back to 0.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.roomInfo = (RoomInfo) arguments.getParcelable("ARG_ROOM_INFO");
            this.editType = Integer.valueOf(arguments.getInt("ARG_EDIT_TYPE"));
            this.title = arguments.getString("ARG_TITLE");
        }
        TitleBarUtils.addTitleBar(this, 0, this.title, false, 5);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        registerLoadService(getBinding().recycleView);
        // This fragment is the adapter's listener, so taps on list rows arrive in
        // onSettingSelected.
        this.adapter = new RoomSelectListAdapter(this);
        getBinding().recycleView.setAdapter(this.adapter);
        EditRoomListModel viewModel = getViewModel();
        RoomInfo roomInfo = this.roomInfo;
        Integer editType = this.editType;
        // The options load starts only when both the room and the edit type came from the
        // arguments; otherwise no load is started here.
        if (roomInfo != null && editType != null) {
            it.g_2.f(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadRoomOptionsTask(viewModel, editType, roomInfo, null), 3, null);
        }
        // Both observers are tied to the view lifecycle, so they stop at onDestroyView and are
        // registered again if the view is recreated.
        getViewModel().itemsLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        getViewModel().selectedIndex.observe(getViewLifecycleOwner(), new ObserverDispatcher2(this));
    }

    /**
     * Finds a view by id in the current hierarchy and caches hits. It returns null before a view
     * exists or when the id is absent. Misses are never cached, so a later lookup tries again.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
