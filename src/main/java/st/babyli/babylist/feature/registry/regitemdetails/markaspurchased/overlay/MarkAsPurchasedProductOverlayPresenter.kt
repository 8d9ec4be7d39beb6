/*
 * Builds the product version of the mark-as-purchased overlay state with Compose and starts the
 * purchase request. present() keeps one coroutine scope and one MutableStateHolder across
 * recompositions, copies each state into State.Product, and hands the same holder to an
 * EventSinkFunction. On submit, EventSinkFunction calls handleMarkAsPurchased, which may log
 * analytics, sets the submitting flag and launches submitPurchase on the kept scope.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.AnalyticsEvents
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.SupervisorJob
import unnamed.AppTypography
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ReservationDataSource
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.ErrorReporter
import unnamed.PriceFormatter
import unnamed.PurchaseTrackingTask
import unnamed.ResourceResolver
import unnamed.asMultipleAnnotatedString

class MarkAsPurchasedProductOverlayPresenter(
    val screen: MarkAsPurchasedOverlayScreen,
    navigator: OverlayNavigator<MarkAsPurchasedOverlay.Event>,
    private val analytics: EventTracker,
    errorReporter: ErrorReporter,
    resolver: ResourceResolver,
    dataSource: ReservationDataSource,
    dispatcherProvider: CoroutineDispatcher,
) : MarkAsPurchasedOverlayPresenter(
  navigator,
  errorReporter,
  resolver,
  dataSource,
  dispatcherProvider
), Presenter<MarkAsPurchasedOverlayScreen.State.Product> {

  @Composable
  override fun present(): MarkAsPurchasedOverlayScreen.State.Product {
    // SupervisorJob stops a failed child job from cancelling the scope, so a later submit can
    // still launch on it.
    val coroutineScope = remember { CoroutineScope(context + SupervisorJob()) }

    val screenState = remember { MutableStateHolder() }

    val selectedItem by screenState.selectedItem
    val itemNameBlank by screenState.itemNameBlank
    val selectedOption by screenState.selectedOption
    val optionMissing by screenState.optionMissing
    val quantity = screenState.quantity.intValue
    // A requestedQuantity of 1 gives false and 2 gives true.
    val hasQuantity = screen.requestedQuantity > 1
    val dialogShown by screenState.dialogShown
    val isGroupRegistry = screen.regItemType == RegItemType.GroupGift
    val groupGiftDisableOption by screenState.groupGiftOption
    val groupGiftDisableSelectedAlready by screenState.groupGiftPrompted
    // Only a GroupGift item with a price gets this text. The formatted price goes into the string
    // and is also passed with a bold and a plain copy of the body style.
    val purchasePriceTotalText = if (screen.regItemType == RegItemType.GroupGift && screen.price != null) {
      val price = PriceFormatter.format(screen.price)
      val style = AppTypography.body
      helper.getString(R.string.group_gift_only_desc_price_str, price).asMultipleAnnotatedString(
        price,
        style.copy(fontWeight = FontWeight.Bold).toSpanStyle(),
        style.toSpanStyle(),
      )
    } else {
      null
    }

    // Keyed on the presenter and scope, so the sink is only rebuilt if one of them changes.
    val eventSink = remember(this, coroutineScope) {
      EventSinkFunction(
        this,
        screenState,
        coroutineScope
      )
    }

    return MarkAsPurchasedOverlayScreen.State.Product(
      selectedItem = selectedItem,
      dialogShown = dialogShown,
      itemNameBlank = itemNameBlank,
      eventSink = eventSink,
      selectedOption = selectedOption,
      optionMissing = optionMissing,
      quantity = quantity,
      hasQuantity = hasQuantity,
      isGroupRegistry = isGroupRegistry,
      groupGiftOption = groupGiftDisableOption,
      groupGiftPrompted = groupGiftDisableSelectedAlready,
      purchasePriceTotal = purchasePriceTotalText
    )
  }

  fun interface Factory {
    fun create(screen: MarkAsPurchasedOverlayScreen, navigator: OverlayNavigator<MarkAsPurchasedOverlay.Event>): MarkAsPurchasedProductOverlayPresenter
  }

  /**
   * The overrides map the base holder's names onto the same objects, so submitting is dialogShown
   * and itemNameBlank is nameMissing.
   */
  class MutableStateHolder : MarkAsPurchasedOverlayPresenter.StateHolder {
    val productState = mutableStateOf(TextFieldValue())
    val nameMissing = mutableStateOf(false)
    val dialogShown = mutableStateOf(false)
    val selectedOption = mutableStateOf<MarkAsPurchasedOverlayScreen.State.Product.RadioOption?>(null)
    val optionMissing = mutableStateOf(false)
    val quantity = mutableIntStateOf(1)
    val groupGiftOption = mutableStateOf(false)
    /**
     * Set when a GroupGift Submit is blocked because the disable box is unchecked.
     */
    val groupGiftPrompted = mutableStateOf(false)

    override val selectedItem get() = productState
    override val itemNameBlank get() = nameMissing
    override val submitting get() = dialogShown
  }

  companion object {
    /**
     * A null name means the Self option. isGift is true only for Gift and null for the other two
     * options.
     */
    internal fun handleMarkAsPurchased(
      presenter: MarkAsPurchasedProductOverlayPresenter,
      coroutineScope: CoroutineScope,
      screenState: MutableStateHolder,
      name: String?,
      isGift: Boolean?
    ) {
      // Null counts as not a gift.
      val giftSelected = isGift == true
      if (!giftSelected) {
        val quantity = screenState.quantity.intValue
        // Analytics run only for Self and Other. The attribution is SELF when name is null and
        // OTHER otherwise.
        EventTracker.runTracking(
          PurchaseTrackingTask(
            presenter.analytics,
            if (name == null) EventTracker.Provider2.PurchaseAttribution.SELF else EventTracker.Provider2.PurchaseAttribution.OTHER,
            presenter.screen.regItemId,
            AnalyticsEvents.EventType.MARK_AS_PURCHASED,
            quantity,
          )
        )
      }
      // This is the same object as dialogShown, so the next present() reports the dialog as shown.
      screenState.submitting.value = true
      coroutineScope.launch {
        submitPurchase(presenter, screenState, name, giftSelected)
      }
    }
  }
}
