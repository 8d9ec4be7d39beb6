/*
 * Composable that hosts sheetContent in a ModalSheetWrapper dialog, rebuilt only when the view or
 * density changes. The dialog's layout joins the caller's composition context and reads the latest
 * sheetContent through rememberUpdatedState. The dialog is shown on entering composition and
 * dismissed and disposed on leaving. Each recomposition pushes the current callback, content,
 * container color and layout direction into the wrapper. isLightColor treats a specified color as
 * light when its luminance exceeds 0.5.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

@Composable
public fun ModalSheetDialog(
    onDismissRequest: () -> Unit,
    containerColor: Long,
    content: ModalSheetContent,
    sheetState: AnimatableValue<*, *>,
    sheetContent: @Composable () -> Unit,
) {
    val view: View = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    val currentContent by rememberUpdatedState(sheetContent)
    // Restored from saved state, so a recreated wrapper receives the same id.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    val scope = rememberCoroutineScope()
    val dialog =
        remember(view, density) {
            ModalSheetWrapper(
                onDismissRequest,
                content,
                containerColor,
                view,
                layoutDirection,
                density,
                dialogId,
                sheetState,
                scope,
            ).apply {
                dialogLayout.setParentCompositionContext(composition)
                // The lambda reads currentContent on each composition, so new sheetContent shows
                // without recreating the dialog.
                dialogLayout.content.value = { currentContent() }
                dialogLayout.shouldCreateCompositionOnAttachedToWindow = true
                dialogLayout.createComposition()
            }
        }

    DisposableEffect(dialog) {
        dialog.show()

        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }

    SideEffect {
        dialog.setCallback(onDismissRequest, content, containerColor, layoutDirection)
    }
}

/**
 * Color.Unspecified gives false before any luminance is computed.
 */
public fun isLightColor(color: Color): Boolean = color != Color.Unspecified && color.luminance() > 0.5
