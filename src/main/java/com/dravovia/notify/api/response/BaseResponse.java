package com.dravovia.notify.api.response;

import android.content.Intent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Envelope of the chat calls: {status, message, data}; callers treat only status "success" as
 * success.
 */
public class BaseResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    public BaseResponse() {
    }

    public BaseResponse(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Same handling as NewBaseResponse.fillInErrorInfo for this envelope: status becomes "error",
     * the message falls back to request_error and is replaced by the error body's "message" when
     * there is one.
     */
    public void fillInErrorInfo(Response response) {
        try {
            ResponseBody responseBody = response.errorBody();
            if (response.code() == 403) {
                Intent intent = new Intent("403Request");
                NorriRaApplication.getContext().sendBroadcast(intent);
            }
            this.setStatus("error");
            this.setMessage(NorriRaApplication.getContext().getString(R.string.request_error));

            String errorBodyString = responseBody.string();
            JSONObject jsonObject = new JSONObject(errorBodyString);
            this.setMessage(jsonObject.getString("message"));
        } catch (Exception e) {
        }
    }
}
