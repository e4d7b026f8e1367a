package com.dravovia.notify.api.retrofit;

import android.content.pm.ApplicationInfo;

import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.api.interceptor.RequestHeaderInterceptor_Factory;
import com.dravovia.notify.base.AppPreferences;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit the repositories call the user's server with. All instances share one
 * OkHttpClient, which signs every request with RequestHeaderInterceptor and, in a debuggable
 * build, logs it.
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private static OkHttpClient client;

    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
        retrofit = new Retrofit.Builder()
                // Retrofit needs a base URL ending in "/", which a typed server with a path may lack.
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient())
                .build();
    }

    /**
     * connectFlag is AppPreferences.getConnect(): "true" when the stored server is the one already
     * connected to, so the Retrofit built for it is reused. Any other value, or a different
     * baseUrl, builds a new Retrofit for baseUrl, so a server changed since the last call is used
     * at once.
     */
    public static synchronized RetrofitManager getInstance(String baseUrl, String connectFlag) {
        if (instance == null || !"true".equals(connectFlag) || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitManager(baseUrl);
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel((NorriRaApplication.getContext().getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            // The header interceptor runs first, so the log shows the headers as sent.
            client = new OkHttpClient.Builder()
                    .addInterceptor(RequestHeaderInterceptor_Factory.newRequestHeaderInterceptor(
                            new AppPreferences(NorriRaApplication.getContext())))
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
        return client;
    }
}
