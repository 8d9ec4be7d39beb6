/*
 * Restartable composition step that calls CustomInputContent again with the arguments it captured
 * and the composer it is handed.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

class RecomposeLambda(val `$displayedText`: Any?, val `$inputWrapper`: Modifier, val `$valueState`: (ContentScope<Any?>) -> ContentSpec, val `$label`: pj, val `$onLabelClick`: String, val `$isTextObfuscated`: (Any?) -> Any?, val `$visualOffsetTranslator`: ComposableLambda, val `$$invalid`: Int, val `$$default`: Int) : (ComposeUi?, Int) -> Unit {
  override operator fun invoke(`$composer`: ComposeUi?, `$changed`: Int) {
    // The stored invalid flags get their lowest bit set by `or 1` and then pass through cx2.b,
    // while `$$default` is passed unchanged; the `$changed` value given by the caller is not used.
    CustomInputContent(
        displayedText = `$displayedText`,
        inputWrapper = `$inputWrapper`,
        valueState = `$valueState`,
        label = `$label`,
        onLabelClick = `$onLabelClick`,
        isTextObfuscated = `$isTextObfuscated`,
        visualOffsetTranslator = `$visualOffsetTranslator`,
        composer = `$composer`,
        cx2.b(`$$invalid` or 1),
        `$$default`
        )
  }
}
