/*
 * Creates the presenter and model that a screen names as the type arguments of BaseActivity or
 * BaseFragment, through their no-argument constructors, and attaches the screen as the view.
 */
package com.fentedex.common.mvpbase;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class MvpFactory {

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <P extends BasePresenter> P create(Object screen, Class<?> base) {
        Class<?> type = screen.getClass();
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        Type[] args = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments();
        try {
            P presenter = (P) ((Class<?>) args[0]).getDeclaredConstructor().newInstance();
            BaseModel model = (BaseModel) ((Class<?>) args[1]).getDeclaredConstructor().newInstance();
            presenter.attach(model, (BaseView) screen);
            return presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the presenter of " + screen.getClass().getName(), e);
        }
    }
}
