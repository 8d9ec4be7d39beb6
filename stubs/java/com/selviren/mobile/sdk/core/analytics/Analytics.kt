// Stand-in for the payment SDK's analytics event kinds, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.analytics

object Analytics {

    /** The named events the SDK sends; eventName is the name the event is recorded under. */
    enum class Event(val eventName: String) {
        OSM_RENDER_DISABLED("osmRenderDisabled"),
        OSM_RENDER_SUCCESS("osmRenderSuccess"),
        OSM_FETCH_PLACEMENT_SUCCESS("osmFetchPlacementSuccess"),
        OSM_ENDPOINT_OVERRIDE_SUCCESS("osmEndpointOverrideSuccess"),
        OSM_OPEN_URL_SUCCESS("osmOpenUrlSuccess"),
        CARD_SCANNING_REQUESTED("cardScanningRequested"),
        CARD_SCANNING_SUCCESS("cardScanningSuccess"),
        CARD_SCANNING_EXPIRATION_DETECTED("cardScanningExpirationDetected"),
        CARD_SCANNING_CLOSED_BY_USER("cardScanningClosedByUser"),
        CARD_SCANNING_PERMISSION_REJECTED("cardScanningPermissionRejected"),
    }
}
