/*
 * Attaches a TraceException built from the report of getExceptions as a suppressed exception on
 * this throwable, at most once. If one is already suppressed, it returns false without calling
 * getExceptions. The result tells whether the report had frames to attach.
 */
package unnamed

fun Throwable.addSuppressedFailures(getExceptions: () -> TraceReport?): Boolean {
    val suppressed = this.suppressedExceptions
    val suppressedExceptions = suppressed.filterIsInstance<TraceException>().firstOrNull()
    if (suppressedExceptions != null) {
        return false
    }

    var localCaught: Throwable? = null
    var newExceptions = false
    try {
        val suppressedResult = getExceptions()

        if (suppressedResult != null) {

            val suppressedList = suppressedResult.frames

            // In locationsOnly mode, a report whose frames all lack a location counts as empty, so
            // nothing is attached.
            newExceptions = if (suppressedResult.locationsOnly) {
                suppressedList.any { it.location != null }
            } else {
                suppressedList.isNotEmpty()
            }

            if (newExceptions) {
                localCaught = TraceException(suppressedResult)
            }
        }
    } catch (t: Throwable) {
        // A failure while getting the report is attached in its place.
        localCaught = t
    }

    if (localCaught != null) {
        ThrowableUtils.addSuppressed(this, localCaught)
    }

    return newExceptions
}
