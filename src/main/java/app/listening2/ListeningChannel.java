/*
 * Channel entry built from JSON. The constructor reads name, displayName and iconUrl, collects the
 * non-empty strings of the "category1" array, and appends them to categoryList through
 * addCategories. A null JSON object leaves every text field null and the list empty, the same
 * state the no-argument constructor gives.
 */
package app.listening2;

import android.text.TextUtils;

import com.fentedex.news.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListeningChannel extends BaseData {

    public String name;
    public String displayName;
    public String iconUrl;
    public List<String> categoryList = new ArrayList<>();

    public ListeningChannel() {
    }

    public ListeningChannel(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString with a null fallback keeps a missing key as null, not as a default text.
        name = jsonObject.optString("name", null);
        displayName = jsonObject.optString("displayName", null);
        iconUrl = jsonObject.optString("iconUrl", null);
        List<String> category1 = new ArrayList<>();
        JSONArray array1 = jsonObject.optJSONArray("category1");
        if (array1 != null) {
            for (int i = 0; i < array1.length(); i++) {
                // An element that is not a String makes this cast throw; null or empty entries are
                // dropped by the check below.
                String category = (String) array1.opt(i);
                if (!TextUtils.isEmpty(category)) {
                    category1.add(category);
                }
            }
        }
        addCategories(category1);
    }

    /**
     * Appends without removing duplicates, and a null argument makes addAll throw.
     */
    public void addCategories(List<String> categories) {
        this.categoryList.addAll(categories);
    }

    @Override
    public String toString() {
        return "ListeningChannel{" +
                "name='" + name + '\'' +
                ", displayName='" + displayName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", categoryList=" + categoryList +
                '}';
    }

    @Override
    public int getType() {
        // Every channel reports the same fixed type code 1.
        return 1;
    }
}
