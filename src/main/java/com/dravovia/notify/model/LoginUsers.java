/*
 * Holds the result part of a login reply: an app id, the logged-in User, flags for messaging,
 * audio messaging, zone logout, preview and zone selection, a server version string and a device
 * name. Gson fills the fields by key, and the accessors return them unchanged.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginUsers {

    @Expose
    @SerializedName("appID")
    private String appID;

    @Expose
    @SerializedName("enablePoc")
    private boolean enablePoc;

    /**
     * Boxed so that a missing key stays null, which lets callers tell an absent setting from an
     * explicit false.
     */
    @Expose
    @SerializedName("newAlertPopup")
    private Boolean newAlertPopup;

    @Expose
    @SerializedName("alert_reason_capture")
    private Boolean alertReasonCapture;

    @Expose
    @SerializedName("user")
    private User users;

    @Expose
    @SerializedName("enableMessaging")
    private boolean enableMessaging;


    @Expose
    @SerializedName("enableAudioMessaging")
    private boolean enableAudioMessaging;

    @Expose
    @SerializedName("zoneLogout")
    private boolean zoneLogout;

    /**
     * These fields are public and initialized, so code may read them directly. Because the class
     * has an implicit no-arg constructor that Gson can call, the initializers hold when a key is
     * absent. enable_preview has no accessor.
     */
    @Expose
    @SerializedName("enable_preview")
    public boolean enable_preview = false;

    @Expose
    @SerializedName("enable_zone_selection")
    public boolean enable_zone_selection = false;

    @Expose
    @SerializedName("server_version")
    private String server_version;

    /**
     * Public and read directly. A missing key leaves the initializer value, while an explicit JSON
     * null sets the field to null.
     */
    @Expose
    @SerializedName("deviceName")
    public String deviceName = "";

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public boolean isEnablePoc() {
        return enablePoc;
    }

    public void setEnablePoc(boolean enablePoc) {
        this.enablePoc = enablePoc;
    }

    public Boolean getNewAlertPopup() {
        return newAlertPopup;
    }

    /**
     * Writes the public enable_zone_selection field. The matching getter boxes it, so its result
     * is never null.
     */
    public void setEnableZoneSelection(boolean enable_zone) {
        this.enable_zone_selection = enable_zone;
    }

    public Boolean getEnableZoneSelection() {
        return enable_zone_selection;
    }

    public void setNewAlertPopup(Boolean newAlertPopup) {
        this.newAlertPopup = newAlertPopup;
    }

    public Boolean getAlertReasonCapture() {
        return alertReasonCapture;
    }

    public void setAlertReasonCapture(Boolean alertReasonCapture) {
        this.alertReasonCapture = alertReasonCapture;
    }

    public User getUsers() {
        return users;
    }

    public void setUsers(User users) {
        this.users = users;
    }

    public boolean isEnableMessaging() {
        return enableMessaging;
    }

    public void setEnableMessaging(boolean enableMessaging) {
        this.enableMessaging = enableMessaging;
    }

    public boolean isZoneLogout() {
        return zoneLogout;
    }

    public void setZoneLogout(boolean zoneLogout) {
        this.zoneLogout = zoneLogout;
    }

    public boolean isEnableAudioMessaging() {
        return enableAudioMessaging;
    }

    public void setEnableAudioMessaging(boolean enableAudioMessaging) {
        this.enableAudioMessaging = enableAudioMessaging;
    }

    public String getServer_version() {
        return server_version;
    }

    public void setServer_version(String server_version) {
        this.server_version = server_version;
    }
}
