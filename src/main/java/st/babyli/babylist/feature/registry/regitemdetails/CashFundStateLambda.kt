/*
 * Sets the presenter's pendingWarning while it is in add mode, giving a price validation error
 * priority over a cash fund confirmation. As a suspending function over CoroutineScope, an
 * instance can be passed wherever such a block is expected.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.RegItemDetailsState.ErrorState
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen
import st.babyli.babylist.model.registry.CashFundPreferences
import kotlinx.coroutines.CoroutineScope

internal class CashFundStateLambda(
    private val presenter: RegItemDetailsPresenter,
    private val headerState: RegItemDetailsHeaderScreen.State,
    private val preferences: CashFundPreferences?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val product = presenter.addableProduct

        // Outside add mode, pendingWarning keeps its previous value.
        if (!presenter.isAddMode) {
            return
        }

        val priceError = presenter.itemStateHolder.validatePrice(
            price = headerState.price,
            normalizedPrice = headerState.normalizedPrice,
            isCashFund = product?.isCashFund ?: false
        )

        val isCashFund = product?.isCashFund ?: false
        val hasPreference = preferences?.hasSavedPreference ?: false
        // A null product or null preferences counts as false, so the confirmation shows only for a
        // cash fund with no saved preference.
        val showCashFundConfirmation = isCashFund && !hasPreference

        val cashFundError = if (showCashFundConfirmation) {
            ErrorState.CashFundState
        } else {
            null
        }

        // Example: a cash fund with no saved preference, adding in progress and a valid price
        // yields CashFundState, but any price error overrides it.
        val resolvedError = if (presenter.addingInProgress.value) {
            cashFundError
        } else {
            null
        }

        presenter.pendingWarning.value = when {
            priceError == null -> resolvedError
            else -> priceError
        }
    }
}
