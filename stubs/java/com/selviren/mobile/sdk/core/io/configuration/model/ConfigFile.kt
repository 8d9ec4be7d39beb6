// Stand-in for the payment SDK's config file (the SDK's remote settings: endpoints, feature toggles, texts), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.io.configuration.model

import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem
import com.selviren.mobile.sdk.core.io.configuration.model.config.UrlGroup

class ConfigFile(
    val configuration: Configuration?,
    val texts: Map<String, TextItem>?,
) {
    class Configuration(
        val apis: List<UrlGroup>?,
        val featureToggles: FeatureToggles?,
    )

    class FeatureToggles(
        val osm: FeatureToggle?,
        val cardScanning: FeatureToggle?,
    )

    class FeatureToggle(val enabled: Boolean?)

    /** Only an explicit true toggle enables card scanning. */
    val isCardScanningEnabled: Boolean
        get() = configuration?.featureToggles?.cardScanning?.enabled == true

    fun readTextObject(key: String): TextItem? = texts?.get(key)
}
