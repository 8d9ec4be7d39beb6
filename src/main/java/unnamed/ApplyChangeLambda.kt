/*
 * Holds a time range and, when invoked, passes it to updateRange with true.
 */
package unnamed

class ApplyChangeLambda(val lambda: ImageScope, val startTime: Int, val endTime: Int) {

    suspend fun invoke() {
        lambda.updateRange(startTime, endTime, true)
    }

}
