/*
 * Holds one page of a user list as Gson maps it from JSON, with "total" going into total and the
 * "user_list" array becoming IMUserMajor objects; total is kept as sent and is never compared with
 * the list's size.
 */
package com.norrira.chat.data.bean.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IMUserListResponse {
    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("user_list")
    private List<IMUserMajor> user_list;

    public IMUserListResponse() {
    }

    public IMUserListResponse(List<IMUserMajor> user_list, int total) {
        this.user_list = user_list;
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public List<IMUserMajor> getUser_list() {
        return user_list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser_list(List<IMUserMajor> user_list) {
        this.user_list = user_list;
    }
}
