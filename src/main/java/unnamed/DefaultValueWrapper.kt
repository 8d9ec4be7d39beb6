/*
 * ValueWrapper subtype that adds nothing and passes both arguments straight to the parent
 * constructor.
 */
package unnamed

class DefaultValueWrapper(wrapped: WrappedValue, value: Int) : ValueWrapper(wrapped, value)
