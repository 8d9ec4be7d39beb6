package st.babyli.babylist.feature.registry.wishlist.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen.Event
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryAttributeData.Preference

/**
 * The wishlist preferences' event sink (the presenter's `onEvent`), written from its callers: the
 * presenter and the other copy of its handling (unnamed/RegistryActionHandler's third case, on an
 * older state), mended to the presenter's State. A tapped size toggles; back with unsaved changes
 * shows the unsaved-changes dialog (submitting); save sends the wishlist's attributes with the
 * chosen sizes, colour and preferences (blank ones dropped; none over 30 characters) through
 * SaveRegistryJob, updating until it ends, or just leaves when nothing changed.
 */
class WishlistPreferencesEventHandler(
  private val scope: CoroutineScope,
  private val presenter: WishlistPreferencesPresenter,
) : (Event) -> Unit {
  override fun invoke(event: Event) {
    val state = presenter.state
    when (event) {
      is Event.ClothingSizeTapped ->
        state.value = state.value.copy(clothingSize = if (state.value.clothingSize != event.size) event.size else null)
      is Event.ShoeSizeTapped ->
        state.value = state.value.copy(shoeSize = if (state.value.shoeSize != event.size) event.size else null)
      is Event.TabSelected -> state.value = state.value.copy(shoeSizeCategory = event.tab)
      is Event.LovesOneUpdated -> state.value = state.value.copy(preferenceLoves = event.loves)
      is Event.LovesTwoUpdated -> state.value = state.value.copy(preferenceLoves2 = event.loves)
      is Event.NeedsUpdated -> state.value = state.value.copy(preferenceNeeds = event.needs)
      is Event.PleaseNoUpdated -> state.value = state.value.copy(preferenceIsNo = event.pleaseNo)
      is Event.FavoriteColorUpdated -> state.value = state.value.copy(favoriteColor = event.favoriteColor)
      Event.BackPressed ->
        if (!presenter.hasUnsavedChanges()) presenter.navigator.pop() else state.value = state.value.copy(submitting = true)
      Event.DismissUnsavedChangesModal -> state.value = state.value.copy(submitting = false)
      Event.DoNotSaveClicked -> presenter.navigator.pop()
      Event.SaveClicked -> {
        state.value = state.value.copy(submitting = false)
        val value = state.value
        val preferences = listOf(
          Preference(value.preferenceLoves.text, Preference.Affinity.LOVES),
          Preference(value.preferenceLoves2.text, Preference.Affinity.LOVES),
          Preference(value.preferenceNeeds.text, Preference.Affinity.NEEDS),
          Preference(value.preferenceIsNo.text, Preference.Affinity.PLEASE_NO),
        ).filter { it.name.isNotBlank() }
        if (preferences.any { it.name.length > 30 }) return
        val data: RegistryAttributeData = presenter.screen.attributes.copy(
          clothingSize = listOfNotNull(value.clothingSize?.sizeValue),
          shoeSize = listOfNotNull(value.shoeSize?.toSizeValue()),
          favoriteColor = value.favoriteColor,
          preferences = preferences,
        )
        if (!presenter.hasUnsavedChanges()) {
          presenter.navigator.pop()
        } else {
          state.value = state.value.copy(updating = true)
          scope.launch { SaveRegistryJob(presenter, data).run() }
        }
      }
      is Event.Count -> Unit
    }
  }
}
