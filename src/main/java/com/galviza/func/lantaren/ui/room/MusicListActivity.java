/*
 * Shows the room's music list, lets the user add tracks from local storage or from a PC upload,
 * and switches into an edit mode for selecting and deleting tracks. The layout binding, the list
 * adapter and the RoomMusicViewModel are all created lazily on first use. The view model's
 * musicList LiveData drives the list. The adapter's editMode flag decides which controls are
 * visible, and refreshEditMode must be called after that flag changes. Both upload paths end in
 * uploadMusic, which starts a coroutine on the view model only when a positive room id was passed
 * in.
 */
package com.galviza.func.lantaren.ui.room;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.func.lantaren.databinding.ActivityMusicListBinding;
import com.galviza.func.lantaren.ui.room.adapter.MusicListAdapter;
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.lantaren.jobs.MusicListActionListener;
import app.lantaren.jobs.MusicListClickListener;
import app.model3.MusicData;
import app.music.LoadMusicContinuation;
import app.home.listeners.LiveDataObserver;
import app.callback3.ReportHelper;
import app.util5.StatusBarHelper;
import titlebar.TitleBarUtils;

/**
 * Registers the activity with ARouter under this path so it can be opened by route rather than by
 * class.
 */
@Route(path = "/room_group/MusicListActivity")
public final class MusicListActivity extends BaseActivity {

    /**
     * Always 0; the item click handler reads it.
     */
    public static final int DEFAULT_INDEX;

    /**
     * Stays null until onCreate reads the intent, and becomes -1 when the "arg_room_id" extra is
     * absent; uploadMusic only proceeds when the value is above 0.
     */
    public Long roomId;

    /**
     * Sent as the refer value on every analytics event raised from this screen.
     */
    public String pageName = "music_list";

    /**
     * Resolves RoomMusicViewModel on the first getViewModel call, using the store from
     * ViewModelStoreGetter rather than this activity's own store, so the model's lifetime follows
     * that shared store.
     */
    public final Lazy viewModel$delegate;

    /**
     * Inflated on the first getBinding call; onCreate triggers that through setContentView.
     */
    public final Lazy binding$delegate;

    /**
     * Built on first use with a MusicItemClickHandler bound to this activity, so row clicks reach
     * the view model.
     */
    public final Lazy adapter$delegate;

    /**
     * Registered in onCreate for "pc_add_music" broadcasts and unregistered in onDestroy; each
     * broadcast that carries a "uri" extra becomes an upload.
     */
    public final BroadcastReceiver receiver;

    static {
        DEFAULT_INDEX = 0;
    }

    public MusicListActivity() {
        super();
        ViewModelFactoryGetter factoryGetter = new ViewModelFactoryGetter(this);
        // ViewModelLazy calls the store and factory suppliers only when the value is first read,
        // so the model is not created before it is needed.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RoomMusicViewModel.class),
                ViewModelStoreGetter.INSTANCE, factoryGetter);

        // Inflates the layout and binds every required child view, failing with the missing view's name.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View root = MusicListActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_music_list, null, false);
                // id always holds the view currently being looked up, so when the chain stops the
                // error names the first missing view; for example, if the list is absent, id is
                // still R.id.list when control reaches the throw.
                int id = R.id.delete;
                TextView delete = (TextView) ViewBindings.findChildViewById(root, R.id.delete);
                if (delete != null) {
                    id = R.id.delete_action;
                    TextView deleteAction = (TextView) ViewBindings.findChildViewById(root, R.id.delete_action);
                    if (deleteAction != null) {
                        id = R.id.delete_bottom;
                        ConstraintLayout deleteBottom = (ConstraintLayout) ViewBindings.findChildViewById(root,
                                R.id.delete_bottom);
                        if (deleteBottom != null) {
                            id = R.id.list;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
                            if (list != null) {
                                id = R.id.ll_select_all;
                                LinearLayout llSelectAll = (LinearLayout) ViewBindings.findChildViewById(root,
                                        R.id.ll_select_all);
                                if (llSelectAll != null) {
                                    id = R.id.ll_top_btn;
                                    LinearLayout llTopBtn = (LinearLayout) ViewBindings.findChildViewById(root,
                                            R.id.ll_top_btn);
                                    if (llTopBtn != null) {
                                        id = R.id.local;
                                        TextView local = (TextView) ViewBindings.findChildViewById(root, R.id.local);
                                        if (local != null) {
                                            id = R.id.pc_upload;
                                            GradientTextView pcUpload = (GradientTextView) ViewBindings
                                                    .findChildViewById(root, R.id.pc_upload);
                                            if (pcUpload != null) {
                                                id = R.id.player_fragment;
                                                FrameLayout playerFragment = (FrameLayout) ViewBindings
                                                        .findChildViewById(root, R.id.player_fragment);
                                                if (playerFragment != null) {
                                                    id = R.id.select_all;
                                                    TextView selectAll = (TextView) ViewBindings.findChildViewById(root,
                                                            R.id.select_all);
                                                    if (selectAll != null) {
                                                        id = R.id.select_all_checkbox;
                                                        CheckBox selectAllCheckbox = (CheckBox) ViewBindings
                                                                .findChildViewById(root, R.id.select_all_checkbox);
                                                        if (selectAllCheckbox != null) {
                                                            id = R.id.title_bar;
                                                            View titleBar = ViewBindings.findChildViewById(root,
                                                                    R.id.title_bar);
                                                            if (titleBar != null) {
                                                                // The included title bar's root is a FrameLayout
                                                                // that serves as both arguments of its holder
                                                                // binding.
                                                                FrameLayout titleBarLayout = (FrameLayout) titleBar;
                                                                LayoutTitleBarHolderBinding titleBarBinding =
                                                                        new LayoutTitleBarHolderBinding(titleBarLayout,
                                                                                titleBarLayout);
                                                                TextView total = (TextView) ViewBindings
                                                                        .findChildViewById(root, R.id.total);
                                                                if (total != null) {
                                                                    return new ActivityMusicListBinding(
                                                                            (ConstraintLayout) root, delete,
                                                                            deleteAction, deleteBottom, list,
                                                                            llSelectAll, llTopBtn, local, pcUpload,
                                                                            playerFragment, selectAll,
                                                                            selectAllCheckbox, titleBarBinding, total);
                                                                }
                                                                // Set only when total is missing, because it is the
                                                                // last lookup and no later assignment would record
                                                                // it.
                                                                id = R.id.total;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some required view is missing; every successful path returns
                // earlier.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                // Arity 0 matches Function0's no-argument invoke.
                super(0);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingInitializer());

        final class AdapterInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new MusicListAdapter(new MusicItemClickHandler(MusicListActivity.this));
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        adapter$delegate = LazyKt.lazy(new AdapterInitializer());

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Null intents and broadcasts without a "uri" extra are ignored, and nothing is
                // reported for them.
                if (intent != null) {
                    Uri uri = (Uri) intent.getParcelableExtra("uri");
                    if (uri != null) {
                        MusicListActivity activity = MusicListActivity.this;
                        // The success event is sent before the upload starts, so it is recorded
                        // even if uploadMusic then skips because of the room id.
                        ReportHelper.newReport("pc_upload_success").refer(activity.pageName).send();
                        activity.uploadMusic(uri);
                    }
                }
            }
        };
    }

    public final MusicListAdapter getAdapter() {
        return (MusicListAdapter) adapter$delegate.getValue();
    }

    public final ActivityMusicListBinding getBinding() {
        return (ActivityMusicListBinding) binding$delegate.getValue();
    }

    public final RoomMusicViewModel getViewModel() {
        return (RoomMusicViewModel) viewModel$delegate.getValue();
    }

    /**
     * Silently does nothing for a null uri, a null room id, or a room id of 0 or less (such as the
     * -1 default). The room id only gates the call and is not passed on. The load runs in
     * viewModelScope, so it is cancelled when the view model is cleared, not when this activity
     * finishes.
     */
    public final void uploadMusic(Uri uri) {
        if (uri != null) {
            Long roomId = this.roomId;
            if (roomId != null && roomId.longValue() > 0L) {
                RoomMusicViewModel model = getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new LoadMusicContinuation(model, uri, null));
            }
        }
    }

    /**
     * Applies the adapter's current editMode to the screen. Entering edit mode hides the player,
     * top buttons and total, and shows the delete bar. Leaving it clears every item's selection by
     * publishing copied items, then restores the normal controls.
     */
    public final void refreshEditMode() {
        if (getAdapter().editMode) {
            View playerFragment = getBinding().playerFragment;
            playerFragment.setVisibility(View.GONE);
            View deleteBottom = getBinding().deleteBottom;
            deleteBottom.setVisibility(View.VISIBLE);
            View llTopBtn = getBinding().llTopBtn;
            llTopBtn.setVisibility(View.GONE);
            View total = getBinding().total;
            total.setVisibility(View.GONE);
            getBinding().delete.setText(getString(R.string.cancel));
        } else {
            RoomMusicViewModel model = getViewModel();
            List<MusicData> value = model.musicListLiveData.getValue();
            ArrayList<MusicData> list;
            if (value == null) {
                list = null;
            } else {
                // The size only sets the initial capacity; 10 is used when the source is not a
                // Collection.
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
                for (MusicData item : value) {
                    // copy keeping every field but the selection flag, which is cleared
                    list.add(MusicData.copy$default(item, 0, null, null, false, false, 23));
                }
            }
            // Passes null through when musicList has no value, so the model receives the same
            // empty state it already had.
            model.updateMusicList(list);
            View playerFragment = getBinding().playerFragment;
            playerFragment.setVisibility(View.VISIBLE);
            View deleteBottom = getBinding().deleteBottom;
            deleteBottom.setVisibility(View.GONE);
            View llTopBtn = getBinding().llTopBtn;
            llTopBtn.setVisibility(View.VISIBLE);
            getBinding().delete.setText(getString(R.string.delete));
            View total = getBinding().total;
            total.setVisibility(View.VISIBLE);
        }
        // Runs in both branches because the edit-mode change can alter every visible row, not just
        // one.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1001 with RESULT_OK and non-null data. data.getData() may
        // still be null; the "local_success" event is sent anyway, and uploadMusic then does
        // nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            Uri dataUri = data.getData();
            ReportHelper.newReport("local_success").refer(pageName).send();
            uploadMusic(dataUri);
        }
    }

    @Override
    public void onBackPressed() {
        // While editing, Back leaves edit mode and clears the selection instead of closing the
        // screen.
        if (getAdapter().editMode) {
            getAdapter().editMode = false;
            refreshEditMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call inflates the layout here, so any missing view fails at this
        // point.
        setContentView(getBinding().getRoot());
        StatusBarHelper.setColor(this, -16777216, 0);
        TitleBarUtils.addTitleBarToActivity(this, 0, getString(R.string.music_list), -1, 1);
        Intent intent = getIntent();
        if (intent != null) {
            // -1 is stored when the extra is missing, which later blocks uploads.
            this.roomId = intent.getLongExtra("arg_room_id", -1L);
        }
        // Not exported, so only broadcasts from this app or the system are delivered; this
        // registration must stay paired with the unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("pc_add_music"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MusicPlayerFragment.Companion companion = MusicPlayerFragment.Companion;
        Fragment fragment = new MusicPlayerFragment();
        Bundle arguments = new Bundle();
        // Both fragment parameters are set explicitly to null.
        arguments.putString("param1", null);
        arguments.putString("param2", null);
        fragment.setArguments(arguments);
        // commitAllowingStateLoss lets the transaction go through even after state was saved,
        // accepting that it may be lost on restore; replace leaves a single player fragment in the
        // container.
        transaction.replace(R.id.player_fragment, fragment).commitAllowingStateLoss();
        // The adapter is attached before musicList is observed, so the first emitted list already
        // has a target.
        getBinding().list.setAdapter(getAdapter());
        getViewModel().musicListLiveData.observe(this, new LiveDataObserver(this));
        // The same listener classes serve several buttons and are told apart by the int passed
        // with the activity.
        getBinding().deleteAction.setOnClickListener(new MusicListActionListener(this, 0));
        getBinding().llSelectAll.setOnClickListener(new MusicListClickListener(this, 0));
        getBinding().delete.setOnClickListener(new MusicListActionListener(this, 1));
        getBinding().local.setOnClickListener(new MusicListClickListener(this, 1));
        getBinding().pcUpload.setOnClickListener(new MusicListActionListener(this, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate; without it the receiver would keep a reference to
        // the destroyed activity.
        unregisterReceiver(receiver);
    }
}
