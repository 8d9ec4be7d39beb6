/*
 * Holds one shared zero-length stack trace array as a static field.
 */
package unnamed

object EmptyStackTraces {
	@JvmField
	val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf()
}
