/*
 * Wraps one Float multiplier as an inline value class, stored as a plain Float wherever it isn't
 * boxed.
 */
package unnamed

import kotlin.jvm.JvmInline

@JvmInline
value class BaselineShift(val multiplier: Float)
