/*
 * Navigation destination that opens the checklist landing screen inside a BasicCircuitActivity
 * with a fade-in, passing the analytics source along. Equality and hash code depend only on the
 * source, so two destinations built from the same source are equal.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen
import st.babyli.babylist.ui.activity.BasicCircuitActivity

class RegistryChecklistDestination(val source: AnalyticsEvents.EventLocation) : DeeplinkNavigator.NavigationDestination {
  public override val enterAnimation: EnterAnimation
    get() = EnterAnimation.FadeIn

  public override fun createIntent(context: Context): Intent =
      BasicCircuitActivity.createIntent(context, RegistryChecklistLandingScreen(source))

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RegistryChecklistDestination) return false

    return source == other.source
  }

  public override fun hashCode(): Int = source.hashCode()

  /**
   * The string form labels the source as from.
   */
  public override fun toString(): String = "RegistryChecklistDestination(from=${source})"
}
