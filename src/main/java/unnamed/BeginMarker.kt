/*
 * Declares an empty marker interface with an empty companion object.
 */
package unnamed

interface BeginMarker {
    companion object
}
