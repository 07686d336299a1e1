/*
 * Room type converters for the list columns of the article tables: each list is stored as its JSON
 * text, and null stays null both ways.
 */
package com.fentedex.news.data;

import com.news.publication.data.repost.HashTag;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListConverters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String microblogVOSToString(List<MicroBlog> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<MicroBlog> stringToMicroblogVOS(String json) {
        return fromJson(json, new TypeToken<List<MicroBlog>>() {}.getType());
    }

    @TypeConverter
    public static String imgUrlsToString(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<String> stringToImgUrls(String json) {
        return fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public static String hashTagToString(List<HashTag> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<HashTag> stringToHashTag(String json) {
        return fromJson(json, new TypeToken<List<HashTag>>() {}.getType());
    }

    static <T> T fromJson(String json, Type type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }
}
