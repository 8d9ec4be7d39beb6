/*
 * Returns whatever cartService.fetch gives for the stored query.
 */
package unnamed

class RequestLambda(val service: CartManager, val query: String) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> = service.cartService.fetch(query)
}
