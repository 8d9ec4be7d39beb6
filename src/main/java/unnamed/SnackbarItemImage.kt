/*
 * Composes a 48-size clipped image for a snackbar item. It loads imageUrl asynchronously with a
 * photo placeholder and a localized content description, inside a restart group that can be
 * skipped when its inputs are unchanged. After the group ends, it registers a restarter that
 * captures the arguments so the call can be re-run.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd

import st.babyli.babylist.R

fun snackbarItemImage(
    imageUrl: String,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var modifierValue = modifier
    val restartComposer = composer.startRestartGroup(1655988440)
    val urlDirty = (if (restartComposer.hasChanged(imageUrl)) 4 else 2) or changed
    // Bit 2 of defaults means modifier was not supplied; then its dirty bits are forced to 0x30
    // and it becomes the empty modifier.
    val modifierDefaulted = defaults and 2
    val dirty = if (modifierDefaulted != 0) {
        urlDirty or 0x30
    } else {
        urlDirty or (if (restartComposer.hasChanged(modifierValue)) 32 else 16)
    }
    // With url and modifier both unchanged, dirty is 2 or 16 = 18, and 18 and 0x13 equals 18, so
    // the second argument is false.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        if (modifierDefaulted != 0) {
            modifierValue = UiModifier.Empty.INSTANCE
        }
        if (isTraceInProgress()) {
            CompositionTracing.traceStart(
                "com.example.app.ui.compose.SnackbarItemImage (SnackbarItemImage.kt:15)",
                1655988440,
                dirty,
                -1,
            )
        }
        val contentDescription = StringResources.stringResource(R.string.notice_snackbar_content_description, 0, restartComposer)
        val imageModifier = SizeModifiers.size(ClipModifiers.clip(modifierValue, ShapeConstants.clipShape), 48.0f)
        val placeholder = ImageSource.Resource(R.drawable.baseline_photo_background)
        AsyncImages.asyncImage(
            imageUrl,
            contentDescription,
            imageModifier,
            null,
            ImageScaling.Defaults.scale,
            0.0f,
            null,
            placeholder,
            restartComposer,
            (dirty and 0xe) or 0x6000,
            1896,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updater = SnackbarItemImageRestarter(imageUrl, modifierValue, changed, defaults)
    }
}
