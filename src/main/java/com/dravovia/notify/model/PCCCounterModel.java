package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PCC access counter: PCC login is refused once counter reaches maxLimit.
 */
public class PCCCounterModel {

    @Expose
    @SerializedName("counter")
    private int counter;

    @Expose
    @SerializedName("maxLimit")
    private int maxLimit;

    public int getCounter() {
        return counter;
    }

    public int getMaxLimit() {
        return maxLimit;
    }
}
