/*
 * Implements BeginMarker and adds no members.
 */
package unnamed

class HolderImpl : BeginMarker
