/*
 * Drives the add or edit buying-option screen as a Circuit presenter. present() keeps the link
 * text, the formatted price and the loading and error flags in remembered Compose state, and
 * returns them as an AddBuyingOptionState. Its event handler is given the same state holders. The
 * screen's secondaryLink picks edit versus add mode: it seeds both fields, chooses the title and
 * shows the delete button. The two suspend methods call the repository for the screen's regItem.
 * On success they pop the navigator with a result; on failure they pass the throwable to
 * errorReporter and stay on the screen.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import st.babyli.babylist.R
import unnamed.ErrorReporter
import unnamed.BuyingOptionEventHandler
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegItemListViewModel
import unnamed.StringFormatter
import unnamed.StringResolver
import androidx.compose.ui.text.input.TextFieldValue

class AddBuyingOptionPresenter @AssistedInject constructor(
    @Assisted val screen: AddBuyingOptionScreen,
    @Assisted val navigator: Navigator,
    private val repository: RegItemListViewModel,
    private val errorReporter: ErrorReporter,
    val priceFormatter: StringFormatter,
    private val stringResources: StringResolver,
) : Presenter<AddBuyingOptionScreen.AddBuyingOptionState> {

    /**
     * Dagger supplies the repository, errorReporter, priceFormatter and stringResources, while the
     * caller passes the screen and navigator.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(screen: AddBuyingOptionScreen, navigator: Navigator): AddBuyingOptionPresenter
    }

    @Composable
    override fun present(): AddBuyingOptionScreen.AddBuyingOptionState {
        val secondaryLink = screen.secondaryLink

        val linkTextState = remember {
            // When adding, secondaryLink is null, so the field starts empty.
            mutableStateOf(secondaryLink?.url.orEmpty())
        }
        val isError = remember {
            mutableStateOf(false)
        }

        val priceTextState = remember {
            val initial = secondaryLink?.price.orEmpty()
            val formattedInitial = if (initial.isEmpty()) {
                ""
            } else {
                // The stored price is parsed as a number. For example, "$1,200.00" becomes 1200.0,
                // which is whole, so BigDecimal strips it to "1200". "$12.50" becomes 12.5, which
                // is not whole, so the original "$12.50" string is formatted unchanged.
                val value = initial.removePrefix("$").replace(",", "").toDouble()
                // Whole-number prices lose their trailing zeros before formatting.
                val withoutDecimal = if (value == value.toLong().toDouble()) {
                    BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
                } else {
                    initial
                }
                // If the formatter returns null, the raw stored price is shown.
                priceFormatter.formatPrice(withoutDecimal) ?: initial
            }
            mutableStateOf(
                TextFieldValue(
                    text = formattedInitial,
                ),
            )
        }
        val isPriceError = remember {
            mutableStateOf(false)
        }

        val isLoading = remember {
            mutableStateOf(false)
        }

        val scope = rememberCoroutineScope()
        // Keyed on the presenter and scope, so the handler is rebuilt only if either changes;
        // other recompositions reuse it.
        val eventHandler = remember(this, scope) {
            BuyingOptionEventHandler(this, scope, linkTextState, priceTextState, isLoading, isError, isPriceError)
        }

        // Each state value is read here, so writes from the event handler trigger recomposition
        // and a fresh state.
        return AddBuyingOptionScreen.AddBuyingOptionState(
            isLoading = isLoading.value,
            titleResId = if (secondaryLink != null) R.string.screen_add_buying_option_title_edit else R.string.screen_buying_option_title,
            productLink = linkTextState.value,
            showProductLinkError = isError.value,
            price = priceTextState.value,
            showPriceError = isPriceError.value,
            showDeleteButton = secondaryLink != null,
            onEvent = eventHandler,
        )
    }

    /**
     * Sets the item's buyProductUrl to link. On success it pops with a Deleted result holding a
     * resolved message and the secondaryLinks the repository returned.
     */
    suspend fun refreshLinks(link: String) {
        val regItem = screen.regItem

        repository.updateItemField(
            regItem = regItem,
            buyProductUrl = link,
        ).onSuccess {
            navigator.pop(
                AddBuyingOptionScreen.AddBuyingOptionResult.Deleted(
                    stringResources.getString(R.string.add_buying_option_presenter),
                    it.secondaryLinks,
                ),
            )
        }.onFailure {
            errorReporter.showThrowable(it)
        }
    }

    /**
     * Sends the URL and price under the keys offer_url and price. On success it pops with a Saved
     * result for the same regItem and an empty list.
     */
    suspend fun submitOffer(offerUrl: String, price: String) {
        val regParams = mapOf(
            "offer_url" to offerUrl,
            "price" to price,
        )

        val regItem = screen.regItem

        repository.saveItemOffers(regItem, regParams).onSuccess {
            navigator.pop(
                AddBuyingOptionScreen.AddBuyingOptionResult.Saved(
                    regItem,
                    stringResources.getString(R.string.registry_item_added),
                    emptyList(),
                ),
            )
        }.onFailure { error ->
            errorReporter.showThrowable(error)
        }
    }
}
