package com.selviren.mobile.sdk.core.natives.cardscan

/**
 * Keys used for the card scanning services.
 */
internal object CardScanningConstants {
    /**
     * Constant key value's String representation for session id/
     * This generally is used for carrying the session id for further processing.
     */
    const val SESSION_ID_KEY = "session_id"
}
