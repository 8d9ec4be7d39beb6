// Stand-in for the payment SDK's API features manager (which features, in which version, the integration's API offers), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.natives.apifeatures

/** features: each offered feature with its highest version. */
class ApiFeaturesManager(private val features: Map<String, Int> = emptyMap()) {

    fun isFeatureSupported(feature: String, version: Int): Boolean {
        val offered = features[feature] ?: return false
        return offered >= version
    }
}
