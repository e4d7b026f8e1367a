/*
 * Describes one alert entry: whom and where it concerns, a numeric state, repeat settings, type
 * and workflow strings, and several boolean flags. Gson fills each field from its @SerializedName
 * key. The class adds no logic, so every value, including the opening time, reaches callers
 * exactly as received.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertModel {

    /**
     * Stored as a long, and Gson fills it straight from the JSON number without going through
     * setId.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("employeeName")
    private String employeeName;

    @Expose
    @SerializedName("employeeId")
    private String employeeId;

    @Expose
    @SerializedName("locationName")
    private String locationName;

    /**
     * State, repeat count and repeat interval are raw ints with no range check here, and a missing
     * key leaves 0.
     */
    @Expose
    @SerializedName("state")
    private int state;

    @Expose
    @SerializedName("near")
    private String near;

    @Expose
    @SerializedName("repeatCount")
    private int repeatCount;

    @Expose
    @SerializedName("repeatInterval")
    private int repeatInterval;

    /**
     * Type and workflow are free strings, and nothing here limits them to a fixed set of values.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("igtEventId")
    private String igtEventId;

    @Expose
    @SerializedName("isLinkLab")
    private boolean isLinkLab;

    /**
     * Primitive, so a missing key reads as false, the same as an explicit false.
     */
    @Expose
    @SerializedName("isFallRiskResident")
    private boolean isFallRiskResident;

    @Expose
    @SerializedName("workflow")
    private String workflow;

    @Expose
    @SerializedName("resident")
    private String resident;
    @Expose
    @SerializedName("isLoitering")
    private boolean isLoitering;

    /**
     * Kept as the raw string from the payload, with no parsing or time zone handling here.
     */
    @Expose
    @SerializedName("timeOpened")
    private String timeOpened;
    /**
     * commLink and commType are plain strings and are null when absent.
     */
    @Expose
    @SerializedName("commLink")
    private String commLink;
    @Expose
    @SerializedName("commType")
    private String commType;

    public String getCommType() {
        return commType;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public String getCommLink() {
        return commLink;
    }

    public void setCommLink(String commLink) {
        this.commLink = commLink;
    }

    public boolean isLoitering() {
        return isLoitering;
    }

    public void setLoitering(boolean loitering) {
        isLoitering = loitering;
    }

    public boolean isFallRiskResident() {
        return isFallRiskResident;
    }

    public void setFallRiskResident(boolean fallRiskResident) {
        isFallRiskResident = fallRiskResident;
    }

    public boolean isLinkLab() {
        return isLinkLab;
    }

    public void setLinkLab(boolean linkLab) {
        isLinkLab = linkLab;
    }

    public String getIgtEventId() {
        return igtEventId;
    }

    public void setIgtEventId(String igtEventId) {
        this.igtEventId = igtEventId;
    }

    public long getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public String getNear() {
        return near;
    }

    public void setNear(String near) {
        this.near = near;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWorkflow() {
        return workflow;
    }

    public void setWorkflow(String workflow) {
        this.workflow = workflow;
    }

    public String getResident() {
        return resident;
    }

    public void setResident(String resident) {
        this.resident = resident;
    }

    public void setTimeOpened(String timeOpened) {
        this.timeOpened = timeOpened;
    }

    public String getTimeOpened() {
        return timeOpened;
    }
}
