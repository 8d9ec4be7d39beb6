package st.babyli.babylist.feature.appbar

import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents
import unnamed.Screen

/**
 * The app bar of a screen: the location its events are tagged with, and which optional items it
 * shows (the avatar by default; a back chevron in place of the menu; share in place of the
 * message center).
 */
@Parcelize
data class AppBarScreen(
    val location: AnalyticsEvents.EventLocation,
    val showAvatar: Boolean = true,
    val showBackChevron: Boolean = false,
    val showShare: Boolean = false,
) : Screen
