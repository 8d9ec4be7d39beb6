/*
 * Holds two KeyedLambda singletons, each created once with a fixed key and flag.
 */
package unnamed

internal object DefaultBehaviors {
    val firstBehavior: KeyedLambda =
        KeyedLambda(-654668274, false, FirstBehaviorLambda(0))

    val secondBehavior: KeyedLambda =
        KeyedLambda(907659403, false, ComposableContentLambda(0))
}
