package unnamed

/** The error reporter under the name many screens use for it (showThrowable, showGenericError). */
typealias ApiErrorHandler = ErrorReporter
