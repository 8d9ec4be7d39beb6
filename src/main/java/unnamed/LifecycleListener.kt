/*
 * Declares a pair of open and close callbacks for implementers.
 */
package unnamed

interface LifecycleListener {
    fun onOpen()

    fun onClose()
}
