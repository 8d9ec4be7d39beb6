/*
 * Sends a new quantity for a registry item through the presenter's registry service, reports a
 * failed result, and clears the presenter's `loading` flag.
 */
package st.babyli.babylist.feature.shop.productdetails.actionfooter

import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.UpdateRegItemData

internal suspend fun ProductDetailsActionFooterPresenter.updateRegistryItemCoroutine(
    regItem: RegItem,
    action: ProductDetailsActionFooterScreen.Event.RegistryAction,
) {
    registryService.updateRegItem(
        UpdateRegItemData(
            regItem.id,
            quantity = action.quantity
        )
    ).onFailure(errorReporter::report)
    // Runs after success and after a reported failure alike, so the footer does not stay in its
    // loading state.
    loading.value = false
}
