package st.babyli.babylist.feature.menu.child.hostedevents.guests

import unnamed.EmptySectionLambda
import unnamed.FiltersSectionLambda
import unnamed.ManageGuestsLambda
import unnamed.be3

// Keyed composable lambda singletons used by the manage guests screen.
object GuestSections {
    /**
     * Each value is built once when GuestSections loads, then shared by every caller.
     */
    @JvmField
    val GUESTS_SECTION = be3(950474790, false, ManageGuestsLambda(0))
    @JvmField
    val FILTERS_SECTION = be3(1082476105, false, FiltersSectionLambda())
    @JvmField
    val EMPTY_SECTION = be3(588345636, false, EmptySectionLambda())
}
