/*
 * Captures BaseBean<LoginBean> as a Gson TypeToken, so login responses keep their generic type
 * when parsed.
 */
package app.task;

import com.cloud.tmc.vuid.data.BaseBean;
import com.cloud.tmc.vuid.data.LoginBean;
import com.google.gson.reflect.TypeToken;

public final class LoginBeanTypeToken extends TypeToken<BaseBean<LoginBean>> {
}
