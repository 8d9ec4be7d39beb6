/*
 * Static wrappers over android.os.Trace that take the int first and the message second; setCounter
 * widens the count to long.
 */
package unnamed

import android.os.Trace

object TraceSections {

    @JvmStatic
    fun beginAsync(digit: Int, msg: String) = Trace.beginAsyncSection(msg, digit)

    @JvmStatic
    fun endAsync(digit: Int, msg: String) = Trace.endAsyncSection(msg, digit)

    @JvmStatic
    fun setCounter(count: Int, msg: String) = Trace.setCounter(msg, count.toLong())

    @JvmStatic
    fun isEnabled(): Boolean = Trace.isEnabled()
}
