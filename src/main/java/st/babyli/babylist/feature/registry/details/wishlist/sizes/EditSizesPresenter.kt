/*
 * Holds the editable size selection in one mutable state, seeded from the screen's clothing and
 * shoe sizes. present builds a save toolbar presenter around an EditSizesEventHandler, turns UI
 * events into copies of the state, and returns the current state with the toolbar state and event
 * sink attached. EditSizesEventHandler and SaveSizesContinuation read and write this same state
 * field, so the loading flag for a save passes through it.
 */
package st.babyli.babylist.feature.registry.details.wishlist.sizes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen.EditSizesScreenEvent
import unnamed.Argument
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository

class EditSizesPresenter(
    val screen: EditSizesScreen,
    val navigator: Navigator,
    val repository: ActiveRegistryRepository,
    val errorReporter: ErrorReporter,
    val analytics: EventTracker,
    val toolbarPresenterFactory: SaveToolbarPresenter.PresenterFactory
) : Presenter<EditSizesScreen.State> {
    /**
     * The initial values are kept so the toolbar host can compare the current picks against them.
     */
    val initialClothingSize = screen.clothingSize?.let { Argument.ClothingSize.fromSizeValue(it) }
    val initialShoeSizeGroup = screen.shoeSize?.let { shoeSize ->
        Argument.ShoeSize.fromShoeSize(shoeSize)
    }
    /**
     * Without a starting shoe size the group falls back to Baby, and eventSink stays a no-op until
     * present attaches the real one.
     */
    val state = mutableStateOf(
        EditSizesScreen.State(
            isLoading = false,
            shoeSize = initialShoeSizeGroup,
            clothingSize = initialClothingSize,
            shoeSizeGroup = initialShoeSizeGroup?.group ?: Argument.ShoeSize.ShoeSizeGroup.Baby,
            toolbarState = SaveToolbarScreen.SaveToolbarState(),
            eventSink = {}
        )
    )

    @Composable
    override fun present(): EditSizesScreen.State {
        // The toolbar presenter is created again only when the screen changes, while present runs
        // on every composition.
        val toolbarState = remember(screen) {
            toolbarPresenterFactory.createPresenter(EditSizesEventHandler(this), navigator)
        }.present()

        val eventSink: (EditSizesScreenEvent) -> Unit = remember(this) {
            { event ->
                when (event) {
                    is EditSizesScreenEvent.ShoeSizeGroupSelected -> {
                        // A new group clears the previously picked shoe size
                        state.value = state.value.copy(
                            shoeSizeGroup = event.group,
                            shoeSize = null
                        )
                    }
                    is EditSizesScreenEvent.ClothingSizeSelected -> {
                        state.value = state.value.copy(
                            clothingSize = Argument.ClothingSize.fromSizeValue(event.sizeValue)
                        )
                    }
                    is EditSizesScreenEvent.ShoeSizeSelected -> {
                        // The shoe size is looked up by its value alone, and the currently chosen
                        // group is not passed in.
                        state.value = state.value.copy(
                            shoeSize = Argument.ShoeSize.ShoeSizeGroup.findFromValue(event.sizeValue)
                        )
                    }
                }
            }
        }
        // Returning a copy keeps the stored state free of the composition-bound toolbar state and
        // sink.
        return state.value.copy(
            toolbarState = toolbarState,
            eventSink = eventSink
        )
    }

    interface EditSizesPresenterFactoryContract {
        fun create(navigator: Navigator, screen: EditSizesScreen): EditSizesPresenter
    }
}
