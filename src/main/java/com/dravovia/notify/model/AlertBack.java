/*
 * Holds one alert response parsed with Gson: two counters, lists of alerts, fall reasons and alert
 * reasons, and several feature flags. Each field maps to the JSON key in its @SerializedName. The
 * class has only plain getters and setters, so callers read whatever the parser filled in.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertBack {

    /**
     * Primitive counters and flags stay 0 or false when their key is missing, so an absent key
     * cannot be told apart from a zero value.
     */
    @Expose
    @SerializedName("unread")
    private int unread;

    @Expose
    @SerializedName("untake_alert")
    private int untake_alert;

    @Expose
    @SerializedName("fall_reason")
    private List<FallReason> fallReasons;

    @Expose
    @SerializedName("enablePoc")
    private boolean enablePoc;

    @Expose
    @SerializedName("alert_reasons")
    private List<AlertReason> alertReasons;

    /**
     * The IGT and popup flags are boxed, so they stay null when the key is absent. Callers must
     * null-check them before unboxing.
     */
    @Expose
    @SerializedName("companyIGTSettings")
    private Boolean companyIGTSettings;

    @Expose
    @SerializedName("employeeIGTSettings")
    private Boolean employeeIGTSettings;

    @Expose
    @SerializedName("newAlertPopup")
    private Boolean newAlertPopup;

    @Expose
    @SerializedName("alert_reason_capture")
    private boolean alertReasonCapture;

    /**
     * Lists are null, not empty, when the key is absent, and the accessors hand them out and store
     * them by reference.
     */
    @Expose
    @SerializedName("alerts")
    private List<AlertModel> alertModels;

    public List<FallReason> getFallReasons() {
        return fallReasons;
    }

    public void setFallReasons(List<FallReason> fallReasons) {
        this.fallReasons = fallReasons;
    }

    public boolean isEnablePoc() {
        return enablePoc;
    }

    public void setEnablePoc(boolean enablePoc) {
        this.enablePoc = enablePoc;
    }

    public List<AlertReason> getAlertReasons() {
        return alertReasons;
    }

    public void setAlertReasons(List<AlertReason> alertReasons) {
        this.alertReasons = alertReasons;
    }

    public Boolean getCompanyIGTSettings() {
        return companyIGTSettings;
    }

    public void setCompanyIGTSettings(Boolean companyIGTSettings) {
        this.companyIGTSettings = companyIGTSettings;
    }

    public Boolean getEmployeeIGTSettings() {
        return employeeIGTSettings;
    }

    public void setEmployeeIGTSettings(Boolean employeeIGTSettings) {
        this.employeeIGTSettings = employeeIGTSettings;
    }

    public Boolean getNewAlertPopup() {
        return newAlertPopup;
    }

    public void setNewAlertPopup(Boolean newAlertPopup) {
        this.newAlertPopup = newAlertPopup;
    }

    /**
     * The field is a primitive, so the boxed result is never null, unlike the Boolean getters
     * above.
     */
    public Boolean getAlertReasonCapture() {
        return alertReasonCapture;
    }

    public void setAlertReasonCapture(boolean alertReasonCapture) {
        this.alertReasonCapture = alertReasonCapture;
    }

    public List<AlertModel> getAlertModels() {
        return alertModels;
    }

    public void setAlertModels(List<AlertModel> alertModels) {
        this.alertModels = alertModels;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getUntake_alert() {
        return untake_alert;
    }

    public void setUntake_alert(int untake_alert) {
        this.untake_alert = untake_alert;
    }
}
