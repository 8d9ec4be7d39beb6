/*
 * Callback interface that reports a changed enabled flag.
 */
package unnamed

interface EnabledListener {
    fun onEnabledChanged(enabled: Boolean)
}
