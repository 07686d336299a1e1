/*
 * Reacts to two bus events on the main fragment, chosen by the mode number. A VisibilityEvent only
 * refreshes the task center button. A LogoutEvent resets the screen: it clears the room state,
 * returns the pager to the first tab, chooses the create-room icon by auto-login state, and
 * reattaches the create-room click listener.
 */
package app.britenex.home;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.galviza.audiolive.fragment.BriteNexTTMainFragment;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;
import com.galviza.britenex.R;

import event.LogoutEvent;
import event.VisibilityEvent;
import login3.TouristLogin;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class MainLogoutEventConsumer implements Consumer {
    /**
     * 0 handles a VisibilityEvent; any other value handles a LogoutEvent. The event contents are
     * not read in either branch.
     */
    public final int type;

    public final BriteNexTTMainFragment fragment;

    @Override
    public final void accept(Object obj) {
        BriteNexTTMainFragment briteNexTTMainFragment;
        switch (this.type) {
            case 0:
                briteNexTTMainFragment = (BriteNexTTMainFragment) this.fragment;
                VisibilityEvent visibilityEvent = (VisibilityEvent) obj;
                int i2 = BriteNexTTMainFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(briteNexTTMainFragment, "this$0");
                briteNexTTMainFragment.updateTaskCenterButton();
                break;
            default:
                briteNexTTMainFragment = (BriteNexTTMainFragment) this.fragment;
                LogoutEvent logoutEvent = (LogoutEvent) obj;
                Intrinsics.checkNotNullParameter(briteNexTTMainFragment, "this$0");
                // Any exception stops the remaining reset steps at the point of failure, and it is
                // caught here so it does not leave accept.
                try {
                    MutableLiveData<MyRoomViewModel.RoomState> mutableLiveData = briteNexTTMainFragment.getRoomViewModel().roomState;
                    if (mutableLiveData != null) {
                        // Posting null clears the room state; postValue may run on any thread, and
                        // LiveData observers receive the value later on the main thread.
                        mutableLiveData.postValue(null);
                    }
                    TabLayout.Tab tabAt = briteNexTTMainFragment.getBinding().tabLayout.getTabAt(0);
                    if (tabAt != null) {
                        // Passing false jumps to the first page without the scroll animation.
                        briteNexTTMainFragment.getBinding().viewPager.setCurrentItem(tabAt.getPosition(), false);
                    }
                    // The dark icon is used when auto-login is done, and the regular icon
                    // otherwise.
                    if (TouristLogin.autoLoginDone) {
                        AppCompatImageView appCompatImageView = briteNexTTMainFragment.getBinding().headerView.ttBtnCreateRoom;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageResource(R.drawable.ic_create_room_dark);
                        }
                    } else {
                        AppCompatImageView appCompatImageView2 = briteNexTTMainFragment.getBinding().headerView.ttBtnCreateRoom;
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setImageResource(R.drawable.ic_create_room);
                        }
                    }
                    ImageView imageView = briteNexTTMainFragment.getBinding().headerView.ttBtnCreateRoom;
                    if (imageView != null) {
                        // The listener is attached again with mode 2. Every mode of
                        // MainFragmentClickListener calls onCreateRoomClicked, so the button keeps
                        // working after logout.
                        imageView.setOnClickListener(new MainFragmentClickListener(briteNexTTMainFragment, 2));
                        break;
                    } else {
                        break;
                    }
                } catch (Exception e2) {
                    Intrinsics.stringPlus("BriteNexTTMainFragment LogoutEvent Exception：", e2.getMessage());
                    break;
                }
        }
    }

    public MainLogoutEventConsumer(BriteNexTTMainFragment briteNexTTMainFragment, int i2) {
        this.type = i2;
        this.fragment = briteNexTTMainFragment;
    }
}
