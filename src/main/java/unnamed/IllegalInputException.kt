/*
 * Open IllegalArgumentException subtype taking a message and an optional cause.
 */
package unnamed

public open class IllegalInputException : IllegalArgumentException {
  public constructor(message: String?) : super(message)
  public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
