/*
 * The short names that the code gives ARouter (see router.Router): b() is getInstance, a(path)
 * build, c(application) init, d(target) inject, f(type) navigation.
 */
package v6;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

import router.Router;

public final class a_2 extends Router {
    public static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 b() {
        return INSTANCE;
    }

    public static void c(Application application) {
        init(application);
    }

    public Postcard a(String path) {
        return build(path);
    }

    public void d(Object target) {
        inject(target);
    }

    public <T> T f(Class<? extends T> service) {
        return navigation(service);
    }
}
