/*
 * Builds a Material Snackbar with empty text and a transparent, unpadded background. It then adds
 * a ComposeView that draws the given snackbar data, so all visible content comes from Compose.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.snackbar.Snackbar

object SnackbarFactory {
    fun makeSnackbar(view: View, snackbarData: AppSnackbarVisuals): Snackbar {
        // Duration 0 is Snackbar.LENGTH_LONG; the caller still has to show the returned snackbar.
        val snackbar = Snackbar.make(view, "", 0)
        val transparentColor = ColorStateList.valueOf(Color.TRANSPARENT)
        val baseView = snackbar.view as ViewGroup
        baseView.setBackgroundTintList(transparentColor)
        baseView.setPadding(0, 0, 0, 0)
        val composeView = ComposeView(snackbar.context)
        composeView.setViewCompositionStrategy(ComposeStrategies.Default)
        val content = SnackbarContent(snackbarData)
        composeView.setContent(ComposableLambda(1529318432, true, content))
        baseView.addView(composeView)

        return snackbar
    }
}
