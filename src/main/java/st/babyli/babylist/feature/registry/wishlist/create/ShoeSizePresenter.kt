/*
 * Holds the shoe size screen's selected size and size group and turns user events into updates of
 * them or a navigator pop. Each present call returns the current values with a sink that writes
 * the same holders, so each write recomposes and yields a new State.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Argument.ShoeSize

internal class ShoeSizePresenter(
    private val navigator: Navigator,
    private val screen: ShoeSizeScreen
) : Presenter<ShoeSizeScreen.State> {

    /**
     * ShoeSizePresenterFactory calls this with the navigator and screen it receives from Circuit.
     */
    fun interface Factory {
        fun create(navigator: Navigator, screen: ShoeSizeScreen): ShoeSizePresenter
    }

    @Composable
    override fun present(): ShoeSizeScreen.State {
        // rememberSaveable keeps both choices across recreation. Before any selection, they
        // default to the smallest baby size on the baby tab.
        val selectedSize = rememberSaveable { mutableStateOf<ShoeSize>(ShoeSize.BabyShoeSize.Size0) }
        val sizeType = rememberSaveable { mutableStateOf(ShoeSize.ShoeSizeGroup.Baby) }

        // Reading the values here subscribes this composition, so later writes re-run present.
        val size = selectedSize.value
        val type = sizeType.value

        // The keys are stable holders, so one sink lasts for the presenter's life. Changing the
        // group leaves the selected size as it was.
        val state: (ShoeSizeScreen.Event) -> Unit = remember(selectedSize, this, sizeType) {
            { event: ShoeSizeScreen.Event ->
                when (event) {
                    is ShoeSizeScreen.Event.SizeSelected -> selectedSize.value = event.size
                    is ShoeSizeScreen.Event.SizeTypeSelected -> sizeType.value = event.type
                    is ShoeSizeScreen.Event.Back -> navigator.pop()
                }
            }
        }

        return ShoeSizeScreen.State(
            selectedSize = size,
            sizeType = type,
            eventSink = state
        )
    }
}
