package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reason offered when completing an alert; the default one asks for free text.
 */
public class AlertReason {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("default")
    private boolean isDefault;

    public String getName() {
        return name;
    }

    public boolean getDefault() {
        return isDefault;
    }
}
