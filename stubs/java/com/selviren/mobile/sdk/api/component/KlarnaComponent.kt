// Stand-in for the payment SDK's public component (a view the merchant places, e.g. the OSM view), written from its callers in com/selviren
package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint

interface KlarnaComponent {
    /** The set of endpoints the component's requests go to; null leaves the SDK's default. */
    val resourceEndpoint: KlarnaResourceEndpoint?
}
