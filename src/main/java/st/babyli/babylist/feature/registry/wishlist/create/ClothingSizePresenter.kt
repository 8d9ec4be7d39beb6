/*
 * Runs the clothing size step of wishlist creation. A saveable selected size is changed by taps
 * and published in State together with an event sink. Next or Skip moves on to the interests step,
 * carrying the screen's location and wishlist data, and Back pops this screen.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen.Event
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen.State
import unnamed.Argument
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter

class ClothingSizePresenter @AssistedInject constructor(
    @Assisted val navigator: Navigator,
    @Assisted private val screen: ClothingSizeScreen
): Presenter<State> {
    @AssistedFactory
    interface ClothingSizePresenterFactory {
        fun create(navigator: Navigator, screen: ClothingSizeScreen): ClothingSizePresenter
    }

    @Composable
    override fun present(): State {
        // rememberSaveable keeps the chosen size when the composition is recreated; it starts
        // null, so nothing is highlighted at first.
        var selectedSize by rememberSaveable {
            mutableStateOf<Argument.ClothingSize?>(null)
        }
        // Next with nothing tapped also sends a null clothingSize, and both Next and Skip
        // overwrite any clothingSize already in wishlistData.
        fun eventSink(event: Event) {
            when (event) {
                is Event.OptionTapped -> {
                    // A later tap replaces the earlier one, and there is no deselect, so tapping
                    // the same size again keeps it selected.
                    selectedSize = event.size
                }

                Event.BackPressed -> {
                    navigator.pop()
                }

                // The shoe size step's screen is written nowhere yet, so the sizes end here and
                // the interests step follows; Skip moves on without a clothing size.
                Event.NextPressed, Event.SkipPressed -> navigator.goTo(
                    InterestsScreen(
                        screen.location,
                        screen.wishlistData.copy(clothingSize = selectedSize.takeIf { event == Event.NextPressed }),
                    )
                )
            }
        }

        return State(
            selectedSize = selectedSize,
            eventSink = ::eventSink
        )

    }

}
