/*
 * Decides what follows an item being added to a registry: a snackbar, a recommended-products sheet
 * or an external-add nudge dialog. Content must be composed first. It registers an activity result
 * launcher in itemAddedState, which snackbar actions launch, and clears it when the composable
 * leaves the composition. onItemAdded picks one path: a snackbar when the UI is visible, the nudge
 * when its conditions hold, the sheet for items with next recommendations, and a snackbar
 * otherwise.
 */
package unnamed

import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo

class ItemAddedController(
    val itemArgs: AnalyticsEvents.EventLocation,
    val eligibilityRepo: DialogHost,
    val requestFactory: ExternalItemAddNudge.Factory,
    val actionHandler: RequestBuilderFactory,
    val uiEventSender: BottomSheetNavigator,
    val featureFlagsRepo: FeatureFlagsRepo,
    val syncRepository: SimpleState,
    val analyticsLogger: DeeplinkNavigator,
    val registryRepo: ActiveRegistryRepository,
    val preferences: SharedPreferences,
    launcherHost: LauncherFactory
) {
    interface Factory {
        fun create(itemArgs: AnalyticsEvents.EventLocation): ItemAddedController
    }

    /**
     * Null before Content runs and after disposal; in those windows the snackbar action's safe
     * call launches nothing.
     */
    var itemAddedState: ActivityResultLauncher<AnalyticsEvents.EventLocation>? = null

    @Composable
    fun Content() {
        eligibilityRepo.init()
        val coroutineScope = rememberCoroutineScope()
        // A null result from the launched screen is ignored; a non-null change is shown as another
        // snackbar on the composition's scope.
        itemAddedState = LauncherFactory.rememberLauncher(LauncherContract()) { change: RegistryChange? ->
            if (change != null) addItem(change, coroutineScope)
        }
        // The launcher is only valid while this composable is in the composition.
        DisposableEffect(Unit) {
            // The returned listener's dispose nulls itemAddedState, so a stale launcher is not
            // kept.
            ClearStateListener(this@ItemAddedController)
        }
    }

    fun onItemAdded(action: RegistryChange.ItemAdded, coroutineScope: CoroutineScope, uiVisible: Boolean) {
        val regItem = action.item
        if (uiVisible) {
            addItem(action, coroutineScope)
            return
        }
        val registry = registryRepo.getRegistry2()
        // Example: a registry in the treatment group with 0 external items, 3 Babylist items and
        // the seen flag unset gets the nudge; with only 2 Babylist items it falls through to the
        // recommendation check.
        val showExternalNudge = registry != null &&
            with(Experiment.ExternalAddNudge) { featureFlagsRepo.isInExternalAddNudgeTreatment() } &&
            registry.totalExternalItemsAdded == 0 &&
            registry.totalBabylistItemsAdded >= 3 &&
            !preferences.getBoolean("has_seen_external_add_nudge", false)
        if (showExternalNudge) {
            coroutineScope.launch {
                // Suspends until the dialog reports a result; the return below means no snackbar
                // or sheet follows the nudge.
                val decision = eligibilityRepo.dispatchDialogEvent(requestFactory.create(itemArgs))
                when (decision) {
                    // Only a confirmed nudge opens add-items home. Null and dismissal do
                    // nothing.
                    null -> Unit
                    ExternalItemAddNudgeResult.Confirmed -> analyticsLogger.launchDestination(AddItemsNavKey(itemArgs, null), null)
                    ExternalItemAddNudgeResult.Dismissed -> {}
                }
            }
            return
        }
        if (regItem.hasAddNextRecommendations) {
            val recs = RecommendedProductsSheetArgs(regItem, itemArgs)
            uiEventSender.navigate(recs)
        } else {
            addItem(action, coroutineScope)
        }
    }

    fun addItem(change: RegistryChange, coroutineScope: CoroutineScope) {
        // The snackbar's action reopens the launcher with the same event location.
        val snackbar = actionHandler.create(change) { itemAddedState?.launch(itemArgs) }
        coroutineScope.launch {
            syncRepository.snackbarHostState.showSnackbar(snackbar)
        }
    }

    /**
     * Passed to DisposableEffect so leaving the composition drops the controller's launcher.
     */
    class ClearStateListener(val controller: ItemAddedController) : DisposableEffectResult {
        override fun dispose() {
            controller.itemAddedState = null
        }
    }
}
