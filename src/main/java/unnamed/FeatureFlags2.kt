/*
 * Checks feature support, where a null group or a null feature map counts as unsupported.
 */
package unnamed

object FeatureFlags2 {
    val cache = ProvidedValueFactory(NullResultAction())

    fun isSupported(featureGroup: FeatureGroup?, feature: Long): Boolean =
        featureGroup?.features()?.containsKey(feature) ?: false
}
