/*
 * Contract with an isActive flag and an accept check applied to each RatingRequest.
 */
package unnamed

internal interface TouchEventFilter {
    val isActive: Boolean
    fun accept(event: RatingRequest): Boolean
}
