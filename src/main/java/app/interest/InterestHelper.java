/*
 * Keeps the user's interest list and builds the JSON body that describes interests and related
 * preferences. The full list lives both in news preferences and in the static cachedInterests,
 * which getInterests fills lazily and saveInterests replaces. The picked subset is only ever read
 * from preferences. buildInterestJson gathers gender, hobbies, birthday, a pending deep link, the
 * network type and a liked team, and removes the stored deep link once it has been sent.
 */
package app.interest;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.state.i_2;

import app.config3.FeedManager;
import app.core2.AppConfig;
import app.util9.PrefsCache;

import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.data.InterestEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理兴趣数据
 */
public class InterestHelper {

    /**
     * Shared parser for the list reads.
     */
    public static Gson gson = new Gson();

    /**
     * Returns the cache itself, not a copy, so changes made by callers show up in later calls.
     * Preferences are read only while the cache is empty; if the stored list is missing or empty,
     * the cache stays empty and each call reads again.
     */
    public static List<InterestEntity> getInterests() {
        if (cachedInterests.size() == 0) {
            String json = PrefsCache.getNewsPrefs().getString("interest_list", "");
            List<InterestEntity> tempList = gson.fromJson(json, new TypeToken<List<InterestEntity>>() {
            }.getType());
            if (tempList != null && tempList.size() > 0) {
                cachedInterests.addAll(tempList);
            }
        }
        return cachedInterests;
    }

    @Nullable
    public static List<InterestEntity> getPickedInterests() {
        // With no stored value the default is null, which Gson parses to null, so callers must
        // handle a null result. Malformed JSON yields an empty list instead.
        String json = PrefsCache.getNewsPrefs().getString("pick_interest_list", null);
        List<InterestEntity> tempList;
        try {
            tempList = gson.fromJson(json, new TypeToken<List<InterestEntity>>() {
            }.getType());
        } catch (Exception e) {
            Log.e("a", "" + e.getMessage());
            tempList = Collections.emptyList();
        }
        return tempList;
    }

    public static void saveInterests(@NonNull List<InterestEntity> interests) {
        // An empty list is ignored, leaving both the cache and the stored JSON unchanged.
        if (interests.size() > 0) {
            cachedInterests.clear();
            cachedInterests.addAll(interests);
            try {
                final String json = new Gson().toJson(interests);
                // apply writes asynchronously, but the cache is already updated, so getInterests
                // returns the new list at once.
                PrefsCache.getNewsPrefs().edit().putString("interest_list", json).apply();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fills the object step by step. A JSONException stops the remaining steps but still returns
     * what was put so far; for example, a like_team value that is not a JSON array aborts after
     * netType was already added.
     */
    public static String buildInterestJson(@Nullable List<InterestEntity> pickedInterests) {
        JSONObject jsonObject = new JSONObject();
        try {
            final boolean hasExtra = PrefsCache.getNewsPrefs().getBoolean("add_extra_interests", false);

            // Gender, hobbies and birthday are sent only while this flag is on; a gender of -1 is
            // treated as unset and skipped.
            if (hasExtra) {
                int gender = PrefsCache.getNewsPrefs().getInt("interest_gender", -1);
                if (gender != -1) {
                    jsonObject.put("gender", gender);
                }

                // A null argument falls back to the stored picked list; if that is null too, no
                // hobbies key is written. Each hobby becomes an object holding only its id and
                // type.
                if (pickedInterests == null) {
                    pickedInterests = getPickedInterests();
                }

                if (pickedInterests != null) {
                    JSONArray userHobbies = new JSONArray();
                    for (InterestEntity item : pickedInterests) {
                        JSONObject hobby = new JSONObject();
                        hobby.put("id", item.id);
                        hobby.put("type", item.type);
                        userHobbies.put(hobby);
                    }
                    jsonObject.put("hobbies", userHobbies);
                }

                String birthday = PrefsCache.getNewsPrefs().getString("interest_birthday", "");
                if (!birthday.isEmpty()) {
                    JSONObject hobby = new JSONObject();
                    hobby.put("birthday", birthday);
                    jsonObject.put("extra", hobby);
                }
            }

            String deepLinkData;
            if (AppConfig.IS_TEST) {
                deepLinkData = "morebuzz://news_article_detail?id=2019News990230492";
            } else {
                deepLinkData = PrefsCache.getNewsPrefs().getString("deep_link_data", null);
            }
            if (!TextUtils.isEmpty(deepLinkData)) {
                jsonObject.put("deep_link_data", deepLinkData);
                // Removing the link after adding it means a stored deep link goes into one body
                // only.
                PrefsCache.getNewsPrefs().edit().remove("deep_link_data").apply();
            }

            jsonObject.put("netType", ConnectivityMonitor.getInstance().deviceInfo);


            String likeTeam = PrefsCache.getNewsPrefs().getString("like_team", "");
            if (!TextUtils.isEmpty(likeTeam)) {
                // Stored as a JSON array string and sent parsed; saveLikeTeam is then called with
                // an empty string.
                jsonObject.put("football_team", new JSONArray(likeTeam));
                FeedManager.saveLikeTeam("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static void setExtraInterestsEnabled(boolean enabled) {
        // Uses the same key that buildInterestJson checks.
        i_2.a("add_extra_interests", enabled);
    }

    /**
     * Process-wide list that getInterests fills and saveInterests replaces; it starts empty.
     */
    public static ArrayList<InterestEntity> cachedInterests = new ArrayList<>();
}
