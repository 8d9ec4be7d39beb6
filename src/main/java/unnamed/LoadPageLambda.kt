/*
 * Marks the owner as loading, fetches the applied codes for pageIndex from its cart offers API,
 * and returns the state the owner builds from that response.
 */
package unnamed

class LoadPageLambda(
    val owner: PromoCodeViewModel,
    val pageIndex: Int
) {
    suspend fun run(): Result<Any?> {
        owner.beginLoading()

        val response = owner.cartOffersApi
            .getAppliedCodes(pageIndex)

        return owner.buildState(
            response
        )
    }
}
