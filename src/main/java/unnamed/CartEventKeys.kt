/*
 * Holds three composable lambda instances, one each for update, add and remove cart keys, each
 * wrapping its own content object.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

object CartEventKeys {
    val updateCartKey = composableLambdaInstance(-443519203, false, UpdateCartKeyContent(0.toByte(), 0))
    val addToCartKey = composableLambdaInstance(-1334516572, false, AddToCartKeyContent())
    val removeFromCartKey = composableLambdaInstance(-2119639331, false, RemoveFromCartKeyContent(0))
}
