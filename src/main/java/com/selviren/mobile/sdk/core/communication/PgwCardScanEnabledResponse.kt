package com.selviren.mobile.sdk.core.communication

import P8.b_2

/**
 * Response payload from the PGW containing the card scanning enabled state.
 *
 * @property id Fetched id from response.
 * @property cardScanningEnabled Fetched cardScanningEnabled boolean value from response.
 */
internal data class PgwCardScanEnabledResponse(
    @b_2("id") private val id: String?,
    @b_2("cardScanningEnabled") private val cardScanningEnabled: Boolean?,
)
