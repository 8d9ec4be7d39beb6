package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import st.babyli.babylist.R
import st.babyli.babylist.api.model.AppUpgradeLevel

/**
 * The upgrade alert over an activity, while its upgradeAlertState holds one. Its button opens the
 * store page (UpgradeAlertAction). A prompt can be dismissed, which hides it and lets bottom sheets
 * open again; a forced upgrade cannot.
 */
@Composable
fun UpgradeAlertContent(activity: AppActivity) {
    val alert = activity.upgradeAlertState.value ?: return
    val forced = alert.level == AppUpgradeLevel.Force
    val dismiss = {
        activity.upgradeAlertState.value = null
        // Sheets were locked only where the activity has its sheet navigator.
        runCatching { activity.bottomSheetNavigator }.getOrNull()?.locked = false
    }
    AlertDialog(
        onDismissRequest = { if (!forced) dismiss() },
        properties = DialogProperties(dismissOnBackPress = !forced, dismissOnClickOutside = !forced),
        title = alert.title?.let { title -> { Text(title) } },
        text = alert.message?.let { message -> { Text(message) } },
        confirmButton = {
            TextButton(onClick = { UpgradeAlertAction(activity, alert).invoke() }) {
                Text(alert.ctaText ?: stringResource(R.string.update))
            }
        },
        dismissButton = if (forced) null else {
            {
                TextButton(onClick = dismiss) {
                    Text(alert.dismissCtaText ?: stringResource(R.string.dismiss))
                }
            }
        },
    )
}
