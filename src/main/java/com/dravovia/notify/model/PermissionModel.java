/*
 * Pairs an Android WebView PermissionRequest with a DoctorModel so both can be held or passed as
 * one object, under the Gson keys request and doctor; the accessors do no checks.
 */
package com.dravovia.notify.model;

import android.webkit.PermissionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PermissionModel {

    @Expose
    @SerializedName("request")
    private PermissionRequest permissionRequest;

    @Expose
    @SerializedName("doctor")
    private DoctorModel doctorModel;

    public PermissionModel() {
    }

    public PermissionRequest getPermissionRequest() {
        return permissionRequest;
    }

    public void setPermissionRequest(PermissionRequest permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    public DoctorModel getDoctorModel() {
        return doctorModel;
    }

    public void setDoctorModel(DoctorModel doctorModel) {
        this.doctorModel = doctorModel;
    }
}
