/*
 * Captures the generic type List<GreetingsBean> for Gson deserialization.
 */
package offlinepush;

import com.fentedex.news.data.GreetingsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GreetingsTypeToken extends TypeToken<List<GreetingsBean>> {

}
