/*
 * Captures BaseBean<RefreshBean> as a Gson TypeToken, so refresh responses keep their generic type
 * when parsed.
 */
package app.task;

import com.cloud.tmc.vuid.data.BaseBean;
import com.cloud.tmc.vuid.data.RefreshBean;
import com.google.gson.reflect.TypeToken;

public final class RefreshBeanTypeToken extends TypeToken<BaseBean<RefreshBean>> {
}
