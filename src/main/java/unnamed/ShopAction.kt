package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.guides.GuidesScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

/**
 * The guides tab's page, opened from [source] inside BasicCircuitActivity with a fade-in.
 */
data class ShopAction(val source: AnalyticsEvents.EventLocation) : DeeplinkNavigator.NavigationDestination {
    override val enterAnimation: EnterAnimation
        get() = EnterAnimation.FadeIn

    override fun createIntent(context: Context): Intent =
        BasicCircuitActivity.createIntent(context, GuidesScreen(source))
}
