/*
 * An OkHttp interceptor that copies each outgoing request and adds headers before passing it down
 * the chain. The headers are a JSON content type, the stored user's id and session when a user is
 * saved, a language code, and an HMAC signature over the current UTC date. The user is read from
 * AppPreferences on every call, so a login or logout takes effect on the next request.
 */
package com.dravovia.notify.api.interceptor;

import com.dravovia.common.util.Base64Util;
import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;
import com.dravovia.notify.util.AppUtil;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {

    private AppPreferences appPreferences;

    @Inject
    RequestHeaderInterceptor(AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
    }



    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder copies the request, and addHeader appends rather than replaces, so a header
        // the request already has gets a second value.
        Request.Builder builder = chain.request().newBuilder();
        appPreferences.getAccessToken();
        builder.addHeader("Content-Type", "application/json");
        User user = appPreferences.getUser();
        // When no user is stored, the id and session headers are left out entirely.
        if (user!=null){
            builder.addHeader("current_user_id",user.getUserId());
            builder.addHeader("session_id",user.getSession());
        }
        // Only a Chinese locale as judged by AppUtil sends "zh", and every other locale sends
        // "en".
        builder.addHeader("language",
                AppUtil.isChinese(NorriRaApplication.getContext())? "zh": "en");
        setAuthHeader(builder);
        return chain.proceed(builder.build());
    }

    // Signs the current UTC date with HMAC-SHA256 and adds X-Date and Authorization headers.
    private void setAuthHeader(Request.Builder builder) {

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Locale.US keeps day and month names in English whatever the device locale, and the UTC
        // zone makes z print UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z",Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String formatedDate = sdf.format(cal.getTime());

        // The signed text is the lowercase "x-date: " plus the same string sent in X-Date, so the
        // server can rebuild it only if both use this exact format.
        String authLine = "x-date: " + formatedDate;
        String signatureBase64 = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec("YOUR_HMAC_SECRET".getBytes(),"HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(keySpec);
            // The raw HMAC-SHA256 bytes are Base64-encoded before being placed in the signature
            // field.
            signatureBase64 = Base64Util.encode(mac.doFinal(authLine.getBytes()));
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        }

        Map<String, String> headers = new HashMap<>();
        String mAuthFmt = "username=\"YOUR_HMAC_USERNAME\",algorithm=\"hmac-sha256\",headers=\"x-date\",signature=\"" + signatureBase64 + "\"";
        builder.addHeader("X-Date", formatedDate);
        builder.addHeader("Authorization", "hmac " + mAuthFmt);
    }
}
