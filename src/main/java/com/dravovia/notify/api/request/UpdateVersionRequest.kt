/*
 * Carries a handset ID and app version, which Gson writes under the JSON keys handsetID and
 * app_version.
 */
package com.dravovia.notify.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateVersionRequest(

    @Expose
    @SerializedName("handsetID")
    val handsetID: String,


    @Expose
    @SerializedName("app_version")
    val appVersion: String,
)
