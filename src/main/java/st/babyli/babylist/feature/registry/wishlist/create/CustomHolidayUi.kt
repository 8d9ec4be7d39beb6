/*
 * Draws the custom holiday screen inside ContentScaffold, with SearchContent given the whole state
 * as its body.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen.Event
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen.State
import unnamed.ContentScaffold
import androidx.compose.ui.Modifier

object CustomHolidayUi {
    @Composable
    fun render(modifier: Modifier, state: State) {
        // The scaffold's back action sends GoBack, which the presenter turns into a navigator pop.
        ContentScaffold(
            content = {
                SearchContent(state)
            },
            modifier = modifier,
            onBack = {
                state.eventSink(Event.GoBack)
            })
    }
}
