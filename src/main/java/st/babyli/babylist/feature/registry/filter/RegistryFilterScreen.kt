/*
 * Defines a parcelable Circuit screen for filtering a registry, together with the UI state it
 * renders and the events its UI sends back. The state holds a list entry with a selection flag for
 * each option of each filter kind, plus the price range both as a Float range and as two text
 * fields. User actions reach the state holder through the onEvent callback stored in the state.
 * Option events carry the whole option state rather than only its key.
 */
package st.babyli.babylist.feature.registry.filter

import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.parcelize.Parcelize
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
class RegistryFilterScreen : Screen {

  sealed interface RegistryFilterEvent : CircuitUiEvent {
    data class PurchaseFilterClicked(val purchasedFilterState: PurchasedFilterState) : RegistryFilterEvent
    data class PriceRangeUpdated(val range: ClosedFloatingPointRange<Float>) : RegistryFilterEvent
    /**
     * The typed value arrives as an unparsed String, apart from the Float range carried by
     * PriceRangeUpdated.
     */
    data class PriceRangeStartUpdated(val rangeStart: String) : RegistryFilterEvent
    data class PriceRangeEndUpdated(val rangeEnd: String) : RegistryFilterEvent
    data class ItemSettingsUpdated(val itemFilterState: ItemFilterState) : RegistryFilterEvent
    data object ValidatePriceRangeText : RegistryFilterEvent
    data object DeselectAllStoreFilters : RegistryFilterEvent
    data object SelectAllStoreFilters : RegistryFilterEvent
    data class SavingsSettingsUpdated(val filterState: SavingsFilterState) : RegistryFilterEvent
    data class StoreFilterUpdated(val storeFilterState: StoreFilterState) : RegistryFilterEvent
    data object ClearAllFilters : RegistryFilterEvent
    data class StockStatusFilterClicked(val stockStatusFilterState: StockStatusFilterState) : RegistryFilterEvent
    data object ApplyFilters : RegistryFilterEvent
    data object BackClicked : RegistryFilterEvent
    data object SnackbarShown : RegistryFilterEvent
  }

  /**
   * priceRange and the two price texts are separate fields, so the text shown can differ from the
   * numeric range. A null snackbarMessage means no message is set, and allStoreFiltersSelected is
   * stored apart from the per-store isSelected flags.
   */
  data class RegistryFilterState(
    val purchasedFilters: List<PurchasedFilterState>,
    val stockStatusFilters: List<StockStatusFilterState>,
    val priceRange: ClosedFloatingPointRange<Float>,
    val priceRangeStartText: String,
    val priceRangeEndText: String,
    val stores: List<StoreFilterState>,
    val allStoreFiltersSelected: Boolean,
    val itemFilterOptions: List<ItemFilterState>,
    val savingsFilterOptions: List<SavingsFilterState>,
    val filteredItemText: String,
    val snackbarMessage: AnnotatedText?,
    val onEvent: (RegistryFilterEvent) -> Unit,
  ) : CircuitUiState

  data class PurchasedFilterState(
    val filterText: String,
    val filterType: PurchaseFilter.Status,
    val isSelected: Boolean
  )

  /**
   * icon is a nullable Int, so an item option may have no icon.
   */
  data class ItemFilterState(
    val filterName: String,
    val filterType: ItemSettingPreferences.ItemSettingKey,
    val isSelected: Boolean,
    val icon: Int?
  )

  data class StockStatusFilterState(
    val filterText: String,
    val filterType: StockFilter.Status,
    val isSelected: Boolean
  )

  data class SavingsFilterState(
    val filterName: String,
    val filterType: FilterPreferences.FilterPreferenceKey,
    val isSelected: Boolean,
    val icon: Int?
  )

  /**
   * storeImage is a non-null Int, unlike the nullable icon of item and savings options, so every
   * store entry needs an image value.
   */
  data class StoreFilterState(
    val storeUrl: String,
    val storeName: String,
    val storeImage: Int,
    val isSelected: Boolean
  )
}
