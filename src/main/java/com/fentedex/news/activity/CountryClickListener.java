/*
 * A subclass that fixes TypeReference's type argument to List<DynamicDotBaseData>; the constructor
 * ignores its MeActivity argument.
 */
package com.fentedex.news.activity;

import com.fentedex.common.data.DynamicDotBaseData;

import java.util.List;

import typeref.TypeReference;

public class CountryClickListener extends TypeReference<List<DynamicDotBaseData>> {

    public CountryClickListener(MeActivity activity) {
    }
}
