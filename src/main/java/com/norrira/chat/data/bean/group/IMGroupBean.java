package com.norrira.chat.data.bean.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body listing the user ids to add to or remove from a channel.
 */
public class IMGroupBean {

    @SerializedName("members")
    @Expose
    private List<String> members;

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
