/*
 * Composable loading indicators, all built on one accent-colored circular spinner. There is a
 * modal dialog with a 48 dp spinner, and a 32 dp spinner below list content that appears only
 * while more items load. There is also a full-screen dimmed overlay with a centered spinner that
 * opens no dialog window.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

// The compiled Compose code in Java calls it as LoadingDialogKt.loadingDialog.
@JvmName("loadingDialog")
@Composable
fun LoadingDialog(onDismiss: () -> Unit = {}, properties: DialogProperties = DialogProperties()) {
    // With the default no-op onDismiss, a back press or a tap outside the dialog does not hide it;
    // it stays until the caller stops composing it.
    Dialog(onDismiss, properties) {
        LoadingIndicator()
    }
}

@Composable
fun LoadingIndicator(color: Color = AppColors.accent.main) {
    // wrapContentSize centers the fixed 48 dp spinner inside any larger space the parent gives it.
    CircularProgressIndicator(
        modifier = Modifier.wrapContentSize(Alignment.Center).size(48.dp),
        color = color
    )
}

@Composable
fun LoadingMoreIndicator(visible: Boolean) {
    // When visible is false, nothing is composed, so the indicator takes no space in the list.
    if (visible) {
        Box(
            modifier = Modifier.fillMaxWidth(1f).padding(top = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = AppColors.accent.main
            )
        }
    }
}

/**
 * Indicating loading screen
 */
@Composable
fun NonDialogLoading() {
    Box(
        // The screen under it is dimmed with Material's scrim opacity.
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f)),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}
