/*
 * Declares a concrete subclass of Variant that adds no members.
 */
package unnamed

class DefaultVariant : Variant()
