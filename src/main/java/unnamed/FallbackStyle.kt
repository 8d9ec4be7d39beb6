/*
 * Adds nothing to BaseStyle; it is only a distinct concrete subclass of it.
 */
package unnamed

class FallbackStyle : BaseStyle()
