/*
 * Tracks an embedded-messaging session across the app's foreground and background transitions. On
 * foreground it records a start time; on background it builds a JSON body with a session id, start
 * and end times, impressions and device info, and posts it to the embedded-messaging session
 * endpoint. The two callbacks share the SessionHolder, which carries the start time and the
 * impressions map between them. So onForeground must come before onBackground, and both lateinit
 * fields must be assigned before either callback runs.
 */
package unnamed

import java.util.Date
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EmbeddedSessionTracker : ForegroundTracker.ForegroundListener {
    lateinit var sessionState: SessionHolder
    lateinit var apiInstance: IterableApiHolder

    /**
     * A second foreground without a background in between keeps the first start time and only logs
     * an error.
     */
    override fun onForeground() {
        NumberUtils.logCaller()
        if (sessionState.session.startTime == null) {
            sessionState.session = SessionTimestamps(Date())
        } else {
            NumberUtils.error("EmbeddedSessionManager", "Embedded session started twice")
        }
        NumberUtils.debug("IterableEmbeddedManager", "Calling start session")
        apiInstance.embeddedManager.javaClass
    }

    /**
     * Without a recorded start there is nothing to report, so it logs and leaves the impressions
     * untouched.
     */
    override fun onBackground() {
        val sessionState = sessionState
        if (sessionState.session.startTime == null) {
            NumberUtils.error("EmbeddedSessionManager", "Embedded session ended without start")
            return
        }
        // With no impressions nothing is posted; the start time is cleared before returning.
        if (sessionState.impressions.isEmpty()) {
            sessionState.session = SessionTimestamps(null)
            return
        }
        for (impression in sessionState.impressions.values) {
            impression.javaClass
        }
        val startTime = sessionState.session.startTime
        val endTime = Date()
        val impressionList = ArrayList<EmbeddedImpressionData>()
        val iterator = sessionState.impressions.values.iterator()
        if (iterator.hasNext()) {
            iterator.next().javaClass
            throw NullPointerException()
        }
        // Each session report gets a fresh random UUID as its id.
        val sessionId = UUID.randomUUID().toString()
        val api = IterableApiHolder.sharedInstance
        // When the shared API is not ready, the request is skipped without logging, but the holder
        // is still reset below.
        if (api.isReady()) {
            if (startTime != null) {
                val requestProcessor = api.requestProcessor
                val json = JSONObject()
                try {
                    requestProcessor.addBaseFields(json)
                    val sessionJson = JSONObject()
                    sessionJson.put("id", sessionId)
                    // Start and end are sent as epoch milliseconds from Date.getTime.
                    sessionJson.put("start", startTime.time)
                    sessionJson.put("end", endTime.time)
                    json.put("session", sessionJson)
                    val impressionsJson = JSONArray()
                    val listIterator = impressionList.iterator()
                    if (listIterator.hasNext()) {
                        listIterator.next()
                        JSONObject()
                        throw NullPointerException()
                    }
                    json.put("impressions", impressionsJson)
                    json.putOpt("deviceInfo", requestProcessor.getDeviceInfo())
                    requestProcessor.sendPost("embedded-messaging/events/session", json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                NumberUtils.error("IterableApi", "trackEmbeddedSession: sessionStartTime and sessionEndTime must be set")
            }
        }
        // Clearing both the start time and the impressions readies the holder for the next
        // foreground.
        sessionState.session = SessionTimestamps(null)
        sessionState.impressions = LinkedHashMap()
    }
}
