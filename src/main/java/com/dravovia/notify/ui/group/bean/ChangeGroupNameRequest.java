/*
 * Carries the new display name for a group rename; Gson maps the field to the JSON key
 * "display_name", and @Expose keeps it when Gson is set to skip unexposed fields.
 */
package com.dravovia.notify.ui.group.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeGroupNameRequest {

    @Expose
    @SerializedName("display_name")
    private String displayName;

    public ChangeGroupNameRequest(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
