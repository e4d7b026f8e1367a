package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fall reason offered when taking an IGT alert; only enabled ones are shown.
 */
public class FallReason {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("enableDELE")
    private boolean enableDELE;

    public String getName() {
        return name;
    }

    public boolean isEnableDELE() {
        return enableDELE;
    }
}
