/*
 * Marker interface with an empty companion object and no members.
 */
package unnamed

interface SingletonHolder {
    companion object
}
