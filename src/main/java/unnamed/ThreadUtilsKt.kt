/*
 * Returns the numeric ID of the thread that calls it.
 */
package unnamed

fun getCurrentThreadID(): Long {
    return Thread.currentThread().id;
}
