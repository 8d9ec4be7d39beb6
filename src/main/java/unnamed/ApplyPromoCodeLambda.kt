/*
 * Clears the view model's earlier errors, sends the code to the API in an ApplyPromoCodesRequest,
 * and passes the response to PromoCodeViewModel.handleResult.
 */
package unnamed

import st.babyli.babylist.api.request.ApplyPromoCodesRequest

suspend fun applyPromoCode(viewModel: PromoCodeViewModel, appPromoCode: String): Result<Any?> {
    viewModel.clearErrors()
    val result = viewModel.api.applyPromoCodes(ApplyPromoCodesRequest(appPromoCode))
    return PromoCodeViewModel.handleResult(viewModel, result)
}
