/*
 * Gson maps the JSON keys error_code and error_message onto nullable fields, so either field stays
 * null when its key is absent.
 */
package com.selviren.mobile.sdk.core.io.common

import com.google.gson.annotations.SerializedName

internal data class NetworkErrorResponse(
    @SerializedName("error_code")
    private var errorCode: String?,
    @SerializedName("error_message")
    var errorMessage: String?
)
