package st.babyli.babylist.feature.registry.checklist.celebration

import kotlinx.parcelize.Parcelize
import unnamed.Screen

@Parcelize
data class RegistryChecklistCelebrationScreen(
    val isEverythingDone: Boolean,
) : Screen
