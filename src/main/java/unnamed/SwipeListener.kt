/*
 * Callbacks for swipe progress and completion, accept and reject checks against a display
 * listener, and pausing.
 */
package unnamed

interface SwipeListener {
    fun onProgressUpdated(percent: Float, label: String)
    fun onProgressFinished(percent: Float, label: String)
    fun isAccepted(displayListener: BaseDisplayListener): Boolean
    fun isRejected(displayListener: BaseDisplayListener): Boolean
    fun pause()
}
