/*
 * Gson response holder for a list of ZonesModel entries and three flags, one primitive and two
 * nullable wrappers.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  ZoneBack {




    @Expose
    @SerializedName("zoneLogout")
    private boolean zoneLogout;

    /**
     * Boolean wrappers stay null when their key is missing, while zoneLogout falls back to false;
     * unboxing a null result from getAlertReasonCapture() or getNewAlertPopup() into boolean
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("alert_reason_capture")
    private Boolean alertReasonCapture;

    @Expose
    @SerializedName("newAlertPopup")
    private Boolean newAlertPopup;

    @Expose
    @SerializedName("zones")
    private List<ZonesModel> zonesModels;


    public ZoneBack() {
    }



    public Boolean getAlertReasonCapture() {
        return alertReasonCapture;
    }

    public Boolean getNewAlertPopup() {
        return newAlertPopup;
    }

    public void setNewAlertPopup(Boolean newAlertPopup) {
        this.newAlertPopup = newAlertPopup;
    }

    public void setAlertReasonCapture(Boolean alertReasonCapture) {
        this.alertReasonCapture = alertReasonCapture;
    }

    public List<ZonesModel> getZonesModels() {
        return zonesModels;
    }

    public void setZonesModels(List<ZonesModel> zonesModels) {
        this.zonesModels = zonesModels;
    }

    public boolean isZoneLogout() {
        return zoneLogout;
    }

    public void setZoneLogout(boolean zoneLogout) {
        this.zoneLogout = zoneLogout;
    }
}
