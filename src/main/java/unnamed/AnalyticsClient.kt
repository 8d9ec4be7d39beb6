package unnamed

/**
 * A place analytics events are sent to (the app's own events service, the ad server's beacons).
 * Every event the app tracks is handed to each destination with its properties.
 */
interface AnalyticsClient {

    fun setEnvironment(appEnvironment: AnalyticsEvents.Environment) {
    }

    fun setEnvironmentAndPlatform(environment: AnalyticsEvents.Environment, platform: String) {
    }

    fun logEvent(event: String, properties: Map<String, Any?>)

    fun setUserProperties(userId: String, userProperties: Map<String, Any?>)

    fun identify(userId: String)

    fun unidentify()
}
