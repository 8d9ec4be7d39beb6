/*
 * Composes one row holding a 20-unit icon, an 8-unit spacer and a line of text from a string
 * resource, start-arranged and vertically centered. It tracks whether textId and modifier changed
 * and only runs the body when shouldExecute allows. When a restart scope exists, it stores
 * BulletPointRestart so the row can be recomposed later with the same arguments.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

fun BulletPoint(
    textId: Int,
    changed: Int,
    composer: Composer,
    modifier: Modifier
) {
    val restartComposer = composer.startRestartGroup(-1269054984)
    // Each argument adds one of two bits to the caller's flags: 4 or 2 for textId, and 32 or 16
    // for modifier. With changed 0 and neither argument changed, dirty is 2 or 16 = 18, so dirty
    // and 0x13 equals 18 and the boolean passed to shouldExecute is false.
    val dirty = (if (restartComposer.changed(textId)) 4 else 2) or changed or
        (if (restartComposer.changed(modifier)) 32 else 16)
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        if (isTraceInProgress()) {
            traceEventStart(-1269054984, dirty, -1, "st.babyli.babylist.design.components.BLBulletPoint (BLBulletPoint.kt:21)")
        }
        // Row node with vertically centered children
        val verticalAlignment: Alignment.Vertical = AlignmentDefaults.instance.centerVertically
        val measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, restartComposer, 48)
        val compositeKeyHash = ComposeNodes.currentCompositeKeyHash(restartComposer).hashCode()
        val localMap = restartComposer.currentCompositionLocalMap()
        val materializedModifier = ComposedModifiers.materializeModifier(restartComposer, modifier)
        val factory = ComposeUiNode.Companion.constructor
        if (restartComposer.applier == null) {
            ComposeNodes.invalidApplier()
        }
        restartComposer.startReusableNode()
        // A new layout node is created only while inserting; otherwise the existing node is
        // reused, and the Updater calls below refresh its measure policy, locals, key hash and
        // modifier.
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        Updater.set(restartComposer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy)
        Updater.set(restartComposer, localMap, ComposeUiNode.Companion.setCompositionLocals)
        Updater.set(restartComposer, compositeKeyHash, ComposeUiNode.Companion.setCompositeKeyHash)
        Updater.reconcile(restartComposer, ComposeUiNode.Companion.initBlock)
        Updater.set(restartComposer, materializedModifier, ComposeUiNode.Companion.setModifier)

        val iconTint = ColorPalettes.standard.icons.bullet.tint
        val iconModifier = SizeModifiers.size(
            Paddings.padding(Modifier.Companion, 0.0f, 1.0f, 0.0f, 0.0f, 13),
            20.0f
        )
        AppIcons.instance.FlowerCheckFilled(iconModifier, iconTint, restartComposer, 3078)
        Spacers.horizontalSpacer(8.0f, restartComposer, 6)
        // dirty and 0xe passes on only the low flag bits that hold textId's change state.
        val text = StringResources.stringResource(textId, dirty and 0xe, restartComposer)
        val style = ColorTokens2.style()
        TextComponents.text(
            text, null, ThemeColors.text.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            style, restartComposer, 0, 0, 131066
        )
        restartComposer.end(true)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val recomposeScope = restartComposer.endRestartGroup()
    // The scope is null-checked, so the restart block is stored only when endRestartGroup hands
    // one back.
    if (recomposeScope != null) {
        recomposeScope.block = BulletPointRestart(textId, changed, modifier)
    }
}
