package com.selviren.mobile.sdk.core.communication

import com.google.gson.annotations.SerializedName

/**
 * Response payload from the PGW containing the card scanning enabled state.
 *
 * @property id Fetched id from response.
 * @property cardScanningEnabled Fetched cardScanningEnabled boolean value from response.
 */
internal data class PgwCardScanEnabledResponse(
    @SerializedName("id") private val id: String?,
    @SerializedName("cardScanningEnabled") private val cardScanningEnabled: Boolean?,
)
