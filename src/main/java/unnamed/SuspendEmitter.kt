/*
 * Pairs a paging view model with a value; invoke returns immediately without using either.
 */
package unnamed

class SuspendEmitter(
    private val emitter: PagingViewModel<Any>,
    private val value: Any,
) {

    suspend operator fun invoke() {
    }
}
