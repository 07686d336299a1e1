/*
 * Builds the room-creation screen and keeps its inputs and the next button in step as the user
 * types. The layout is inflated once, on first use, through a lazy binding that checks every
 * required child view. The cover is pre-filled with the user's avatar and the name field with
 * their nickname. Text edits in either field re-run updateCountAndButton. Photo choice goes
 * through a SelectPhotoManager whose callbacks end with a URI shown on the cover. onRoomCreated
 * posts the new room to MyRoomViewModel, which comes from a separate store, then opens
 * LantaRenActivity.
 */
package com.galviza.func.lantaren.ui.create;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.chat.ui.DialogClickListener;
import app.group.ClickDispatcher;
import app.support.GlideImageLoader;
import app.user.UserInfoService;
import app.lantaren.create.CreateRoomClickListener;

import com.fentedex.news.activity.DispatchObserver;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FragmentCreateRoomBinding;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.photoClip.SelectPhotoManager;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import titlebar.TitleBarUtils;

public final class CreateRoomFragment extends BaseFragment implements TextWatcher, CreateRoomViewModel.RoomActionListener {

    public static final int INITIAL_ZERO = 0;

    /**
     * Stays null when the fragment has no activity in onViewCreated; the callbacks read this field
     * each time, so they do nothing while it is null.
     */
    public SelectPhotoManager photoManager;
    /**
     * Last URI handed to onPhotoCanceled; it is stored even when null, but the cover only changes
     * for a non-null URI.
     */
    public Uri clipUri;

    /**
     * Id-to-view cache filled by _$_findCachedViewById; onDestroyView clears it so views from a
     * destroyed hierarchy are not handed out again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    /**
     * Resolved from the store returned by SingletonStoreProvider rather than this fragment's
     * store, with the fragment's default factory, so any holder of that same store gets the same
     * instance.
     */
    public final Lazy myRoomViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(MyRoomViewModel.class),
            SingletonStoreProvider.INSTANCE, new DefaultFactoryProvider(this));

    /**
     * Inflates with no parent, then looks the children up in a fixed order; the first lookup that
     * returns null stops the chain and falls through to the exception at the end.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new Function0<FragmentCreateRoomBinding>() {
        @Override
        public final FragmentCreateRoomBinding invoke() {
            View root = getLayoutInflater().inflate(R.layout.fragment_create_room, null, false);
            // Tracks the view being looked up so a missing one can be reported by name.
            int missingId = R.id.btn_next;
            ProgressButton btnNext = ViewBindings.findChildViewById(root, R.id.btn_next);
            if (btnNext != null) {
                missingId = R.id.et_announce;
                EditText etAnnounce = ViewBindings.findChildViewById(root, R.id.et_announce);
                if (etAnnounce != null) {
                    missingId = R.id.et_name;
                    EditText etName = ViewBindings.findChildViewById(root, R.id.et_name);
                    if (etName != null) {
                        missingId = R.id.iv_add;
                        AppCompatImageView ivAdd = ViewBindings.findChildViewById(root, R.id.iv_add);
                        if (ivAdd != null) {
                            missingId = R.id.iv_cover;
                            CircleImageView ivCover = ViewBindings.findChildViewById(root, R.id.iv_cover);
                            if (ivCover != null) {
                                missingId = R.id.title_bar;
                                View titleBar = ViewBindings.findChildViewById(root, R.id.title_bar);
                                if (titleBar != null) {
                                    // The title_bar view serves as both the root and the single
                                    // field of its own binding, so a title_bar that is not a
                                    // FrameLayout throws ClassCastException here.
                                    FrameLayout titleBarLayout = (FrameLayout) titleBar;
                                    LayoutTitleBarHolderBinding titleBarBinding =
                                            new LayoutTitleBarHolderBinding(titleBarLayout, titleBarLayout);
                                    missingId = R.id.tv_num_tip;
                                    TextView tvNumTip = ViewBindings.findChildViewById(root, R.id.tv_num_tip);
                                    if (tvNumTip != null) {
                                        missingId = R.id.tv_room_announce;
                                        TextView tvRoomAnnounce = ViewBindings.findChildViewById(root,
                                                R.id.tv_room_announce);
                                        if (tvRoomAnnounce != null) {
                                            missingId = R.id.tv_room_name;
                                            TextView tvRoomName = ViewBindings.findChildViewById(root,
                                                    R.id.tv_room_name);
                                            if (tvRoomName != null) {
                                                // The root must be a LinearLayout; onCreateView
                                                // returns this same object.
                                                return new FragmentCreateRoomBinding((LinearLayout) root, btnNext,
                                                        etAnnounce, etName, ivAdd, ivCover, titleBarBinding,
                                                        tvNumTip, tvRoomAnnounce, tvRoomName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId holds the id of the first failed lookup. If et_name is absent, the chain
            // stops with missingId set to R.id.et_name, and the message names that resource.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    /**
     * The first call inflates the layout, wherever it comes from, even before onCreateView; later
     * calls return the same binding for the life of this fragment instance.
     */
    public final FragmentCreateRoomBinding getBinding() {
        return (FragmentCreateRoomBinding) bindingLazy.getValue();
    }

    /**
     * Scoped to this fragment's own ViewModelStore through ViewModelStoreProvider wrapping
     * FragmentProvider. The null factory producer makes createViewModelLazy use the fragment's
     * default factory.
     */
    public final Lazy createRoomViewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this,
                    Reflection.getOrCreateKotlinClass(CreateRoomViewModel.class),
                    new ViewModelStoreProvider(
                            new FragmentProvider(this)),
                    null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflater and container are not used; the view comes from the lazy binding, which
        // inflates through getLayoutInflater with no parent.
        LinearLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBarUtils.addTitleBar(this, 0, getString(R.string.create_my_room), false, 5);
        // While the announcement is empty, the tip shows the bare limit, matching the empty branch
        // of updateCountAndButton.
        this.getBinding().tvNumTip.setText("1000");
        UserInfoService userInfoService = UserInfoService.INSTANCE;
        UserInfo userInfo = userInfoService.getUserInfo();
        // The avatar loads only when both the user info and its avatar URL are non-null. Otherwise
        // the cover keeps the drawable from the layout. ic_default serves as both placeholder and
        // error image.
        if (userInfo != null) {
            String headAvatar = userInfo.getHeadAvatar();
            if (headAvatar != null) {
                GlideImageLoader.loadImageWithPlaceholder(this.getContext(), headAvatar, this.getBinding().ivCover,
                        com.tencent.qcloud.tuicore.R.drawable.ic_default,
                        com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }
        }
        EditText nameEdit = this.getBinding().etName;
        UserInfo userInfo2 = userInfoService.getUserInfo();
        // A missing user or nickname leaves the field empty.
        nameEdit.setText(userInfo2 == null ? null : userInfo2.getNickName());
        // The listeners are attached after the nickname is set, so the prefill triggers no
        // callback; the explicit updateCountAndButton call below accounts for it instead.
        this.getBinding().etName.addTextChangedListener(this);
        this.getBinding().etAnnounce.addTextChangedListener(this);
        // Starts disabled; only updateCountAndButton turns it on.
        this.getBinding().btnNext.setEnabled(false);
        this.getBinding().ivCover.setOnClickListener(new CreateRoomClickListener(this, 0));
        this.getBinding().ivAdd.setOnClickListener(new ClickDispatcher(this));
        this.getBinding().btnNext.setOnClickListener(new CreateRoomClickListener(this, 1));
        ((CreateRoomViewModel) this.createRoomViewModel.getValue()).loadingState.observe(this.getViewLifecycleOwner(), new DispatchObserver(this));
        this.updateCountAndButton();
        FragmentActivity activity = this.getActivity();
        // SelectPhotoManager needs an activity. Without one, no manager or callbacks are created,
        // and the photo flow stays inactive.
        this.photoManager = activity != null ? new SelectPhotoManager(activity, new SelectPhotoManager.PhotoSelectCallback() {
            @Override
            public void onPhotoChosen(Uri uri) {
                String message = "onSelectPhoto " + uri;
                SelectPhotoManager manager = CreateRoomFragment.this.photoManager;
                if (manager != null) {
                    // Both onPhotoChosen and onPhotoCropped hand the URI back to the manager's
                    // pickPhoto with the same argument 3; only onPhotoCanceled updates the
                    // fragment.
                    manager.pickPhoto(3, uri);
                }
            }

            @Override
            public void onPhotoCropped(Uri uri) {
                String message = "onCapturePhoto " + uri;
                SelectPhotoManager manager = CreateRoomFragment.this.photoManager;
                if (manager != null) {
                    manager.pickPhoto(3, uri);
                }
            }

            @Override
            public void onPhotoCanceled(Uri uri) {
                String message = "onClipPhoto " + uri;
                CreateRoomFragment.this.clipUri = uri;
                CreateRoomFragment.this.updateCountAndButton();
                if (uri != null) {
                    // Setting a resource first clears the ImageView's remembered URI, so the
                    // following setImageURI reloads even when the new URI equals the previous one.
                    CreateRoomFragment.this.getBinding().ivCover.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    CreateRoomFragment.this.getBinding().ivCover.setImageURI(uri);
                }
            }
        }) : null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A single handler serves both fields, so an edit to either the name or the announcement
        // re-evaluates the tip and the button.
        this.updateCountAndButton();
    }

    /**
     * Does nothing without a context; the chosen item is handled by DialogClickListener, which
     * receives this fragment.
     */
    public final void showPhotoDialog() {
        Context context = this.getContext();
        if (context != null) {
            String[] items = new String[]{this.getString(R.string.take_photo), this.getString(R.string.choose_from_album)};
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setItems(items, new DialogClickListener(this));
            builder.show();
        }
    }

    // Updates the announcement length tip and enables the next button only when both fields are filled
    // and the announcement stays within 1000 characters.
    public final void updateCountAndButton() {
        // Worked cases: an empty announcement shows "1000" in grey, 12 characters show "12/1000"
        // in black, and 1005 characters show "1005/1000" in red and keep the button disabled.
        int length = this.getBinding().etAnnounce.getText().length();
        boolean enabled = true;
        if (length > 0) {
            TextView numTip = this.getBinding().tvNumTip;
            Object[] args = new Object[]{length, 1000};
            // Locale.US keeps the digits ASCII whatever the device locale is; copyOf only copies
            // the two arguments into the varargs array.
            String tip = String.format(Locale.US, "%d/%d", Arrays.copyOf(args, args.length));
            numTip.setText(tip);
            if (length > 1000) {
                this.getBinding().tvNumTip.setTextColor(this.getResources().getColor(R.color.color_num_tip_red));
            } else {
                this.getBinding().tvNumTip.setTextColor(this.getResources().getColor(R.color.color_num_tip_black));
            }
        } else {
            this.getBinding().tvNumTip.setText("1000");
            this.getBinding().tvNumTip.setTextColor(this.getResources().getColor(R.color.color_num_tip_grey));
        }

        FrameLayout nextButton = this.getBinding().btnNext;
        CharSequence announce = this.getBinding().etAnnounce.getText();
        // The button needs a non-empty announcement, a non-empty name and at most 1000
        // announcement characters; with exactly 1000 characters it can still be enabled.
        if (announce.length() > 0) {
            CharSequence name = this.getBinding().etName.getText();
            if (name.length() == 0 || length > 1000) {
                enabled = false;
            }
        } else {
            enabled = false;
        }

        nextButton.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onRoomCreated(RoomInfo roomInfo) {
        ((MyRoomViewModel) this.myRoomViewModel.getValue()).roomState.postValue(new MyRoomViewModel.RoomState(roomInfo, true));
        LantaRenActivity.Companion.start(this.getContext(), roomInfo);
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the same cache that onDestroyView clears.
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // A miss falls back to getView().findViewById, and only a found view is cached. When there
        // is no view yet, or the id is absent, null is returned without caching, so a later call
        // tries the lookup again.
        Map<Integer, View> cache = this.viewCache;
        View cached;
        if ((cached = cache.get(id)) == null) {
            View root;
            if ((root = this.getView()) != null) {
                View found;
                if ((found = root.findViewById(id)) != null) {
                    cache.put(id, found);
                    return found;
                }
            }

            cached = null;
        }

        return cached;
    }
}
