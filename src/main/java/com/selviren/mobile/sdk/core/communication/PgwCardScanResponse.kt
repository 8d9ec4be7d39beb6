package com.selviren.mobile.sdk.core.communication

import com.google.gson.annotations.SerializedName

/**
 * Response payload from the PGW containing a scanned card.
 *
 * @property id Fetched id from response; it can be replaced through [setScanId].
 * @property cardNumber Fetched card number value from response.
 * @property expiryMonth Fetched expiry month value from response.
 * @property expiryYear Fetched expiry year value from response.
 * @property cardCvv Fetched cardCvv value from response.
 */
internal data class PgwCardScanResponse(
    @SerializedName("id") private var id: String?,
    @SerializedName("cardNumber") private val cardNumber: String?,
    @SerializedName("expiryMonth") private val expiryMonth: String?,
    @SerializedName("expiryYear") private val expiryYear: String?,
    @SerializedName("cardCvv") private val cardCvv: String?
) {
    /**
     * The only mutable field, and it accepts null. Since id is a data-class property, changing it
     * also changes equals and hashCode.
     */
    fun setScanId(scanId: String?) {
        this.id = scanId
    }
}
