/*
 * A field-injection service that, for a target object, loads each class's generated
 * $$ARouter$$Autowired injector by reflection and applies it, walking up the superclass chain.
 * Injectors are kept in a 50-entry LRU cache. Classes whose injector cannot be loaded are
 * remembered so their lookup is never retried. init must run before autowire, because both
 * collections are created there.
 */
package app.router.autowire;

import android.content.Context;
import android.util.LruCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/arouter/service/autowired")
public class AutowiredServiceImpl implements AutowiredService {
    public List<String> failedClassNames;
    public LruCache<String, ISyringe> syringeCache;

    @Override
    public void autowire(Object target) {
        injectFields(target, null);
    }

    public final void injectFields(Object target, Class<?> clazz) {
        if (clazz == null) {
            clazz = target.getClass();
        }

        final String className = clazz.getName();
        ISyringe syringe = null;
        try {
            if (!failedClassNames.contains(className)) {
                syringe = syringeCache.get(className);
                if (syringe == null) {
                    Class<?> clz = Class.forName(clazz.getName() + "$$ARouter$$Autowired");
                    syringe = (ISyringe) clz.getConstructor().newInstance();
                }
                // Putting a cached injector back also marks it as most recently used.
                syringeCache.put(className, syringe);
            }
        } catch (Exception ex) {
            // A class with no loadable injector is skipped from then on, but its superclasses are
            // still visited below.
            failedClassNames.add(className);
            syringe = null;
        }

        if (null != syringe) {
            syringe.inject(target);
        }

        clazz = clazz.getSuperclass();
        // has parent and its not the class of framework.
        if (null != clazz && !clazz.getName().startsWith("android")) {
            this.injectFields(target, clazz);
        }
    }

    @Override
    public void init(Context context) {
        syringeCache = new LruCache<>(50);
        failedClassNames = new ArrayList<>();
    }
}
