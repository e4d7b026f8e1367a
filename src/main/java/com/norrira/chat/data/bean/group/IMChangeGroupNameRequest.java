package com.norrira.chat.data.bean.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for renaming a channel; the name is sent as display_name.
 */
public class IMChangeGroupNameRequest {

    @SerializedName("display_name")
    @Expose
    private String name;

    public IMChangeGroupNameRequest(String name) {
        this.name = name;
    }
}
