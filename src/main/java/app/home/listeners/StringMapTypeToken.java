/*
 * Gson TypeToken that captures HashMap<String, String> for string maps; the fragment argument is
 * ignored.
 */
package app.home.listeners;

import com.fentedex.news.fragment.BriteNexHomeFragment;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapTypeToken extends TypeToken<HashMap<String, String>> {

    public StringMapTypeToken(BriteNexHomeFragment fragment) {
    }
}
