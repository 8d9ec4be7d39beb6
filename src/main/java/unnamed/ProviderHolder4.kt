/*
 * Holds one ComposeProvider created when the object is initialized, plus a DefaultProvider kind
 * marker.
 */
package unnamed

object ProviderHolder4 {
    val instance: ComposeProvider = ComposeProvider()

    object DefaultProvider : ProviderSpec.Kind
}
