/*
 * transform formats the raw text with PhoneFormatter and returns the formatted AnnotatedString
 * along with an AlignmentIndexer built from both strings, which maps offsets between them. value()
 * returns whatever FlagRegistry's supplier currently provides. The companion holds two separate
 * instances and a composable lambda with tracking turned off.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.internal.composableLambdaInstance

class RegexTokenizer : FloatScaler, FlagSource {
    override fun transform(t: AnnotatedString): PointerRenderer {
        val pattern = PhoneFormatter.pattern
        val text = t.text
        val transformedText = PhoneFormatter.format(text)
        return PointerRenderer(
            normalizedText = AnnotatedString(transformedText),
            offsetMapping = AlignmentIndexer(text, transformedText)
        )
    }

    override fun value(): Any? {
        val defaults = FlagDefaults.all
        return FlagRegistry.supplier.get().value()
    }

    companion object {
        val compiledPattern =
            composableLambdaInstance(key = -1335603527, tracked = false, block = TokenizerContent())

        val instance = RegexTokenizer()

        val fallbackInstance = RegexTokenizer()
    }
}
