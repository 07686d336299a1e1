/*
 * The code's name for ARouter, the page and service router: build(path) gives the Postcard that
 * opens a route, getService and navigation(type) the service registered for a type, init starts the
 * router (with its log and debug mode first when RouterCore.debuggable is set).
 */
package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class Router {
    public static final Router INSTANCE = new Router();

    protected Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        if (RouterCore.debuggable) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}
