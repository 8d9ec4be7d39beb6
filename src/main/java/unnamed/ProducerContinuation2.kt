/*
 * Suspending call that reads data from the owner store, passing null.
 */
package unnamed

class ProducerContinuation2(
    private val owner: DataStore3<Any>
) {
    suspend operator fun invoke(): Any? = DataStore3.readData(owner, null)
}
