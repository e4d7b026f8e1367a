package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a file upload: {code, error, fid}. The repositories set success once a reply (or a
 * failure) arrives.
 */
public class UploadResponse extends NewBaseResponse {

    @SerializedName("fid")
    @Expose
    private String fid;

    private boolean success;

    public UploadResponse() {
    }

    public String getFid() {
        return fid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
