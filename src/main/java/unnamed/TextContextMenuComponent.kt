/*
 * An abstract base that holds one value of any type, which may be null.
 */
package unnamed

abstract class TextContextMenuComponent(val value: Any?)
