/*
 * Single-method contract that turns a BuyingOptionRequest and a Long into a TickerResult.
 */
package unnamed

interface Ticker {
    fun create(request: BuyingOptionRequest, value: Long): TickerResult
}
