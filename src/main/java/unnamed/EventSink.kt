/*
 * Single-method callback receiving a RefCountedSegment and an integer event code; it can be
 * written as a lambda.
 */
package unnamed

fun interface EventSink {
    fun onEvent(ref: RefCountedSegment<*>, event: Int)
}
