/*
 * Declares an open class with no members that others can extend.
 */
package unnamed

public open class EmptyStub
