/*
 * Circuit presenter for the wishlist preferences screen. It builds the starting state from the
 * screen's registry attributes and keeps the live state in a Compose mutable state that the jobs
 * and the event handler read and write. Each composition returns that state with an event handler
 * bound to a composition-scoped coroutine scope. Events meant for the UI travel through a channel
 * that the state exposes as a flow. Unsaved changes are found by comparing the live state with the
 * initial one.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import st.babyli.babylist.model.registry.RegistryAttributeData.Preference
import unnamed.Argument
import unnamed.ErrorReporter as ErrorHandler
import unnamed.LaunchedOnceEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import unnamed.orZero

class WishlistPreferencesPresenter(
  val navigator: Navigator,
  val screen: WishlistPreferencesScreen,
  val registryRepository: ActiveRegistryRepository,
  val errorHandler: ErrorHandler
) : Presenter<WishlistPreferencesScreen.State> {

  /**
   * The jobs send into this channel. Because of receiveAsFlow, each event reaches only one
   * collector.
   */
  val events = Channel<WishlistPreferencesScreen.Event>()
  private val eventsFlow = events.receiveAsFlow()

  /**
   * Only the first clothing and shoe size values are used. The first two LOVES preferences are
   * kept, along with the first PLEASE_NO and NEEDS preferences.
   */
  private val initialState = screen.let {
    val clothingSize = it.attributes.clothingSize.firstOrNull().orEmpty()
    val attributeClothingSize = Argument.ClothingSize.of(clothingSize)
    val attributeShoeSize = it.attributes.shoeSize.firstOrNull()?.let { attrs -> Argument.ShoeSize.of(attrs) }
    val preferences = it.attributes.preferences.filter { preference -> preference.affinity == Preference.Affinity.LOVES }
    val preferenceLoves = preferences.getOrNull(0)?.name
    val preferenceLoves2 = preferences.getOrNull(1)?.name
    val preferenceNoThanks = it.attributes.preferences.find { preference -> preference.affinity == Preference.Affinity.PLEASE_NO }?.name
    val preferenceNeeds = it.attributes.preferences.find { preference -> preference.affinity == Preference.Affinity.NEEDS }?.name
    val color = it.attributes.favoriteColor
    // Any other group, or no shoe size at all, falls back to Baby.
    val shoeSizeCategory = when (attributeShoeSize?.group) {
      Argument.ShoeSize.ShoeSizeGroup.Baby -> Argument.ShoeSize.ShoeSizeGroup.Baby
      Argument.ShoeSize.ShoeSizeGroup.Toddler -> Argument.ShoeSize.ShoeSizeGroup.Toddler
      Argument.ShoeSize.ShoeSizeGroup.Kids -> Argument.ShoeSize.ShoeSizeGroup.Kids
      else -> Argument.ShoeSize.ShoeSizeGroup.Baby
    }
    WishlistPreferencesScreen.State(
      clothingSize = attributeClothingSize,
      shoeSize = attributeShoeSize,
      shoeSizeCategory = shoeSizeCategory,
      preferenceLoves = TextFieldValue(
        text = preferenceLoves.orEmpty(),
        selection = TextRange(preferenceLoves?.length.orZero())
      ),
      preferenceLoves2 = TextFieldValue(
        text = preferenceLoves2.orEmpty(),
        selection = TextRange(preferenceLoves2?.length.orZero())
      ),
      preferenceNeeds = TextFieldValue(
        text = preferenceNeeds.orEmpty(),
        selection = TextRange(preferenceNeeds?.length.orZero())
      ),
      preferenceIsNo = TextFieldValue(
        text = preferenceNoThanks.orEmpty(),
        selection = TextRange(preferenceNoThanks?.length.orZero())
      ),
      favoriteColor = color,
      updating = false,
      submitting = false,
      events = eventsFlow,
      onEvent = {},
    )
  }

  /**
   * The jobs write to this shared state, and each write recomposes the presenter.
   */
  val state = mutableStateOf(initialState)

  @Composable
  override fun present(): WishlistPreferencesScreen.State {
    val scope = rememberCoroutineScope()
    // The job reads the screen data and the current shoe size group to send its Count event.
    LaunchedOnceEffect {
      PreferenceCountJob(this@WishlistPreferencesPresenter).run()
    }
    // Every recomposition wraps a new handler around the current state.
    return state.value.copy(
      onEvent = WishlistPreferencesEventHandler(
        scope = scope,
        presenter = this
      )
    )
  }

  fun interface Factory {
    fun create(navigator: Navigator, screen: WishlistPreferencesScreen): WishlistPreferencesPresenter
  }

  /**
   * The initial onEvent is swapped in so the handler lambda never counts as a change. Because
   * TextFieldValue equality includes selection, moving the cursor alone also counts as unsaved.
   */
  fun hasUnsavedChanges() = initialState != state.value.copy(onEvent = initialState.onEvent)
}
