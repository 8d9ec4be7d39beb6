/*
 * Composes an alert dialog's body by emitting layout nodes directly into the Composer. A padded
 * column node is created or reused first. Inside it go the confirm slot and then the dismiss slot,
 * each only when non-null and each with its own content color and text style. Last comes an
 * end-aligned box holding content under containerColor and a label style. Each node follows one
 * order: materialize inputs, start a reusable node, create or reuse it, then set the measure
 * policy, local map, key hash and modifier.
 */
package unnamed

import androidx.compose.runtime.Composer
import retrofit2.http.Body
import androidx.compose.ui.Modifier

class AlertDialogContentLambda2(
    val confirmButton: Function2<Composer, Int, Unit>?,
    val dismissButton: Function2<Composer, Int, Unit>?,
    ignoredColor: Long,
    val confirmContentColor: Long,
    val dismissContentColor: Long,
    val containerColor: Long,
    val content: ComposableBlock
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When shouldExecute declines, the whole body is skipped through skipToGroupEnd. Its
        // second argument is true unless the low two changed bits equal 2.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(
                    "androidx.compose.material3.AlertDialogContent.<anonymous> (AlertDialog.kt:315)", -652798794,
                    changed, -1
                )
            }
            // Everything below sits inside this column, so the padding and the top and start
            // arrangement apply to both button slots and the box.
            val modifier = PaddingModifiers.padding(Modifier.Companion, AlertDialogDimens.contentPadding)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Companion.start, composer, 0)
            val columnKeyHash = ComposeNodes.currentKeyHash(composer)
            val columnLocals = composer.currentLocalMap()
            val columnModifier = ModifierMaterializer.materialize(composer, modifier)
            val nodeFactory = UiNode.Companion.nodeFactory
            // A missing applier is reported through invalidApplier before the
            // NullPointerException, so no node is started without one.
            if (composer.currentApplier() == null) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node comes from nodeFactory; on recomposition the node
            // already at this position is reused.
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Companion.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.Companion.setLocalMap
            NodeUpdater.set(composer, columnLocals, setLocalMap)
            val setKeyHash = UiNode.Companion.setKeyHash
            // The key hash is pushed only on insert or when it differs from the remembered one,
            // which avoids a redundant update.
            if (composer.isInserting() || composer.rememberedValue() != columnKeyHash) {
                KeyHashUpdates.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.setModifier
            NodeUpdater.set(composer, columnModifier, setModifier)
            // This replace group is opened and closed with nothing inside, but it still takes a
            // place in the group sequence.
            composer.startReplaceGroup(346092326)
            composer.endReplaceGroup()

            val confirmButton = this.confirmButton
            // The null and non-null branches use keys one apart, so switching between them
            // replaces the group instead of reusing its slots.
            if (confirmButton == null) {
                composer.startReplaceGroup(346396529)
            } else {
                composer.startReplaceGroup(346396530)
                val style = TypographyResolver.resolve(TypographyRole.Headline, composer)
                val block = ComposableBlocks.rememberBlock(71284337, ConfirmButtonSlot(confirmButton), composer)
                ContentStyleProvider.provide(confirmContentColor, style, block, composer, 384)
            }
            composer.endReplaceGroup()

            val dismissButton = this.dismissButton
            if (dismissButton == null) {
                composer.startReplaceGroup(347174009)
            } else {
                composer.startReplaceGroup(347174010)
                val style = TypographyResolver.resolve(TypographyRole.Body, composer)
                val block = ComposableBlocks.rememberBlock(705583346, DismissButtonSlot(dismissButton), composer)
                ContentStyleProvider.provide(dismissContentColor, style, block, composer, 384)
            }
            composer.endReplaceGroup()

            // The box node is built with the same nodeFactory and the same setter references
            // fetched for the column.
            val alignModifier = HorizontalAlignModifier(Alignments.Companion.end)
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.Companion.topStart, false)
            val boxKeyHash = ComposeNodes.currentKeyHash(composer)
            val boxLocals = composer.currentLocalMap()
            val boxModifier = ModifierMaterializer.materialize(composer, alignModifier)
            if (composer.currentApplier() == null) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, boxLocals, setLocalMap)
            if (composer.isInserting() || composer.rememberedValue() != boxKeyHash) {
                KeyHashUpdates.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, boxModifier, setModifier)
            val style = TypographyResolver.resolve(TypographyRole.Label, composer)
            ContentStyleProvider.provide(containerColor, style, content, composer, 0)
            // The first endNode closes the box and the second closes the column, matching the two
            // startReusableNode calls.
            composer.endNode()
            composer.endNode()
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
