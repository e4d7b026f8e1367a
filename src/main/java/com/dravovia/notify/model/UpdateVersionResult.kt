/*
 * Gson reads the JSON keys id and app_version into this id and version pair.
 */
package com.dravovia.notify.model

import com.google.gson.annotations.SerializedName

data class UpdateVersionResult(


    @SerializedName("id")
    val id: Int,


    @SerializedName("app_version")
    val appVersion: String

)
