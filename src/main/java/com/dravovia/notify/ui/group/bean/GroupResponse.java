/*
 * Response body for a group list: BaseResponse holds the status and message, and the JSON "data"
 * array becomes a list of GroupResponseBean.
 */
package com.dravovia.notify.ui.group.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.api.response.BaseResponse;

import java.util.List;

public class GroupResponse extends BaseResponse {
    /**
     * Stays null when the body has no "data" key or the no-argument constructor is used; the
     * getter returns it unchanged.
     */
    @Expose
    @SerializedName("data")
    private List<GroupResponseBean> groupResponseBeans;

    public List<GroupResponseBean> getGroupResponseBeans() {
        return groupResponseBeans;
    }

    public GroupResponse() {
    }

    public GroupResponse(String status, String message, List<GroupResponseBean> data) {
        super(status, message);
        this.groupResponseBeans = data;
    }
}
