/*
 * A BaseException subtype that only passes its message to the base class.
 */
package unnamed

class ValidationException(message: String) : BaseException(message)
