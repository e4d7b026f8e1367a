/*
 * Builds and holds one shared Retrofit instance for the chat API, on an OkHttp client with three
 * application interceptors. getInstance returns the lazily created singleton, and getRetrofit
 * builds the Retrofit on first use from the static baseUrl; setBaseUrl drops it so the next call
 * rebuilds it. The static appContext, set through setAppContext, decides whether bodies are logged
 * and is used for the session toast. Each request gets headers from KvStore values read at send
 * time, and each response is checked for a session failure message that clears a stored MMKV area.
 */
package com.norrira.chat.data.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.norrira.chat.R;
import com.norrira.chat.mvvm.http.interceptor.logging.HttpLogConfig;
import com.norrira.chat.mvvm.http.interceptor.logging.Level;
import com.norrira.chat.util2.KvStore;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApiClient {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile HttpApiClient instance;
    /**
     * Built lazily by initRetrofit and set back to null by setBaseUrl, so it is rebuilt on the
     * next use.
     */
    private Retrofit retrofit;
    /** The setting norrira.chat.server (a system property) points the module at another server. */
    private static String baseUrl = System.getProperty("norrira.chat.server", "https://messaging.example/");
    private static Context appContext;

    /**
     * Points the client at another server. A Retrofit already built is dropped, so the next
     * getRetrofit call uses the new base URL.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        if (instance != null) instance.retrofit = null;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only for a debuggable app; a missing context or a release build gives
        // Level.NONE.
        boolean debuggable = appContext != null
                && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        HttpLoggingInterceptor.Level level = debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }

    /**
     * Returns an interceptor that passes each response on unchanged, after first checking its JSON
     * body for a session failure.
     */
    public static Interceptor createSessionInterceptor() {
        Interceptor sessionInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                BufferedSource source = response.body().source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                // Reading a clone leaves the buffered bytes in place, so the Gson converter later
                // still gets the whole body.
                String raw = buffer.clone().readString(Charset.defaultCharset());
                JSONObject result = null;
                // Bodies that are not a JSON object, such as an array or an empty body, throw
                // here; result stays null and the response is returned with no check.
                try {
                    result = new JSONObject(raw);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    // optString gives an empty string for a missing key, so a body without a
                    // message field matches neither text.
                    if (result.optString("message").equals("authentication.failed") || result.optString("message").equals("The session is invalid")) {
                        // Skipped only when the stored current value is exactly roleselect; a null
                        // value is treated like any other value.
                        if (KvStore.getSystemCode("current") == null || !KvStore.getSystemCode("current").equals("roleselect")) {
                            // Interceptors run on a worker thread; toasts must be shown on the main thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(appContext, appContext.getString(R.string.user_authentication), Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Clears every key in the MMKV area with this ID, on the calling
                            // worker thread, while the toast is still queued.
                            MMKV kv = MMKV.mmkvWithID("norrira_chat_for_after_user_login");
                            kv.clear();
                        }
                    }
                }
                return response;
            }
        };
        return sessionInterceptor;
    }

    /**
     * The lock is taken only while instance is still null, and the second check stops two threads
     * that both saw null from each creating one.
     */
    public static HttpApiClient getInstance() {
        if (instance == null) {
            synchronized (HttpApiClient.class) {
                if (instance == null) {
                    instance = new HttpApiClient();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            initRetrofit();
        }
        return retrofit;
    }

    HttpLogConfig loggingConfig = new HttpLogConfig.Builder().setLoggable(false).setLevel(Level.BODY).setLogPriority(4).setRequestTag("Request").setResponseTag("Response").build();

    public void initRetrofit() {
        // 初始化retrofit
        if (retrofit == null) {

            IMSslUtils.SslConfig sslConfig = IMSslUtils.createDefault();
            // Application interceptors run in the order added: the logger sees the request before
            // the header interceptor adds Authorization and the rest, and sees the response after
            // the session check.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(createLoggingInterceptor())
                    .addInterceptor(createSessionInterceptor())
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            //自定义阻拦器
                            Request.Builder builder = chain.request().newBuilder();

                            // Both values are read on every request, so a new token takes effect
                            // without rebuilding the client.
                            String token = KvStore.getSystemCode("norrira_token");
                            String preview = KvStore.getSystemCode("enable_preview");
                            builder.addHeader("Content-Type", "application/json");
                            // A null or empty token sends no Authorization header.
                            if (!TextUtils.isEmpty(token)) {
                                //向服务器传递token
                                builder.addHeader("Authorization", "Bearer " + token);
                            }
                            // TextUtils.equals accepts null; the header preview: true is added
                            // only when the stored value is exactly 0.
                            if (TextUtils.equals(preview, "0")) {
                                builder.addHeader("preview", true + "");
                            }
                            builder.addHeader("language", "en");

                            //获取request
                            Request request = builder.build();
                            return chain.proceed(request);
                        }
                    })
                    .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                    .connectTimeout(50000, TimeUnit.MILLISECONDS)
                    .readTimeout(50000, TimeUnit.MILLISECONDS)
                    .writeTimeout(50000, TimeUnit.MILLISECONDS)
                    .build();

            // Retrofit's baseUrl throws IllegalArgumentException unless the URL path ends in a
            // slash, so values passed to setBaseUrl need one.
            retrofit = new Retrofit.Builder()
                    //设置数据解析器
                    .addConverterFactory(GsonConverterFactory.create())
                    //支持RxJava平台
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    //设置请求接口的公共Client
                    .client(okHttpClient)
                    //设置baseUrl
                    .baseUrl(baseUrl)
                    .build();
        }
    }
}
