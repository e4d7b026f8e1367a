package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /api/updateavatar: the file id the upload returned, which becomes the avatar.
 */
public class ImgRequest {
    @SerializedName("fid")
    @Expose
    private String fid;

    public ImgRequest(String fid) {
        this.fid = fid;
    }
}
