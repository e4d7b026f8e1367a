package com.norrira.chat.data.bean.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body naming the user who becomes the channel's manager.
 */
public class IMGroupAssignBean {

    @SerializedName("manage_user_id")
    @Expose
    private String manage_user_id;

    public void setManage_user_id(String manage_user_id) {
        this.manage_user_id = manage_user_id;
    }
}
