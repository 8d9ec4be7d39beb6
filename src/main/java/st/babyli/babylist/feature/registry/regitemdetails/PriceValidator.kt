package st.babyli.babylist.feature.registry.regitemdetails

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen.RegItemDetailsState.ErrorState

internal class PriceValidator {

    // Returns an error state when the price is blank or the amount is not a valid non-negative number; null otherwise.
    fun validatePrice(
        price: String,
        normalizedPrice: String,
        isCashFund: Boolean,
    ): ErrorState.NotFoundError? {
        val isPriceEmpty = price.isBlank()
        // Cash funds skip the amount check, so for them only a blank price gives an error.
        val isPriceGreaterThanZero = isCashFund || try {
            // Strips one leading "$" and all commas, so "$1,250.00" parses to 1250.0; zero passes,
            // and unparseable text is invalid.
            normalizedPrice.removePrefix("$").replace(",", "").toDouble() >= 0
        } catch (e: NumberFormatException) {
            false
        }
        val isPriceInvalidStandardItem = isPriceGreaterThanZero.not()

        val errorState = ErrorState.NotFoundError(
            isPriceEmpty,
            isPriceInvalidStandardItem
        )

        // One error carries both the blank flag and the invalid flag.
        return if (isPriceEmpty || isPriceGreaterThanZero.not()) errorState else null
    }
}
