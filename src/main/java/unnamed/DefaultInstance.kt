/*
 * Subclass of AbstractDecoder that passes 0 to its constructor and adds nothing.
 */
package unnamed

class DefaultInstance : AbstractDecoder(0)
