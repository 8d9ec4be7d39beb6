/*
 * Abstracts one Long reading behind read(), so callers can swap the source.
 */
package unnamed

interface NanoClock {

    fun read(): Long
}
