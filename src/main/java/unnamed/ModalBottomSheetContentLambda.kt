/*
 * Builds, through direct Composer calls, a Box layout node for bottom sheet content and runs the
 * caller's content inside it. The node's modifier carries a remembered click action and remembered
 * semantics. The file-level suppression allows calls to internal Compose functions. Each invoke
 * either skips its group, or re-checks its inputs, rebuilds the remembered objects whose inputs
 * changed, and emits or reuses the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

class ModalBottomSheetContentLambda(
    val sheetState: DataProvider2,
    val onDismiss: () -> Unit,
    val sheetConfig: ContextProvider,
    val isDismissible: Boolean,
    val contentDescription: String,
    val title: String,
    val tag: String,
    val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2, the inputs are known to be unchanged and the
        // work may be skipped. For example, changed 2 gives 2 and passes false, while changed 0
        // gives 0 and passes true.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2000500644,
                    changed,
                    -1,
                    "androidx.compose.material3.ModalBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet.kt:383)"
                )
            }
            // Boolean or does not short-circuit, so every changed call runs each time. Each call
            // uses its own slot, so their number and order must stay identical across
            // recompositions.
            val clickChanged = composer.changed(sheetState) or composer.changed(onDismiss) or
                composer.changedInstance(sheetConfig)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the first composition always
            // builds the object.
            if (clickChanged || onClick === Composer.Empty) {
                onClick = SheetClickAction(sheetConfig, sheetState, onDismiss)
                composer.updateRememberedValue(onClick)
            }
            val clickModifier = Modifier.composed(NoInspectorInfo, SheetClickModifier(onClick as () -> Unit))
            // semanticsKeysChanged only feeds semanticsChanged. Together they rebuild the
            // semantics lambda when any of its seven inputs changes.
            val semanticsKeysChanged = composer.changed(isDismissible) or composer.changed(sheetState) or
                composer.changed(contentDescription)
            val semanticsChanged = composer.changed(onDismiss) or semanticsKeysChanged or composer.changed(title) or
                composer.changedInstance(sheetConfig) or composer.changed(tag)
            var properties = composer.rememberedValue()
            if (semanticsChanged || properties === Composer.Empty) {
                properties = SheetSemantics(isDismissible, sheetState, contentDescription, title, tag, onDismiss, sheetConfig)
                composer.updateRememberedValue(properties)
            }
            val modifier = clickModifier.semantics(true, properties as SemanticsPropertyReceiver.() -> Unit)

            // Emits a Box layout node that hosts the content
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // inserting is true the first time this spot is composed, so a new node is made.
            // Otherwise the existing node is reused, and its properties are updated below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Passing 0 as changed gives content no known-unchanged bits, so it decides for itself
            // whether to skip.
            content(composer, 0)
            // endNode closes the node opened by startReusableNode and must come after content.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
