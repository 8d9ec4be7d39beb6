/*
 * Wraps one non-null AmazonCart, exposed through the property amazonCart.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.AmazonCart

data class AmazonCartEndpoint (
    val amazonCart: AmazonCart
)
