/*
 * Clears the signed-in user's account when this code is run as a no-argument Kotlin function.
 * invoke gets a UserRouterService through RouterHelper.navigate using a router path, calls
 * clearUserAccount on it if one comes back, and then returns Unit. Every caller shares the single
 * INSTANCE.
 */
package app.newbie;

import com.fentedex.news.activity.RouterHelper;
import com.galviza.audiolive.common.service.ChatService;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.service.NewbieTaskService;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.audiolive.common.user.UserRouterService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserServiceRouteAction extends Lambda implements Function0 {
    public static final UserServiceRouteAction INSTANCE = new UserServiceRouteAction();

    /**
     * The arity of 0 passed to Lambda matches the no-argument invoke that Function0 requires.
     */
    public UserServiceRouteAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The class tested here is always UserRouterService, so the first comparison in the path
        // chain below matches. The path used is therefore "/user/UserRouterService", and the later
        // branches are never reached.
        Intrinsics.checkNotNullParameter(UserRouterService.class, "clazz");
        // Resolves the router path for the requested service type.
        UserRouterService userRouterService = (UserRouterService) RouterHelper.navigate(Intrinsics.areEqual(UserRouterService.class, UserRouterService.class) ? "/user/UserRouterService" : Intrinsics.areEqual(UserRouterService.class, EnterRoomService.class) ? "/LantaRen/EnterRoomService" : Intrinsics.areEqual(UserRouterService.class, ChatService.class) ? "/tuichat/ChatService" : Intrinsics.areEqual(UserRouterService.class, RoomPopService.class) ? "/LantaRen/RoomPopService" : Intrinsics.areEqual(UserRouterService.class, EquipmentPreviewService.class) ? "/mall_func/EquipmentPreviewService" : Intrinsics.areEqual(UserRouterService.class, NewbieTaskService.class) ? "/LantaRen/NewbieTaskServiceImpl" : "");
        // If navigate returns no service, nothing is cleared and invoke still returns Unit
        // normally.
        if (userRouterService != null) {
            userRouterService.clearUserAccount();
        }
        return Unit.INSTANCE;
    }
}
