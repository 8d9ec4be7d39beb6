/*
 * Keeps the app's analytics state in one shared instance: the inspector, the application and an
 * ordered map of system properties. initAvo replaces the whole map with its arguments. setUserId
 * later overwrites only the userId entry of that same instance. A setUserId made before initAvo
 * leaves a map holding just userId, which the next initAvo clears.
 */
package st.babyli.babylist

import android.app.Application
import app.avo.inspector.AvoInspector

/**
 * The app's analytics tracking plan. initAvo records the inspector and the system properties sent
 * with every event; setUserId records who the events belong to.
 */
class Events private constructor() {

    enum class Platform { ANDROID, IOS, WEB }

    var inspector: AvoInspector? = null
        private set
    var application: Application? = null
        private set
    /**
     * A linked map, so iteration follows insertion order, which is the order initAvo writes the
     * keys.
     */
    val systemProperties: MutableMap<String, Any?> = linkedMapOf()

    fun initAvo(
        inspector: AvoInspector,
        application: Application,
        userId: String?,
        pageType: Any?,
        pageName: Any?,
        registryId: Any?,
        registryType: Any?,
        experimentName: Any?,
        experimentVariant: Any?,
        cartId: Any?,
        sessionId: Any?,
        platform: Platform,
        os: String,
        appName: String,
        appType: String,
        appVersion: String,
    ) {
        this.inspector = inspector
        this.application = application
        // Clearing first means a second initAvo keeps nothing from the first call; null arguments
        // are still stored, as keys with null values.
        systemProperties.clear()
        systemProperties["userId"] = userId
        systemProperties["pageType"] = pageType
        systemProperties["pageName"] = pageName
        systemProperties["registryId"] = registryId
        systemProperties["registryType"] = registryType
        systemProperties["experimentName"] = experimentName
        systemProperties["experimentVariant"] = experimentVariant
        systemProperties["cartId"] = cartId
        systemProperties["sessionId"] = sessionId
        systemProperties["platform"] = platform
        systemProperties["os"] = os
        systemProperties["appName"] = appName
        systemProperties["appType"] = appType
        systemProperties["appVersion"] = appVersion
    }

    companion object {
        @JvmStatic
        val instance: Events = Events()

        @JvmStatic
        fun setUserId(userId: String?) {
            instance.systemProperties["userId"] = userId
        }
    }
}
