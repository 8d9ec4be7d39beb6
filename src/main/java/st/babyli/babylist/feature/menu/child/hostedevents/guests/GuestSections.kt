/*
 * Wraps three lambda objects once each with composableLambdaInstance, passing false as the second
 * argument, so every read returns the same instance.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import unnamed.EmptySectionLambda
import unnamed.FiltersSectionLambda
import unnamed.ManageGuestsLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Keyed composable lambda singletons used by the manage guests screen.
object GuestSections {
    @JvmField
    val GUESTS_SECTION = composableLambdaInstance(950474790, false, ManageGuestsLambda(0))
    @JvmField
    val FILTERS_SECTION = composableLambdaInstance(1082476105, false, FiltersSectionLambda())
    @JvmField
    val EMPTY_SECTION = composableLambdaInstance(588345636, false, EmptySectionLambda())
}
