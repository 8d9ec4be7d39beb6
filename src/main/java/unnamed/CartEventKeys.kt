package unnamed

object CartEventKeys {
    /**
     * Each key is built once, when the object is first used, and shared by every caller.
     */
    val updateCartKey = ComposeLambda(-443519203, false, UpdateCartKeyContent(0.toByte(), 0))
    val addToCartKey = ComposeLambda(-1334516572, false, AddToCartKeyContent())
    val removeFromCartKey = ComposeLambda(-2119639331, false, RemoveFromCartKeyContent(0))
}
