/*
 * Holds two Gson-parsed lists, groups and users, which share the element type
 * NewChannelMemberModel, plus a messaging flag.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewChannelList {

    /**
     * Because groups and users share one element type, code that handles an entry works for either
     * list. Each list is null when its key is absent.
     */
    @Expose
    @SerializedName("groups")
    private List<NewChannelMemberModel> groups;

    @Expose
    @SerializedName("users")
    private List<NewChannelMemberModel> users;

    /**
     * The key enable_messaging maps to enablemessaging, and a missing key reads as false.
     */
    @Expose
    @SerializedName("enable_messaging")
    private boolean enablemessaging;

    public List<NewChannelMemberModel> getUsers() {
        return users;
    }

    public void setUsers(List<NewChannelMemberModel> users) {
        this.users = users;
    }

    public List<NewChannelMemberModel> getGroups() {
        return groups;
    }

    public void setGroups(List<NewChannelMemberModel> groups) {
        this.groups = groups;
    }

    public boolean isEnablemessaging() {
        return enablemessaging;
    }

    public void setEnablemessaging(boolean enablemessaging) {
        this.enablemessaging = enablemessaging;
    }
}
