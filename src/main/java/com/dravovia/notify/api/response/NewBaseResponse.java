/*
 * Shared base for replies that carry an integer code, an error string and an optional Throwable. A
 * new instance reports code 200 with an empty error. After a failed Retrofit call, fillInErrorInfo
 * rewrites both fields from the HTTP response and also broadcasts an intent when the status is
 * 403.
 */
package com.dravovia.notify.api.response;

import android.content.Intent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public abstract class NewBaseResponse {


    @SerializedName("throwable")
    @Expose
    private Throwable throwable;

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("error")
    @Expose
    private String error;

    public NewBaseResponse() {
        this.code = 200;
        this.error = "";
    }

    public NewBaseResponse(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * The 403 broadcast goes out first, then the code and a localized fallback message are set
     * before the body is read, so if reading or parsing throws, the empty catch keeps those
     * values. Example: a 403 with body {"error":"x"} sends "403Request" and ends with code 404 and
     * error "x".
     */
    public void fillInErrorInfo(Response response) {
        try {
            ResponseBody responseBody = response.errorBody();
            if(response.code() == 403) {
                Intent intent = new Intent("403Request");
                NorriRaApplication.getContext().sendBroadcast(intent);
            }
            this.setCode(404);
            this.setError(NorriRaApplication.getContext().getString(R.string.request_error));

            String errorBodyString = responseBody.string();
            JSONObject jsonObject = new JSONObject(errorBodyString);
            this.setError(jsonObject.getString("error"));
        } catch (Exception e) {
        }
    }
}
