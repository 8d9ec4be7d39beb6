/*
 * Parcelable Circuit screen carrying one isEverythingDone flag as its only argument.
 */
package st.babyli.babylist.feature.registry.checklist.celebration

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data class RegistryChecklistCelebrationScreen(
    val isEverythingDone: Boolean,
) : Screen
