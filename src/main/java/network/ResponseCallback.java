/*
 * The answer to one request of the device-id (vuid) client: the full response type to parse it
 * with (the BaseBean of T, which erasure would lose), then the parsed reply on success or the
 * error reply (its code and message) on failure.
 */
package network;

import com.cloud.tmc.vuid.data.BaseBean;

import java.lang.reflect.Type;

public abstract class ResponseCallback<T> {
    public abstract Type getType2();

    public abstract void onSuccess(BaseBean<T> response);

    public abstract void onError(BaseBean<Object> response);
}
