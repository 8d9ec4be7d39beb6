/*
 * Mutable holder for the current session, which is null when there is none, and a retry count that
 * starts at zero.
 */
package unnamed

class SessionState {
    var session: Session? = null
    var retryCount: Int = 0
}
