/*
 * Holds a Gson-parsed user list together with two feature flags that arrive in the same response.
 * It has accessors only.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChoseUsers {

    /**
     * Both flags are primitives and read false when their key is missing.
     */
    @Expose
    @SerializedName("enablePoc")
    private boolean enablePoc;

    @Expose
    @SerializedName("enablePcc")
    private boolean enablePcc;

    /**
     * Null when "users" is absent, so callers should check it before iterating.
     */
    @Expose
    @SerializedName("users")
    private List<UsersModel> users;

    public boolean isEnablePcc() {
        return enablePcc;
    }

    public void setEnablePcc(boolean enablePcc) {
        this.enablePcc = enablePcc;
    }

    public boolean isEnablePoc() {
        return enablePoc;
    }

    public void setEnablePoc(boolean enablePoc) {
        this.enablePoc = enablePoc;
    }

    public List<UsersModel> getUsers() {
        return users;
    }

    public void setUsers(List<UsersModel> users) {
        this.users = users;
    }
}
