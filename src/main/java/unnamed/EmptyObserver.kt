/*
 * Empty class implementing TypeMarker over Any?, adding no members or state.
 */
package unnamed

class EmptyObserver : TypeMarker<Any?>
