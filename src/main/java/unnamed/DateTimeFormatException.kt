package unnamed

/**
 * Text that is not a valid date or instant in the expected ISO form.
 */
class DateTimeFormatException(cause: Throwable) : IllegalArgumentException(cause)
