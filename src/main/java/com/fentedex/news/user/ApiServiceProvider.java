/*
 * Supplies the ApiService from ApiFactory as a no-argument function, which the fragment's
 * apiServiceLazy field uses to obtain the service.
 */
package com.fentedex.news.user;

import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ApiServiceProvider extends Lambda implements Function0 {

    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();


    public ApiServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ApiService apiService = ApiFactory.getService(ApiService.class);


        return apiService;

    }
}
