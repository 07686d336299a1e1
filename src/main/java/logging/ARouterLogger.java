/*
 * ARouter's logger under the name the app uses.
 */
package logging;

import com.alibaba.android.arouter.utils.DefaultLogger;

public class ARouterLogger extends DefaultLogger {
}
