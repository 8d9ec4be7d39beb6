/*
 * Holds an optional char array with start, end and position fields; remaining reports end minus
 * start.
 */
package unnamed

class CharBuffer2 {
    var start = 0
    var end = 0
    var buffer: CharArray? = null
    var position = 0

    fun remaining(): Int {
        return end - start
    }

    override fun toString(): String {
        return ""
    }
}
