/*
 * Retrofit's RxJava 2 call adapters (retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory), taught
 * the names that the services give RxJava's Observable: a service method that returns mr.o_2 or a
 * subclass of it (reactive.Observable2 ...) gets RxJava's Observable of the same item type, handed
 * to that class's (ObservableSource) constructor. Every other return type goes to Retrofit's own
 * factory unchanged.
 */
package network;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import mr.o_2;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    public final retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory rxJava2 =
            retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (!o_2.class.isAssignableFrom(rawType)) {
            return rxJava2.get(returnType, annotations, retrofit);
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized as "
                    + rawType.getSimpleName() + "<Foo> or " + rawType.getSimpleName() + "<? extends Foo>");
        }
        Type itemType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type observableType = TypeToken.getParameterized(Observable.class, itemType).getType();
        CallAdapter<Object, Object> observableAdapter =
                (CallAdapter<Object, Object>) rxJava2.get(observableType, annotations, retrofit);
        Constructor<?> constructor;
        try {
            constructor = rawType.getConstructor(ObservableSource.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(rawType.getName() + " has no (ObservableSource) constructor", e);
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return observableAdapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                try {
                    return constructor.newInstance(observableAdapter.adapt(call));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
