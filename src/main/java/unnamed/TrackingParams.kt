/*
 * Holds five fixed utm parameter names and a replaceable map of extras.
 */
package unnamed

class TrackingParams {
    val utmParams: List<String> = listOf("utm_campaign", "utm_medium", "utm_source", "utm_content", "utm_term")
    var extraParams: Map<String, String> = emptyMap()
}
