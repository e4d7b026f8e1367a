package com.dravovia.notify.di.module;

import android.content.pm.ApplicationInfo;

import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.api.RestApiService;
import com.dravovia.notify.api.interceptor.RequestHeaderInterceptor;
import com.dravovia.notify.base.AppPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The component's HTTP stack: one signed OkHttpClient, logging in a debuggable build, and a
 * Retrofit for the server the user connected to.
 */
@Module
public class NetworkModule {

    @Inject
    AppPreferences preferences;

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel((NorriRaApplication.getContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    /**
     * The header interceptor runs first, so the log shows the headers as sent.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                            RequestHeaderInterceptor requestHeaderInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(requestHeaderInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * The component creates this module with new NetworkModule() and never injects it, so the
     * settings are opened here when preferences is unset, as RetrofitManager does. Before any
     * server is stored Retrofit still needs a base URL: localhost, where calls fail to connect.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        if (preferences == null) {
            preferences = new AppPreferences(NorriRaApplication.getContext());
        }
        String server = preferences.getConnectserver();
        return new Retrofit.Builder()
                .baseUrl(server.isEmpty() ? "http://localhost/" : server)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    public RestApiService provideRestApiService(Retrofit retrofit) {
        return retrofit.create(RestApiService.class);
    }
}
