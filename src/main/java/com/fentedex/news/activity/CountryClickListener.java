/*
 * A subclass that fixes Gson's TypeToken's type argument to List<DynamicDotBaseData>; the constructor
 * ignores its MeActivity argument.
 */
package com.fentedex.news.activity;

import com.fentedex.common.data.DynamicDotBaseData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class CountryClickListener extends TypeToken<List<DynamicDotBaseData>> {

    public CountryClickListener(MeActivity activity) {
    }
}
