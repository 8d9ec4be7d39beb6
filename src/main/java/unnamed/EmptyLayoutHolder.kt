/*
 * A LayoutHolder subclass that declares no members of its own.
 */
package unnamed

class EmptyLayoutHolder : LayoutHolder()
