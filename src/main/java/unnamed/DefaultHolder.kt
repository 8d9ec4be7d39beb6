/*
 * Defines a holder subclass that passes zero to its base constructor.
 */
package unnamed

class DefaultHolder : HolderBase(0)
