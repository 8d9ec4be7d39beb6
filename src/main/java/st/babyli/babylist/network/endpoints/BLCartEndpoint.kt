/*
 * Wraps one non-null BabylistCart, exposed through the property named cart.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.network.responses.BabylistCart

data class BLCartEndpoint (
        val cart: BabylistCart
)
