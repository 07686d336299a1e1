/*
 * An activity that reads the "event" intent extra and hosts one action for it. The view binding is
 * inflated lazily on the first getBinding call. onCreate locks portrait, shows the binding's root
 * and then branches on the event: "dialog" adds a routed fragment into fl_content, and "share"
 * asks a routed RoomPopService to show a share dialog. Any other event, or a missing one, finishes
 * the activity at once.
 */
package com.galviza.audiolive.common.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.databinding.ActivityTransparentBinding;
import com.galviza.audiolive.common.service.ChatService;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.service.NewbieTaskService;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.audiolive.common.user.UserRouterService;
import com.galviza.britenex.R;

import app.util5.StatusBarHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import router.Router;

/**
 * Transparent host for the "dialog" and "share" events passed in the intent.
 */
@Route(path = "/common/TransparentActivity")
public final class TransparentActivity extends BaseActivity {

    /**
     * Inflates the layout with no parent and throws NullPointerException naming the id if
     * fl_content is missing.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<ActivityTransparentBinding>() {
        @Override
        public ActivityTransparentBinding invoke() {
            View view = TransparentActivity.this.getLayoutInflater()
                    .inflate(R.layout.activity_transparent, null, false);
            FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_content);
            if (layout == null) {
                String resourceName = view.getResources().getResourceName(R.id.fl_content);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new ActivityTransparentBinding((ConstraintLayout) view, layout);
        }
    });

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception from the orientation request is swallowed so the event is still
            // handled.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignore) {
        }

        setContentView(getBinding().rootView);
        // Passes color 0 with a null third argument to StatusBarHelper.
        StatusBarHelper.setColor(this, 0, null);

        String event = getIntent() == null ? null : getIntent().getStringExtra("event");
        if (event != null) {
            // Each case confirms the exact string with equals, so a different event whose hash
            // happens to match falls through to finish().
            switch (event.hashCode()) {
                case -1332085432:
                    if (event.equals("dialog")) {
                        Intent intent = getIntent();
                        Object navigation = Router.getInstance().build("/wallet/DialogPopFragment").navigation();
                        // Anything the route returns that is not a Fragment, including null,
                        // finishes the activity.
                        androidx.fragment.app.Fragment fragment = navigation instanceof androidx.fragment.app.Fragment ? (androidx.fragment.app.Fragment) navigation : null;
                        if (fragment == null) {
                            finish();
                            return;
                        }
                        // The fragment receives all of the activity's intent extras as its
                        // arguments.
                        fragment.setArguments(intent.getExtras());
                        // commitNowAllowingStateLoss attaches the fragment at once and does not
                        // throw if state has already been saved.
                        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNowAllowingStateLoss();
                        return;
                    }
                    break;

                case 109400031:
                    if (event.equals("share")) {
                        // The route path is picked by comparing RoomPopService.class with each
                        // service class in turn, and the empty string is the last fallback.
                        RoomPopService roomPopService = (RoomPopService) com.fentedex.news.activity.RouterHelper.navigate(Intrinsics.areEqual(RoomPopService.class, UserRouterService.class) ? "/user/UserRouterService"
                                : Intrinsics.areEqual(RoomPopService.class, EnterRoomService.class) ? "/LantaRen/EnterRoomService"
                                : Intrinsics.areEqual(RoomPopService.class, ChatService.class) ? "/tuichat/ChatService"
                                : Intrinsics.areEqual(RoomPopService.class, RoomPopService.class) ? "/LantaRen/RoomPopService"
                                : Intrinsics.areEqual(RoomPopService.class, EquipmentPreviewService.class) ? "/mall_func/EquipmentPreviewService"
                                : Intrinsics.areEqual(RoomPopService.class, NewbieTaskService.class) ? "/LantaRen/NewbieTaskServiceImpl" : "");
                        if (roomPopService == null) {
                            // When no service is found the method returns without finish(), so the
                            // activity stays open.
                            return;
                        }
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        Intent intent2 = getIntent();
                        // The "text" extra may be null and is passed on as it is.
                        String stringExtra = intent2 == null ? null : intent2.getStringExtra("text");
                        roomPopService.showShareDialog(supportFragmentManager, stringExtra, new FinishOnFalse());
                        return;
                    }
                    break;
            }
        }
        finish();
    }

    private ActivityTransparentBinding getBinding() {
        return (ActivityTransparentBinding) this.binding.getValue();
    }

    /**
     * Finishes the activity when the callback reports false.
     */
    public class FinishOnFalse extends Lambda<Unit> implements Function1<Boolean, Unit> {
        /**
         * Used as the share dialog's result callback; a true result leaves the activity open.
         */
        public FinishOnFalse() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean bool) {
            if (!bool) {
                finish();
            }
            return Unit.INSTANCE;
        }
    }
}
