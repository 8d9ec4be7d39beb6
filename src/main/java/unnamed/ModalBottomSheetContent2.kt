/*
 * Composable body for a modal bottom sheet. It emits a full-width Box layout node with top-start
 * alignment and a remembered semantics callback on its modifier, and inside it places the scrim
 * followed by the sheet. Every sheet parameter is captured in the constructor and passed straight
 * to AlertDialogKt2.scrim and AlertDialogKt2.bottomSheet.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.ComposableLambda

internal class ModalBottomSheetContent2(
    val initialOffset: Long,
    val onDismiss: Function0<Unit>,
    val modalSheetState: DataProvider2,
    val sheetProperties: ModalSheetContent,
    val anchoredDragState: AnimatableValue<Float, AnimationVector>,
    val sheetShape: ContextProvider,
    val onOffsetChanged: Function1<Float, Unit>,
    val modifier: Modifier,
    val sheetElevation: Float,
    val dragEnabled: Boolean,
    val shapeOverride: Factory,
    val containerColor: Long,
    val contentColor: Long,
    val sheetContent: Function2<Composer, Int, Unit>,
    val dragHandle: Function2<Composer, Int, IntrinsicSizeMeasurer>,
    val sheetBehavior: ComposableLambda
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, intValue: Int) {
        // When the low two bits of intValue equal 2 (e.g. 2 or 6), the second argument is false
        // and the composer may skip the whole body through skipToGroupEnd.
        if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
            if (isTraceInProgress()) {
                // Starts a trace section only while tracing is active. The matching traceEventEnd
                // is reached only on the branch where an applier exists.
                traceEventStart(1010026864, intValue, -1, "androidx.compose.material3.ModalBottomSheet.<anonymous> (ModalBottomSheet.kt:185)")
            }
            val fillModifier = TaskResultHandler.applyFirstOperator(
                SizeModifier.fillMaxWidth(Modifier, 1.0f)
            )
            val z = false
            // On first composition the slot holds the empty sentinel, so a SemanticsLambda is
            // created and stored. Later recompositions reuse the same instance, so the modifier
            // chain keeps the same callback.
            var function1 = composer.rememberedValue()
            val composerEmpty = Composer.ComposerCompanion.ComposerEmpty
            if (function1 === composerEmpty) {
                function1 = SemanticsLambda(0)
                composer.updateRememberedValue(function1)
            }
            val semanticsModifier =
                ModifierUtils.attachCallbackFlagged(fillModifier, z, function1 as Function1<Any?, Unit>)
            // The false argument leaves the child constraints unpropagated, and children align
            // top-start.
            val measurePolicy = BoxKt.measurePolicyFor(Alignment.AlignmentConstants.topStart, false)
            // Key hash, local map and materialized modifier are read before the node starts,
            // because they are written into it below.
            val keyHash = ComposerKt.currentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap()
            val materializedModifier = ModifierLayout.materialize(composer, semanticsModifier)
            val nodeFactory = NodeChangeListener.Presets.NodeFactoryRef
            // Without an applier no node can be emitted, so invalidApplier is called instead.
            if (composer.applier() == null) {
                ComposerKt.invalidApplier()
            } else {
                composer.startReusableNode()
                // A new node is created only while inserting; otherwise the existing node at this
                // slot is reused.
                if (composer.inserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerSetters.set(composer, measurePolicy, NodeChangeListener.Presets.ModifierSetterLambda2)
                ComposerSetters.set(composer, localMap, NodeChangeListener.Presets.PointerSetterLambda2)
                val setKeyHash = NodeChangeListener.Presets.DepthSetterLambda2
                // The key hash is written on insertion or when the remembered value differs, which
                // avoids redundant writes on plain recomposition.
                if (composer.inserting() || composer.rememberedValue() != keyHash) {
                    CompositionUtils.recordGroupSlot(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerSetters.set(composer, materializedModifier, NodeChangeListener.Presets.SemanticsSetterLambda2)
                // The scrim is visible whenever the sheet's current value is anything other than
                // Hidden.
                val z1 = modalSheetState.draggableState.currentValueState.value != SheetValue.Hidden
                // Emitted before the sheet, so it sits beneath it in the box.
                AlertDialogKt2.scrim(initialOffset, onDismiss, z1, sheetProperties.dismissOnClickOutside, composer, 0)
                AlertDialogKt2.bottomSheet(
                    anchoredDragState,
                    sheetShape,
                    onDismiss,
                    onOffsetChanged,
                    modifier,
                    modalSheetState,
                    sheetElevation,
                    dragEnabled,
                    shapeOverride,
                    containerColor,
                    contentColor,
                    0.0f,
                    sheetContent,
                    dragHandle,
                    sheetBehavior,
                    composer,
                    70
                )
                // Closes the node opened by startReusableNode.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
