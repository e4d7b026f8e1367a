package com.dravovia.notify.ui.group.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of joinmembers and removemembers: the user ids to add to or remove from the channel.
 */
public class GroupBean {

    @Expose
    @SerializedName("members")
    private List<String> members;

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
