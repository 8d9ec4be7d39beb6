/*
 * Composable that passes its dialog arguments to DialogRenderer.render after working out which of
 * them differ from the last composition. It builds a dirty bit set from changed and lets
 * shouldExecute decide whether the body runs. In the body it either keeps the caller's values or
 * takes the icon, title and text colors from ThemeColors, with an empty modifier and
 * DialogOptions(7). Afterwards, any restart scope gets an AlertDialogRestarter holding the values
 * used, so a restart replays the call.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import com.slack.circuit.overlay.Overlay

fun AlertDialog(
    onDismissRequest: Function0<*>?,
    confirmButton: Overlay?,
    modifier: UiModifier?,
    dismissButton: Function2<*, *, *>?,
    title: Function2<*, *, *>?,
    text: Function2<*, *, *>?,
    shape: ShapeSpec?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    properties: DialogOptions?,
    composer: ComposerHandle,
    changed: Int
) {
    val recorder = composer.beginRestartGroup(94478519)
    val dirty: Int
    // Each argument has its own bit slot. An argument is compared only when the caller's changed
    // bits for its slot are 0, giving 4 if it differs and 2 if not. With changed 0 and the same
    // onDismissRequest, dirty is 2.
    if ((changed and 6) == 0) {
        dirty = (if (recorder.changedInstance(onDismissRequest)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The modifier slot (0x180) is set outright, without comparing modifier.
    val dirtyWithModifier =
        (if ((changed and 0x30) == 0) dirty or (if (recorder.changedInstance(confirmButton)) 32 else 16) else dirty) or 0x180
    // Likewise, the slot at 0x6000 is set without any comparison.
    var dirtyAll =
        (if ((changed and 0xc00) == 0) dirtyWithModifier or (if (recorder.changedInstance(dismissButton)) 2048 else 1024) else dirtyWithModifier) or 0x6000
    if ((0x30000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (recorder.changedInstance(title)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (recorder.changedInstance(text)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        // Shape is checked with changed rather than changedInstance, and containerColor just below
        // with changedLong.
        dirtyAll = dirtyAll or (if (recorder.changed(shape)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (recorder.changedLong(containerColor)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        // The top slot is marked without comparing anything.
        dirtyAll = dirtyAll or 0x10000000
    }
    // The colors start as the passed values. These are kept when the defaults group or the whole
    // body is skipped, and they reach the restarter.
    var iconColor = iconContentColor
    var titleColor = titleContentColor
    var textColor = textContentColor
    val resolvedModifier: UiModifier?
    val resolvedProperties: DialogOptions?
    if (recorder.shouldExecute(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
        recorder.startDefaults()
        val resolvedDirty: Int
        // Defaults are kept only when recomposing with still valid defaults
        if ((changed and 1) != 0 && !recorder.defaultsInvalid()) {
            recorder.skipToGroupEnd()
            resolvedProperties = properties
            // Bits 28 to 30 are cleared before the dirty value goes on to the renderer.
            resolvedDirty = dirtyAll and 0x8fffffff.toInt()
            resolvedModifier = modifier
        } else {
            // Trace events wrap each theme lookup only while tracing runs; the lookup itself
            // happens either way.
            if (isTraceInProgress()) {
                traceEventStart(1646653461, 6, -1, "androidx.compose.material3.AlertDialogDefaults.<get-iconContentColor> (AlertDialog.kt:229)")
            }
            // On this path, the passed icon, title and text colors, modifier and properties are
            // all replaced.
            iconColor = ThemeColors.resolve(ColorKey.DIALOG_ICON, recorder)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            resolvedDirty = dirtyAll and 0x8fffffff.toInt()
            if (isTraceInProgress()) {
                traceEventStart(247083549, 6, -1, "androidx.compose.material3.AlertDialogDefaults.<get-titleContentColor> (AlertDialog.kt:233)")
            }
            titleColor = ThemeColors.resolve(ColorKey.DIALOG_TITLE, recorder)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            if (isTraceInProgress()) {
                traceEventStart(1729845653, 6, -1, "androidx.compose.material3.AlertDialogDefaults.<get-textContentColor> (AlertDialog.kt:237)")
            }
            textColor = ThemeColors.resolve(ColorKey.DIALOG_TEXT, recorder)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            resolvedProperties = DialogOptions(7)
            resolvedModifier = UiModifier.Empty.INSTANCE
        }
        recorder.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(94478519, resolvedDirty, 3456, "androidx.compose.material3.AlertDialog (AndroidAlertDialog.android.kt:46)")
        }
        DialogRenderer.render(
            onDismissRequest,
            confirmButton,
            resolvedModifier,
            dismissButton,
            title,
            text,
            shape,
            containerColor,
            iconColor,
            titleColor,
            textColor,
            resolvedProperties,
            recorder,
            resolvedDirty and 0x7ffffffe,
            3456
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // Nothing is rendered here, and the restarter receives the caller's modifier and
        // properties unchanged.
        recorder.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedProperties = properties
    }
    val scope = recorder.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AlertDialogRestarter(
            onDismissRequest,
            confirmButton,
            resolvedModifier,
            dismissButton,
            title,
            text,
            shape,
            containerColor,
            iconColor,
            titleColor,
            textColor,
            resolvedProperties,
            changed
        )
    }
}
