/*
 * Pairs two nullable carts, one of each cart type, in one response value.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.AmazonCart
import st.babyli.babylist.network.responses.BabylistCart

data class UniversalCartEndpoint(val babylistCart: BabylistCart?,
                                 val amazonCart: AmazonCart?)
