/*
 * A Marker implementation that adds no members or state.
 */
package unnamed

class EmptyMarker : Marker
