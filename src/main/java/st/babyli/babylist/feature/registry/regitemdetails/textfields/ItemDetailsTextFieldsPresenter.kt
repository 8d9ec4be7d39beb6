/*
 * Builds the text-field state for one registry item by finding it in the active registry and
 * keeping editable copies of its note and external URL in saveable Compose state. The copies start
 * from the item's stored values and change only through the returned event sink, so comparing them
 * with the item gives the unsaved-changes flag. Eligibility and transferred-item checks decide
 * which fields appear, whether the URL can be edited and which note placeholder is used.
 */
package st.babyli.babylist.feature.registry.regitemdetails.textfields

import unnamed.AnalyticsEvents

import android.webkit.URLUtil
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.valueOrNull
import unnamed.AdventureEligibility
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ActiveRegistryRepository
import unnamed.TransferredCyoaCheck

class ItemDetailsTextFieldsPresenter @AssistedInject constructor(
  @Assisted private val screen: ItemDetailsTextFieldsScreen,
  private val registryRepository: ActiveRegistryRepository,
  private val transferredCyoaCheck: TransferredCyoaCheck,
  private val adventureEligibility: AdventureEligibility,
) : Presenter<ItemDetailsTextFieldsScreen.State> {

  @AssistedFactory
  fun interface Factory {
    fun create(screen: ItemDetailsTextFieldsScreen): ItemDetailsTextFieldsPresenter
  }

  @Composable
  override fun present(): ItemDetailsTextFieldsScreen.State {
    val itemId: Int? = screen.regItemId

    val registry: Registry? = registryRepository.state.collectAsState().value.valueOrNull

    // Searched again only when the registry object changes; a null registry or an id with no match
    // gives a null item.
    val registryItem: RegItem? = remember(registry) {
      registry?.items?.find { it.id == itemId }
    }

    // Keyed on whether the item exists, so the note starts empty while the registry is loading and
    // is re-seeded from the item once it appears; otherwise the edited text survives configuration
    // changes.
    var note: String by rememberSaveable(registryItem != null) {
      mutableStateOf(registryItem?.note.orEmpty())
    }
    val meCyoaEligibility: Boolean by adventureEligibility.getEligibilityFlow().collectAsState()
    var externalRegUrl: String by rememberSaveable(registryItem != null) {
      mutableStateOf(registryItem?.originalUrl.orEmpty())
    }
    // externalRegUrl is read inside derivedStateOf, so the flag recomputes as the URL is typed;
    // items that are not external registries are never flagged.
    val invalidExternalUrl: Boolean by remember(registryItem) {
      derivedStateOf { registryItem?.isExternalRegistry == true && !URLUtil.isValidUrl(externalRegUrl) }
    }

    // The cash fund case is checked first, so a cash fund item gets its hint even when the user is
    // eligible.
    val placeHolderRes: Int = when {
      (registryItem?.itemType == RegItemType.CashFund) || screen.isNewCashFund -> R.string.hint_registry_item_details_cash_fund
      meCyoaEligibility && (registryItem?.itemType == RegItemType.ExternalRegistry) -> R.string.hint_registry_item_details_website_edit
      else -> R.string.hint_registry_item_details_gift_edit
    }

    // A missing item always counts as unsaved. For example, a note "Crib" edited to "Crib!" gives
    // true, and the URL is compared only for external registry items.
    val hasUnsavedChanges = registryItem == null ||
      registryItem.note != note ||
      (registryItem.isExternalRegistry && externalRegUrl != registryItem.originalUrl)

    val isExternalRegistry = registryItem?.isExternalRegistry ?: false
    // Eligible users see the URL field disabled.
    val canEditFields = !meCyoaEligibility
    val isTransferredCyoa = registryItem?.let { transferredCyoaCheck.isTransferredCyoa(it.id) } ?: false
    val showNoteField = screen.from != EventLocation.CHECKLIST_CATEGORY && !isTransferredCyoa

    return ItemDetailsTextFieldsScreen.State(
      hasUnsavedChanges = hasUnsavedChanges,

      note = note,
      showNoteField = showNoteField,

      showExternalRegistryUrlField = isExternalRegistry,
      canEditExternalRegistryUrl = canEditFields,
      externalRegistryUrl = externalRegUrl,
      showInvalidUrlError = invalidExternalUrl,

      placeHolderRes = placeHolderRes,

      eventSink = { ev ->
        when (ev) {
          is ItemDetailsTextFieldsScreen.Event.NoteUpdated -> {
            // Writing the state triggers recomposition, so the next State carries the new text and
            // a recomputed unsaved flag.
            note = ev.note
          }
          is ItemDetailsTextFieldsScreen.Event.ExternalRegistryUrlUpdated -> {
            externalRegUrl = ev.url
          }
        }
      }
    )
  }
}
