package com.selviren.mobile.sdk.core.io.common

import json.JsonName

/**
 * Fields map snake_case JSON keys; both are nullable, only errorMessage readable outside.
 */
internal data class NetworkErrorResponse(
    @JsonName("error_code")
    private var errorCode: String?,
    @JsonName("error_message")
    var errorMessage: String?
)
