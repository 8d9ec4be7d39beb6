/*
 * Holds one shared LocalWithDefault whose default comes from ProviderFactory2.
 */
package unnamed

object SharedStateHolder2 {

    val sharedState = LocalWithDefault(defaultFactory = ProviderFactory2())
}
