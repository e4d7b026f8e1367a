/*
 * Registration request body carrying a handset id, pin, display name, device name and app version;
 * the one constructor sets all five, and Gson writes them under the annotated keys.
 */
package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest {
    @SerializedName("handsetID")
    @Expose
    private String handsetID;

    @SerializedName("pin")
    @Expose
    private String pin;

    @SerializedName("deviceDisplayName")
    @Expose
    private String deviceDisplayName;

    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    /**
     * Sent as "app_version", the same key the login request uses for its own version field.
     */
    @SerializedName("app_version")
    @Expose
    private String appVersion;

    /**
     * The arguments come in the order handsetID, pin, deviceDisplayName, deviceName, appVersion.
     * All five are Strings, so swapped arguments still compile and only show up in the body that
     * is sent.
     */
    public RegisterRequest(String handsetID, String pin, String deviceDisplayName,
                           String deviceName, String appVersion) {
        this.handsetID = handsetID;
        this.pin = pin;
        this.deviceDisplayName = deviceDisplayName;
        this.deviceName = deviceName;
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getDeviceDisplayName() {
        return deviceDisplayName;
    }

    public void setDeviceDisplayName(String deviceDisplayName) {
        this.deviceDisplayName = deviceDisplayName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getHandsetID() {
        return handsetID;
    }

    public void setHandsetID(String handsetID) {
        this.handsetID = handsetID;
    }
}
