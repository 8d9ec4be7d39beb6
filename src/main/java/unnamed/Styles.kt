/*
 * Republishes the shared StyleTokens text styles and corner shape as @JvmField fields on one
 * object. Java and Kotlin callers read them as static fields, set once when the object
 * initializes.
 */
package unnamed

object Styles {
    @JvmField val headlineStyle = StyleTokens.headline
    @JvmField val titleStyle = StyleTokens.title
    @JvmField val bodyStyle = StyleTokens.body
    @JvmField val captionStyle = StyleTokens.caption
    @JvmField val labelStyle = StyleTokens.label
    @JvmField val overlineStyle = StyleTokens.overline
    @JvmField val subtitleStyle = StyleTokens.subtitle
    @JvmField val displayStyle = StyleTokens.display
    @JvmField val shapeStyle: CornerShape = StyleTokens.shape

    init {
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            ArgumentChecks.throwIllegalArgument("The percent should be in the range of [0, 100]")
        }
    }
}
