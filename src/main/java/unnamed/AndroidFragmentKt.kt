/*
 * Places a Fragment of the given class in a composable's layout and keeps the same setup across
 * recompositions. The FragmentManager is looked up from the hosting view, a FragmentHostView is
 * stored once, and that view is embedded with the modifier. A FragmentEffect built from every
 * input becomes the block of a disposable effect. Stored slots are refilled only when their inputs
 * change. When a restart scope is returned, AndroidFragmentRestart reruns the call with the same
 * arguments.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager

fun AndroidFragment(
    clazz: Class<*>,
    modifier: UiModifier,
    fragmentState: FragmentStateHolder,
    arguments: Bundle?,
    onUpdate: Function1<*, *>,
    composer: UiComposer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1012439764)
    // Each parameter has its own bit slot: clazz 2/4, fragmentState 128/256, arguments 1024/2048
    // and onUpdate 8192/16384, where the higher value means changed. Modifier's slot (16) comes
    // only from the caller's changed.
    val dirty = changed or
        (if (restartComposer.changedInstance(clazz)) 4 else 2) or
        (if (restartComposer.changed(fragmentState)) 256 else 128) or
        (if (restartComposer.changedInstance(arguments)) 2048 else 1024) or
        (if (restartComposer.changedInstance(onUpdate)) 16384 else 8192)
    // Skips only when bit 0 is clear and every slot holds its unchanged value. For example, 2 + 16
    // + 128 + 1024 + 8192 = 9362 survives the 0x2493 mask intact, while a changed clazz (4) gives
    // 9360.
    if ((dirty and 0x2493) == 9362 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        if ((changed and 1) != 0 && !restartComposer.isDefaultsInvalid()) {
            restartComposer.skipToGroupEnd()
        }
        restartComposer.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(-1012439764, dirty, -1, "androidx.fragment.compose.AndroidFragment (AndroidFragment.kt:84)")
        }
        // Shifting by 12 moves onUpdate's slot down to bits 1 and 2, so 8192 becomes 2, the change
        // flag for rememberUpdated's first argument.
        val updateState = StateHelpers.rememberUpdated(onUpdate, restartComposer, (dirty shr 12) and 0xe)
        val compositeKeyHash = CompositeKeys.currentHash(restartComposer)
        val composeView = restartComposer.consume(ComposeLocals.localView) as View

        // The FragmentManager is looked up again whenever the hosting view changes
        restartComposer.startReplaceGroup(485393906)
        val viewChanged = restartComposer.changed(composeView)
        var managerSlot = restartComposer.rememberedValue()
        // Empty marks a slot that was never written, so each remember block below does its setup
        // on first composition.
        val empty = UiComposer.Empty
        if (viewChanged || managerSlot === empty) {
            managerSlot = FragmentManager.findFragmentManager(composeView)
            restartComposer.updateRememberedValue(managerSlot)
        }
        val fragmentManager = managerSlot as FragmentManager
        restartComposer.endGroup(false)

        val context = restartComposer.consume(ComposeLocals.localContext) as Context

        restartComposer.startReplaceGroup(485398332)
        var hostSlot = restartComposer.rememberedValue()
        // The host view is built only while the slot is empty, so a later compositeKeyHash change
        // does not replace it; only the effect gets the new hash.
        if (hostSlot === empty) {
            hostSlot = FragmentHostView(compositeKeyHash)
            restartComposer.updateRememberedValue(hostSlot)
        }
        val nodeGroup = hostSlot as FragmentHostView
        restartComposer.endGroup(false)

        // These are the restart keys for the disposable effect; arguments and onUpdate are not
        // among them.
        val keys = arrayOf<Any?>(fragmentManager, nodeGroup, clazz, fragmentState)
        ViewEmbedding.embed(nodeGroup, modifier, null, restartComposer, 48, 4)

        // When these change we need to create a new Fragment and tie it to this
        // composition
        restartComposer.startReplaceGroup(485406992)
        val hostChanged = restartComposer.changedInstance(fragmentManager) or
            restartComposer.changedInstance(nodeGroup) or
            restartComposer.changedInstance(context) or
            restartComposer.changedInstance(clazz)
        // fragmentState counts as changed when its slot reads 256, or when the flags leave it
        // unsettled and the composer reports a change.
        val effectChanged = (((dirty and 0x380) xor 0x180) > 256 && restartComposer.changed(fragmentState) ||
            (dirty and 0x180) == 256) or
            hostChanged or
            restartComposer.changedInstance(arguments) or
            restartComposer.changed(compositeKeyHash) or
            restartComposer.changed(updateState)
        var effectSlot = restartComposer.rememberedValue()
        // Reusing the stored FragmentEffect when nothing changed keeps the same block instance
        // across recompositions.
        if (effectChanged || effectSlot === empty) {
            val effect = FragmentEffect(
                fragmentManager,
                nodeGroup,
                context,
                clazz,
                updateState,
                fragmentState,
                arguments,
                compositeKeyHash
            )
            restartComposer.updateRememberedValue(effect)
            effectSlot = effect
        }
        val viewBlock = effectSlot as Function1<*, *>
        restartComposer.endGroup(false)

        Effects.disposableEffect(keys, viewBlock, restartComposer)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = restartComposer.endRestartGroup()
    // When a scope is returned, its block reruns this function with the same arguments and the
    // caller's original changed flags.
    if (scope != null) {
        scope.block = AndroidFragmentRestart(clazz, modifier, fragmentState, arguments, onUpdate, changed)
    }
}
