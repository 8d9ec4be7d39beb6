/*
 * Declares an open subclass of SetBuilderUtils that adds no members of its own.
 */
package unnamed

open class CompatSubclass : SetBuilderUtils()
