/*
 * Callback interface whose single method, onDone, signals completion.
 */
package unnamed

interface DoneListener {
    fun onDone()
}
