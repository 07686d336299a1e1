/*
 * Gson type token for parsing a JSON array of strings.
 */
package com.news.publication.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class HashtagWhiteListType extends TypeToken<List<? extends String>> {

}
