package unnamed

object ComposableSingletons8 {
    /**
     * Held in an object, so a single instance is created and shared.
     */
    val composableLambda: be3 = be3(-1699668404, false, ComposableSingletonLambda22(0))
}
