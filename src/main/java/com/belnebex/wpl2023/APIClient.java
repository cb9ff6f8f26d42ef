package com.belnebex.wpl2023;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that the fragments create APIService from. The base URL is read from the
 * system property api.base.url on each call, so it can point at another server; by default it is
 * the API stand-in on this machine.
 */
public class APIClient {
    public static final String BASE_URL_PROPERTY = "api.base.url";
    /**
     * Kept with its trailing slash, so retrofit.baseUrl().toString() equals it and the client is
     * reused rather than rebuilt on every call.
     */
    public static final String DEFAULT_BASE_URL = "http://localhost:8099/";
    private static Retrofit retrofit;

    /**
     * Rebuilt only when the property differs from the last client's base URL; otherwise the same
     * Retrofit is returned.
     */
    public static Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // The client is kept while the base URL stays the same.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
