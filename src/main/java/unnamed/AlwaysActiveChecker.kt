/*
 * Implements Activable by reporting active on every call, with no condition.
 */
package unnamed

class AlwaysActiveChecker : Activable {
    override fun isActive(): Boolean {
        return true
    }
}
