/*
 * A value collector whose suspending execute throws NullPointerException on every call and does
 * nothing else.
 */
package unnamed

class SuspendStub<T> : ValueCollector<T> {

    suspend fun execute() {
        throw NullPointerException()
    }
}
