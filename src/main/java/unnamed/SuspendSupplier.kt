/*
 * Value source offering both a suspending read and an immediate current read.
 */
package unnamed

interface SuspendSupplier<T> : pj9 {
    suspend fun suspendGet(): T
    fun current(): T
}
