/*
 * Open class that adds nothing to EmptyStub, so it can be subclassed.
 */
package unnamed

open class DefaultBase : EmptyStub()
