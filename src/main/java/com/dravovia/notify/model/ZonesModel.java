/*
 * Gson-mapped zone entry with an id, a name and two int flags; the accessors store values as
 * given.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZonesModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("zoneName")
    private String zoneName;

    @Expose
    @SerializedName("active")
    private int active;

    /**
     * Gson builds instances through the no-arg constructor, so this 1 survives when isChangeable
     * is absent from the JSON, and an explicit 0 in the data overwrites it; id and active default
     * to 0 instead.
     */
    @Expose
    @SerializedName("isChangeable")
    private int isChangeable =1;



    public int getIsChangeable() {
        return isChangeable;
    }

    public void setIsChangeable(int isChangeable) {
        this.isChangeable = isChangeable;
    }

    public ZonesModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
