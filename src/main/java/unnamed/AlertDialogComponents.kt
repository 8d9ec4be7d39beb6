/*
 * Bundles a pass-through byte-buffer processor, a value supplier that reads through a shared
 * config holder, and static Compose helpers for alert dialogs, press state and bounds mapping.
 * Both public dialog variants hand their arguments to AlertDialogBase. One gives it an
 * AnnotatedText body and the other an optional plain string body. AlertDialogBase then fills the
 * Material3 AlertDialog slots and applies the shared dialog shape and background color.
 * collectIsPressedAsState turns a stream of interactions into a boolean State, and
 * mapBoundsIfVisible converts a rectangle from one layout's root space into another layout's local
 * space.
 */
package unnamed

import android.media.MediaFormat
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.nio.ByteBuffer

class AlertDialogComponents : MediaBufferProcessor, ValueSupplier {

    /**
     * Copies every remaining byte of input into output and advances both positions. The formats
     * are ignored, and put throws BufferOverflowException when output has less room than input has
     * remaining bytes.
     */
    override fun process(input: ByteBuffer, output: ByteBuffer, inputFormat: MediaFormat?, outputFormat: MediaFormat?) {
        output.put(input)
    }

    override fun get(): Any? {
        // Reads the holder's current supplier value on each call, and the cast fails at runtime
        // when that value is not a ConfigSource.
        return (ConfigHolder.instance.supplier.value as ConfigSource).read()
    }

    companion object {
        @JvmStatic
        @Composable
        fun AlertDialogWithCustomContent(
            title: String,
            message: String?,
            content: AnnotatedText,
            confirmText: String?,
            onConfirm: () -> Unit,
            onDismiss: (() -> Unit)?,
            onCancel: () -> Unit
        ) {
            // The AnnotatedText always fills the text slot here. A null onDismiss leaves the
            // dismiss button with a click that does nothing.
            AlertDialogBase(
                title = title,
                message = message,
                content = { content.Content() },
                confirmText = confirmText,
                onConfirm = onConfirm,
                onDismiss = onDismiss,
                onCancel = onCancel
            )
        }

        @JvmStatic
        @Composable
        fun AlertDialogWithOptionalContent(
            title: String,
            message: String?,
            content: String?,
            confirmText: String? = null,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit = {},
            onCancel: () -> Unit
        ) {
            // A null content removes the text slot entirely instead of rendering an empty Text,
            // and onDismiss defaults to a no-op.
            AlertDialogBase(
                title = title,
                message = message,
                content = if (content == null) null else { { Text(content) } },
                confirmText = confirmText,
                onConfirm = onConfirm,
                onDismiss = onDismiss,
                onCancel = onCancel
            )
        }

        // The first text labels the confirm button; the second one, when present, is the dialog title.
        @JvmStatic
        @Composable
        fun AlertDialogBase(
            title: String,
            message: String?,
            content: (@Composable () -> Unit)?,
            confirmText: String? = null,
            onConfirm: () -> Unit,
            onDismiss: (() -> Unit)? = {},
            onCancel: () -> Unit
        ) {
            // Back presses and taps outside the dialog go to onCancel, not onDismiss, so the two
            // callbacks stay distinguishable.
            AlertDialog(
                onDismissRequest = onCancel,
                confirmButton = {
                    TextButton(onClick = onConfirm) {
                        Text(title)
                    }
                },
                dismissButton = {
                    confirmText?.let {
                        // The dismiss button exists only when confirmText is non-null, and it is
                        // labelled with that text.
                        TextButton(onClick = { onDismiss?.invoke() }) {
                            Text(it)
                        }
                    }
                },
                title = if (message == null) null else { { Text(message) } },
                text = content,
                shape = DialogShapes.alertDialog,
                containerColor = DialogColors.background
            )
        }

        @JvmStatic
        @Composable
        fun collectIsPressedAsState(interactionSource: InteractionSource): State<Boolean> {
            // remember keeps the same flag across recompositions, so readers of the returned State
            // see each change.
            val pressed = remember { mutableStateOf(false) }
            // Keying the effect on interactionSource cancels the old collection and starts a new
            // one when a different source is passed.
            LaunchedEffect(interactionSource) {
                // for each interaction, save the last interaction state in [pressed].
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> pressed.value = true
                        is PressInteraction.Release, is PressInteraction.Cancel -> pressed.value = false
                    }
                }
            }
            // Interactions other than press, release and cancel leave the flag unchanged.
            return pressed
        }

        /**
         * Maps [hasPixelMap] from the root of [layoutCoordinates] into the local space of [anchor],
         * or returns [Rect.Zero] when either layout is detached.
         */
        @JvmStatic
        fun mapBoundsIfVisible(
            hasPixelMap: Rect,
            layoutCoordinates: LayoutCoordinatesHolder,
            anchor: LayoutCoordinatesHolder
        ): Rect {
            // A detached layout has no coordinates to convert, so the empty rectangle is returned.
            if (!layoutCoordinates.isAttached || !anchor.isAttached) {
                return Rect.Zero
            }

            // Root coordinates of the source layout.
            val parentX = LayoutCoordinatesUtils.findRootCoordinates(layoutCoordinates)
            val rootBoxBoundsInWindow = hasPixelMap.topLeft
            // Only the top-left corner is converted, and the size is copied unchanged.
            return Rect(anchor.localPositionOf(parentX, rootBoxBoundsInWindow), hasPixelMap.size)
        }
    }
}
