package st.babyli.babylist.feature.shop.cart.summary

// Flips the registry discount, reports a failure and always clears the loading state.
internal suspend fun toggleRegistryDiscount(
    presenter: RegistryDiscountTogglePresenter,
    enable: Boolean,
) {
    // Receives the inverse of enable; a failed Result is reported, not rethrown.
    presenter.discountToggler.toggle(toggle = !enable)
        .onFailure { error ->
            presenter.errorReporter.showThrowable(error)
        }
    presenter.loadingState.value = false
}
